/*
 * Holds one row for OrderListMultiAdapter. itemType picks TYPE_ORDER, which the adapter reads from
 * orderList, or TYPE_POINT, which it reads from orderListPoint, so only the field matching the
 * type needs a value.
 */
package com.quarelin.shoppingguide.page.order.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPoint;

public class OrderListItem implements MultiItemEntity {
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_POINT = 2;

    /**
     * Left at 0 it matches neither type, and the adapter's convert binds nothing.
     */
    private int itemType;
    private boolean remind;
    private OrderList orderList;
    private OrderListPoint orderListPoint;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean getRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public OrderList getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    public OrderListPoint getOrderListPoint() {
        return orderListPoint;
    }

    public void setOrderListPoint(OrderListPoint orderListPoint) {
        this.orderListPoint = orderListPoint;
    }
}
