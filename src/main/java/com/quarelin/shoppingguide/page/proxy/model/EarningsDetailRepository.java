/*
 * Builds the earnings detail request. It has no parameters of its own, only the common ones added
 * by ApiRequestHelper.buildParams. The network work goes on the io scheduler and results come back
 * on the Android main thread. The method only returns the Observable and leaves subscribing to the
 * caller.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsDetailContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 收支明细
 */
public class EarningsDetailRepository implements EarningsDetailContract.DetailRequester {

    @Override
    public Observable<BaseResult<ProxyEarningsDetail>> fetchDetail(Context context) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getEarningsDetail(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
