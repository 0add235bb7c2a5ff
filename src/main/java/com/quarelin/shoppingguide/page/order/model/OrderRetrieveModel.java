/*
 * Wraps the order-retrieval request: the tradeId goes into the parameter map, passes through
 * ApiRequestHelper.buildParams with the context, and the ApiClient Observable is returned,
 * scheduled on io and observed on the Android main thread.
 */
package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderRetrieveContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderRetrieveModel implements OrderRetrieveContract.Model {
    @Override
    public Observable<BaseResult<JsonElement>> fetchOrder(Context context, String tradeId) {
        Map<String, String> map = new HashMap<>();
        // The tradeId is put in as given, with no null or blank check in this method.
        map.put("tradeId", tradeId);
        return ApiClient.INSTANCE.findBackOrder(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
