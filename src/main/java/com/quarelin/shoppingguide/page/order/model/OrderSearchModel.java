package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderSearchContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_net.api.ApiController;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.a.b.a_2;
import io.a.l_2;
import io.a.m.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchModel implements OrderSearchContract.Model {

    @Override
    public l_2<BaseResult<List<OrderSearchList>>> fetchOrderSearch(Context context, String tradeId) {
        Map map= new HashMap<>();
        map.put("tradeId",tradeId);
        return ApiController.INSTANCE.searchOrder(ApiRequestHelper.buildParams(map, context))
                .c(b_2.b())
                .a(a_2.a());
    }
}
