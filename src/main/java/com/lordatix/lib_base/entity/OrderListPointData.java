/*
 * Wraps one page of order/list results; lists is null if the reply omits it.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 接口 order/list 的一页订单
 */
public class OrderListPointData {

    private List<OrderListPoint> lists;

    public List<OrderListPoint> getLists() {
        return lists;
    }
}
