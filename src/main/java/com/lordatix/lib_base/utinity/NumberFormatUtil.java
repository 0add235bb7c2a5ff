/*
 * Converts numeric strings for display and falls back to zero text for bad input.
 */
package com.lordatix.lib_base.utinity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示：个数与金额去掉末尾的 0，收益保留两位小数
 */
public class NumberFormatUtil {

    public static String formatNumber(String number) {
        BigDecimal value = parse(number);
        // Example: "12.500" gives "12.5"; null or unparsable input gives "0".
        return value == null ? "0" : value.stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(String money) {
        BigDecimal value = parse(money);
        // Rounds HALF_UP to two places: "3.145" gives "3.15" and "5" gives "5.00".
        return value == null ? "0.00" : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal parse(String number) {
        try {
            // Whitespace is trimmed first, and any text BigDecimal rejects returns null.
            return number == null ? null : new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
