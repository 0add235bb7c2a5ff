/*
 * My-earnings figures: today's, this month's and last month's predicted income and the
 * withdrawable day, all strings kept without conversion.
 */
package com.lordatix.lib_base.entity;

/**
 * 我的收益：今日、本月、上月预估与可提现日
 */
public class ProxyMineEarningsModel {

    private String incomeDay;
    private String incomeMon;
    private String incomeLastMon;
    private String withdrawableDay;

    public String getIncomeDay() {
        return incomeDay;
    }

    public String getIncomeMon() {
        return incomeMon;
    }

    public String getIncomeLastMon() {
        return incomeLastMon;
    }

    public String getWithdrawableDay() {
        return withdrawableDay;
    }
}
