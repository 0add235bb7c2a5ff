package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderRetrieveContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.api.ApiController;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.google.gson.l;

import io.a.a.b.a_2;
import io.a.l_2;
import io.a.m.b_2;

import java.util.HashMap;
import java.util.Map;

public class OrderRetrieveModel implements OrderRetrieveContract.Model {
    @Override
    public l_2<BaseResult<l>> fetchOrder(Context context, String tradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("tradeId", ApiRequestHelper.encodeValue(tradeId));
        return ApiController.INSTANCE.findBackOrder(ApiRequestHelper.buildParams(map, context))
                .c(b_2.b())
                .a(a_2.a());
    }
}
