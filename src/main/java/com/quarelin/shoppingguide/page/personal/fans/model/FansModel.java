/*
 * Builds the two fans requests. Each one puts its arguments into a string map, with page as
 * decimal text, expands that map through ApiRequestHelper.buildParams with the context, and calls
 * the matching ApiClient endpoint. The returned Observable subscribes on the RxJava io scheduler
 * and delivers results on the Android main thread, so presenter callbacks can update views
 * directly.
 */
package com.quarelin.shoppingguide.page.personal.fans.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.personal.fans.contract.FansContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FansModel implements FansContract.Model {
    @Override
    public Observable<BaseResult<UserFansResponse>> loadFansByType(Context context, String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // Page is sent as text, so page 3 becomes "3"; type arrives already as a string from the
        // caller.
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getUserFans(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ArrayList<UserFansEntity>>> loadFansByAgent(Context context, int page, String agentId) {
        Map<String, String> map = new HashMap<>();
        map.put("agentId", agentId);
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        // Same scheduling as the type request: network work on io, results on the main thread.
        return ApiClient.INSTANCE.getAgentFans(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
