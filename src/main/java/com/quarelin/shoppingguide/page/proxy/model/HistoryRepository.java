/*
 * Builds the request for one page of settlement records. The page number goes in as a string, next
 * to the common parameters from ApiRequestHelper.buildParams. The call runs on the io scheduler
 * and results reach the subscriber on the main thread.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsSettleContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算记录，按页
 */
public class HistoryRepository implements EarningsSettleContract.SettleRequester {

    @Override
    public Observable<BaseResult<List<ProxyEarningsSettle>>> fetchSettles(Context context, int page) {
        Map<String, String> map = new HashMap<>();
        // The int is sent as text, so page 2 becomes "2"; no range is checked here.
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getSettleList(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
