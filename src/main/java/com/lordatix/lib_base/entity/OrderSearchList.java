/*
 * One order-search result: trade id, claim state, item image and title, paid total and order type,
 * all read-only.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单查询结果
 */
public class OrderSearchList {

    private String tradeId;
    /**
     * 可认领状态 0：可认领，1：不可认领
     */
    private int claim;
    private String itemImg;
    private String itemTitle;
    /**
     * The paid total and order type are strings, so no arithmetic or range check happens here.
     */
    private String alipayTotalPrice;
    private String orderType;

    public String getTradeId() {
        return tradeId;
    }

    public int getClaim() {
        return claim;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public String getOrderType() {
        return orderType;
    }
}
