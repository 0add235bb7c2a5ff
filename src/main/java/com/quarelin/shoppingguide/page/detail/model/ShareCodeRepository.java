/*
 * Fetches a share code through the shared API client. fetchShareCode sends an otherwise empty
 * parameter map through ApiRequestHelper.buildParams with the application context, runs the
 * request on the IO scheduler and delivers the BaseResult on the Android main thread.
 */
package com.quarelin.shoppingguide.page.detail.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.detail.contract.ShareCodeContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShareCodeRepository implements ShareCodeContract.Repository {
    @Override
    public Observable<BaseResult<String>> fetchShareCode(Context context) {
        HashMap<String,String> params = new HashMap<>();
        return ApiClient.INSTANCE.getShareCode(ApiRequestHelper.buildParams(params,context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
