/*
 * Holds one row for OrderSearchListMultiAdapter: TYPE_ORDER rows carry an OrderSearchList, and the
 * TYPE_CLAIM row uses only remind to decide whether the reminder text shows.
 */
package com.quarelin.shoppingguide.page.order.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.OrderSearchList;

public class OrderSearchItem implements MultiItemEntity {
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_CLAIM = 2;

    private int itemType;
    /**
     * OrderSearchFg sets this to true when any parsed order has claim 1.
     */
    private boolean remind;
    private OrderSearchList orderSearchList;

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

    public OrderSearchList getOrderSearchList() {
        return orderSearchList;
    }

    public void setOrderSearchList(OrderSearchList orderSearchList) {
        this.orderSearchList = orderSearchList;
    }
}
