package com.quarelin.shoppingguide.page.order.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.order.contract.MineTopUserContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_net.api.ApiController;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.a.b.a_2;
import io.a.l_2;
import io.a.m.b_2;

import java.util.HashMap;

public class MineTopUserModel implements MineTopUserContract.Model {
    @Override
    public l_2<BaseResult<ProxyMineTopUserModel>> fetchMineTopUser(Context context) {
        HashMap<String, String> map = new HashMap<>();
        return ApiController.INSTANCE.getMineTopUser(ApiRequestHelper.buildParams(map,context))
                .c(b_2.b())
                .a(a_2.a());
    }
}
