/*
 * Wraps the order-search request: tradeId is the only parameter added before
 * ApiRequestHelper.buildParams runs, and the returned Observable runs the call on io and delivers
 * the list result on the Android main thread.
 */
package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderSearchContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchModel implements OrderSearchContract.Model {

    @Override
    public Observable<BaseResult<List<OrderSearchList>>> fetchOrderSearch(Context context, String tradeId) {
        Map map= new HashMap<>();
        // The key is the same tradeId key that the retrieval request uses, and the value is put in
        // as given, with no null check.
        map.put("tradeId",tradeId);
        return ApiClient.INSTANCE.searchOrder(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
