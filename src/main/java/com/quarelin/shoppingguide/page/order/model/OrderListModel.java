/*
 * Builds the two paged requests behind the order list: the order list keyed by type and page, and
 * a points list whose status filter is remapped. Both return Observables that run on io and
 * deliver on the Android main thread.
 */
package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.OrderListContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPointData;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListModel implements OrderListContract.Model {

    @Override
    public Observable<BaseResult<List<OrderList>>> fetchOrderList(Context context, int status, int page) {
        // Both values are sent as strings, with status sent under the key type; for example,
        // status 3 and page 2 give type "3" and page "2".
        Map map  = new HashMap<>();
        map.put("type",""+status);
        map.put("page",""+page);
        return ApiClient.INSTANCE.getOrderList(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<OrderListPointData>> fetchOrderPoints(Context context, int status, int page) {
        // Status 1 is folded into 0, so both reach the same unfiltered request below.
        if (status == 1) {
            status = 0;
        }

        Map map  = new HashMap<>();
        map.put("r","order/list");
        map.put("currentPage",""+page);
        map.put("pageSize","20");
        // A status of 0 becomes an empty string, so statuses 0 and 1 both send status "" while 4
        // sends "4"; pageSize is fixed at 20.
        map.put("status",""+(status == 0 ? "" : status));
        return ApiClient.INSTANCE.getOrderListPoint(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
