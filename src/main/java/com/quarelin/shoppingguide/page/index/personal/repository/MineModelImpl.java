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
import com.lordatix.lib_net.api.ApiService;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.ab;
import io.a.l_2;
import io.a.m.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineModelImpl implements PersonalContract.PersonalDataService {

    @Override
    public l_2<BaseResult<Integer>> fetchUnreadCount(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiService.INSTANCE
                .getUnreadCount(ApiRequestHelper.buildParams(params, context))
                .c(b_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public l_2<BaseResult<ProxyMineTopUserModel>> fetchTopUser(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiService.INSTANCE
                .getTopUser(ApiRequestHelper.buildParams(params, context))
                .c(b_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public l_2<BaseResult<ProxyMineEarningsModel>> fetchEarnings(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiService.INSTANCE
                .getEarnings(ApiRequestHelper.buildParams(params, context))
                .c(b_2.b())
                .a(io.a.a.b.a_2.a());
    }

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

        if (arrayIcons != null && arrayIcons.length() == arrayLables.length) {
            for (int i = 0; i < arrayIcons.length(); i++) {
                PersonalTkConfigBean config = new PersonalTkConfigBean();
                config.setImgResourceId(arrayIcons.getResourceId(i, 0));
                config.setText(arrayLables[i]);
                tkConfigs.add(config);
            }
        }
        if (arrayIcons != null) {
            arrayIcons.recycle();
        }

        return tkConfigs;
    }

    @Override
    public l_2<ResponsePersonalTkConfigActivity> fetchTkConfig(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "center/activities");
        return ApiService.INSTANCE
                .getPersonalActivities(ApiRequestHelper.buildParams(params, context))
                .c(b_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public l_2<ResponseSearchBanner> fetchSearchBanner(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "category/get-advertisement");
        params.put("advertiseType", "2");
        return ApiService.INSTANCE
                .getAdvertisement(ApiRequestHelper.buildParams(params, context))
                .c(b_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public ab<ResponseSearchBanner> fetchSearchBannerSingle(Context context) {
        HashMap<String, String> params = new HashMap<>();
        return ApiService.INSTANCE
                .getProxyAdConfig(ApiRequestHelper.buildParams(params, context))
                .subscribeOn(b_2.b())
                .observeOn(io.a.a.b.a_2.a());
    }
}
