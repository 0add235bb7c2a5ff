package com.quarelin.shoppingguide.page.detail.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.detail.contract.ShareCodeContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.api.ApiHelper;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.l_2;

import java.util.HashMap;

public class ShareCodeRepository implements ShareCodeContract.Repository {
    @Override
    public l_2<BaseResult<String>> fetchShareCode(Context context) {
        HashMap<String,String> params = new HashMap<>();
        return ApiHelper.INSTANCE.getShareCode(ApiRequestHelper.buildParams(params,context.getApplicationContext()))
                .c(io.a.m.b_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
