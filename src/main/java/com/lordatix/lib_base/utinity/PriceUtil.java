/*
 * Formats price strings for display and parses them as doubles.
 */
package com.lordatix.lib_base.utinity;

import java.math.BigDecimal;

/**
 * 价格显示：去掉末尾的 0（19.90 → 19.9，10.00 → 10）
 */
public class PriceUtil {

    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            // toPlainString keeps "100" from turning into "1E+2" once zeros are stripped.
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is shown unchanged instead of being blanked.
            return price;
        }
    }

    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (NullPointerException | NumberFormatException e) {
            // A null or non-numeric price reads as 0.
            return 0;
        }
    }
}
