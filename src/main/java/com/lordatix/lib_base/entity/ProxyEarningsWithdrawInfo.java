/*
 * Withdrawal form data: the amount available to withdraw and the Alipay account, both read-only
 * strings.
 */
package com.lordatix.lib_base.entity;

/**
 * 提现信息：可提现金额与支付宝账号
 */
public class ProxyEarningsWithdrawInfo {

    private String accountAmount;
    private String zfbAccount;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }
}
