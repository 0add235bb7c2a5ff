/*
 * Read-only order row: status, order number, item image and title, creation and settlement times,
 * and two amounts.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单（订单列表）
 */
public class OrderList {

    private int orderStatus;
    private String orderNo;
    private String itemImage;
    private String itemTitle;
    private String orderCreateTime;
    /**
     * Both times are raw strings; orderSettleTime is null when the reply omits it.
     */
    private String orderSettleTime;
    /**
     * orderAmount is a double while ownAmount is a string, so they format differently; a missing
     * orderAmount reads as 0.0.
     */
    private double orderAmount;
    private String ownAmount;

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderSettleTime() {
        return orderSettleTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOwnAmount() {
        return ownAmount;
    }
}
