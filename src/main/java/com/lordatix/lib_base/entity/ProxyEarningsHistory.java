/*
 * Earnings for one day or one settlement, split three ways into all orders, own purchases and
 * fans, each as an order count and a predicted-income string.
 */
package com.lordatix.lib_base.entity;

/**
 * 一天（或一次结算）的收益：订单数与预估收益，全部、自购与粉丝
 */
public class ProxyEarningsHistory {

    private String date;
    private String allOrderNum;
    private String allPayPredictIncome;
    private String ownOrderNum;
    private String ownPayPredictIncome;
    /**
     * The spelling fanSOrderNum differs from fansPayPredictIncome; a reflective mapper matches
     * each exact spelling to its reply key.
     */
    private String fanSOrderNum;
    private String fansPayPredictIncome;

    public String getDate() {
        return date;
    }

    public String getAllOrderNum() {
        return allOrderNum;
    }

    public String getAllPayPredictIncome() {
        return allPayPredictIncome;
    }

    public String getOwnOrderNum() {
        return ownOrderNum;
    }

    public String getOwnPayPredictIncome() {
        return ownPayPredictIncome;
    }

    public String getFanSOrderNum() {
        return fanSOrderNum;
    }

    public String getFansPayPredictIncome() {
        return fansPayPredictIncome;
    }
}
