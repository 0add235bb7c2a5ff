/*
 * Earnings summary: balance, total income and total withdrawn, all kept as strings as received, so
 * any sum or comparison needs parsing first.
 */
package com.lordatix.lib_base.entity;

/**
 * 收支明细：账户余额、累计收益与累计提现
 */
public class ProxyEarningsDetail {

    private String accountAmount;
    private String totalIncome;
    private String totalWithdraw;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalWithdraw() {
        return totalWithdraw;
    }
}
