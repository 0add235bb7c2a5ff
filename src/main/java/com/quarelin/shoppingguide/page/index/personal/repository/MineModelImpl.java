package com.quarelin.shoppingguide.page.index.personal.repository;

import android.content.Context;
import android.content.res.TypedArray;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.index.personal.contract.PersonalContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.ResponsePersonalTkConfigActivity;
import com.lordatix.lib_base.entity.ResponseSearchBanner;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every network fetch subscribes on the io scheduler and delivers results on the Android main
 * thread, so presenter callbacks can update views directly.
 */
public class MineModelImpl implements PersonalContract.PersonalDataService {

    @Override
    public Observable<BaseResult<Integer>> fetchUnreadCount(Context context) {
        // This request has no endpoint-specific parameters; it sends only what buildParams adds
        // from the context.
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.INSTANCE
                .getUnreadCount(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ProxyMineTopUserModel>> fetchTopUser(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.INSTANCE
                .getMineTopUser(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ProxyMineEarningsModel>> fetchEarnings(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.INSTANCE
                .getEarnings(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A proxyType of 0 selects the normal arrays and 1 the proxy arrays. Any other value returns
     * an empty list.
     */
    @Override
    public ArrayList<PersonalTkConfigBean> loadTkConfigs(Context context, int proxyType) {
        ArrayList<PersonalTkConfigBean> tkConfigs = new ArrayList<>();

        TypedArray arrayIcons = null;
        String[] arrayLables = null;
        if (proxyType == 0) {
            arrayIcons = context.getResources().obtainTypedArray(R.array.view_mine_proxy_area_normal_icons);
            arrayLables = context.getResources().getStringArray(R.array.view_mine_proxy_area_normal_lables);
        } else if (proxyType == 1) {
            arrayIcons = context.getResources().obtainTypedArray(R.array.view_mine_proxy_area_proxy_icons);
            arrayLables = context.getResources().getStringArray(R.array.view_mine_proxy_area_proxy_lables);
        }

        // Icons and labels are paired by index. If their lengths differ, the result is empty
        // rather than partial.
        if (arrayIcons != null && arrayIcons.length() == arrayLables.length) {
            for (int i = 0; i < arrayIcons.length(); i++) {
                PersonalTkConfigBean config = new PersonalTkConfigBean();
                // An entry that is not a resource yields id 0.
                config.setImgResourceId(arrayIcons.getResourceId(i, 0));
                config.setText(arrayLables[i]);
                tkConfigs.add(config);
            }
        }
        // The TypedArray is recycled whenever one was obtained, including when the lengths
        // mismatch.
        if (arrayIcons != null) {
            arrayIcons.recycle();
        }

        return tkConfigs;
    }

    @Override
    public Observable<ResponsePersonalTkConfigActivity> fetchTkConfig(Context context) {
        Map<String, String> params = new HashMap<>();
        // The route is passed in the "r" parameter. fetchSearchBanner does the same and also sends
        // advertiseType "2".
        params.put("r", "center/activities");
        return ApiClient.INSTANCE
                .getPersonalActivities(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseSearchBanner> fetchSearchBanner(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "category/get-advertisement");
        params.put("advertiseType", "2");
        return ApiClient.INSTANCE
                .getAdvertisement(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a Single, unlike the other fetches. loadProxyBanner converts it to an Observable
     * before binding it to the lifecycle.
     */
    @Override
    public Single<ResponseSearchBanner> fetchSearchBannerSingle(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.INSTANCE
                .getProxyAdConfig(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
