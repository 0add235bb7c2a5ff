package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderListContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPointData;
import com.lordatix.lib_net.api.ApiController;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.a.b.a_2;
import io.a.l_2;
import io.a.m.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListModel implements OrderListContract.Model {

    @Override
    public l_2<BaseResult<List<OrderList>>> fetchOrderList(Context context, int status, int page) {
        Map map  = new HashMap<>();
        map.put("type",""+status);
        map.put("page",""+page);
        return ApiController.INSTANCE.getOrderList(ApiRequestHelper.buildParams(map, context))
                .c(b_2.b())
                .a(a_2.a());
    }

    @Override
    public l_2<BaseResult<OrderListPointData>> fetchOrderPoints(Context context, int status, int page) {
        if (status == 1) {
            status = 0;
        }

        Map map  = new HashMap<>();
        map.put("r","order/list");
        map.put("currentPage",""+page);
        map.put("pageSize","20");
        map.put("status",""+(status == 0 ? "" : status));
        return ApiController.INSTANCE.getOrderListPoint(ApiRequestHelper.buildParams(map, context))
                .c(b_2.b())
                .a(a_2.a());
    }
}
