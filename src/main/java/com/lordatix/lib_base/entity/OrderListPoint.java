/*
 * One order from the order/list reply: status code, order number, picture, item name, creation
 * time and amount.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单（接口 order/list 的订单）
 */
public class OrderListPoint {

    private int status;
    /**
     * A reflective mapper matches the reply key by the field name tOrderNo, not by the getter name
     * getTOrderNo.
     */
    private String tOrderNo;
    private String pic;
    private String itemName;
    private String createTime;
    private double amount;

    public int getStatus() {
        return status;
    }

    public String getTOrderNo() {
        return tOrderNo;
    }

    public String getPic() {
        return pic;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }
}
