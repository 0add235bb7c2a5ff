/*
 * Masks an account for display, picking the email form or the phone form by where an '@' appears.
 */
package com.quarelin.shoppingguide.util.text;

import com.lordatix.lib_base.utinity.StringUtil;

/**
 * 账号打码：邮箱留前三位与域名（abc***@qq.com），手机号隐藏中间四位
 */
public class AccountMasker {

    public static String mask(String account) {
        if (account == null) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.substring(0, Math.min(3, at)) + "***" + account.substring(at);
        }
        return StringUtil.formatPhone(account);
    }
}
