/*
 * Supplies the withdraw screen's two requests: reading the withdrawable info, and submitting a
 * withdrawal of a given amount. Both wrap the common parameters from ApiRequestHelper.buildParams,
 * run on io and deliver on the main thread.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawInfoContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.google.gson.JsonElement;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 可提现信息与提交提现
 */
public class WithdrawRepository implements EarningsWithdrawInfoContract.WithdrawInfoRequester {

    @Override
    public Observable<BaseResult<ProxyEarningsWithdrawInfo>> fetchWithdrawInfo(Context context) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getWithdrawInfo(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<JsonElement>> fetchWithdrawResult(Context context, String withdrawSum) {
        Map<String, String> map = new HashMap<>();
        // The amount goes out exactly as the caller passed it; any trimming or validation has to
        // happen before this call.
        map.put("amount", withdrawSum);
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.submitWithdraw(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
