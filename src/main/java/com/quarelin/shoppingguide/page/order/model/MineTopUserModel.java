/*
 * Builds the top-user summary request and returns the ApiClient Observable, subscribed on the io
 * scheduler and observed on the Android main thread so that presenter callbacks can update views.
 */
package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.MineTopUserContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MineTopUserModel implements MineTopUserContract.Model {
    @Override
    public Observable<BaseResult<ProxyMineTopUserModel>> fetchMineTopUser(Context context) {
        // The map stays empty, so the only parameters sent are the ones buildParams adds from the
        // context.
        HashMap<String, String> map = new HashMap<>();
        return ApiClient.INSTANCE.getMineTopUser(ApiRequestHelper.buildParams(map,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
