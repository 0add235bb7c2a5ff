/*
 * Builds the request for the earnings breakdown of one settlement. The settlement is named by the
 * settleTime string the caller passes, sent next to the common parameters from
 * ApiRequestHelper.buildParams. The network work runs on io and results are observed on the main
 * thread.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次结算的收益明细
 */
public class SettleDetailRepository implements EarningsHistoryContract.HistoryRequester {

    @Override
    public Observable<BaseResult<ProxyEarningsHistory>> fetchHistory(Context context, String settleTime) {
        Map<String, String> map = new HashMap<>();
        // The settlement is looked up by this value, which is forwarded untouched.
        map.put("settleTime", settleTime);
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getSettleDetail(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
