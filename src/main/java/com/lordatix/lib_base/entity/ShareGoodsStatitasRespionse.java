/*
 * Share statistics: share count, deal order count and estimated income, all strings, so numeric
 * use needs parsing and a null check.
 */
package com.lordatix.lib_base.entity;

/**
 * 分享统计：分享次数、成交订单数、预估收益
 */
public class ShareGoodsStatitasRespionse {

    private String shareNum;
    private String orderNum;
    private String estimateIncome;

    public String getShareNum() {
        return shareNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getEstimateIncome() {
        return estimateIncome;
    }
}
