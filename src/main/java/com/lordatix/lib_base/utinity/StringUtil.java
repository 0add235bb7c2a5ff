/*
 * Masks the middle digits of phone numbers.
 */
package com.lordatix.lib_base.utinity;

/**
 * 文本格式化
 */
public class StringUtil {

    /**
     * 手机号中间四位隐藏：13812345678 → 138****5678
     */
    public static String formatPhone(String phone) {
        // Null gives an empty string, and text shorter than 11 characters comes back unmasked;
        // longer text keeps everything from index 7 onward.
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
