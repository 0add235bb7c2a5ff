/*
 * One settlement record: settle time and summed money, both strings as received.
 */
package com.lordatix.lib_base.entity;

/**
 * 结算记录：结算时间与金额
 */
public class ProxyEarningsSettle {

    private String settleTime;
    private String sumMoney;

    public String getSettleTime() {
        return settleTime;
    }

    public String getSumMoney() {
        return sumMoney;
    }
}
