package com.quarelin.shoppingguide.page.personal.fans.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.personal.fans.contract.FansContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_net.api.ApiHelper;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.a.a.b.a_2;
import io.a.l_2;
import io.a.m.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FansModel implements FansContract.Model {
    @Override
    public l_2<BaseResult<UserFansResponse>> loadFansByType(Context context, String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiHelper.INSTANCE.getUserFans(mainMap).c(b_2.b()).a(a_2.a());
    }

    @Override
    public l_2<BaseResult<ArrayList<UserFansEntity>>> loadFansByAgent(Context context, int page, String agentId) {
        Map<String, String> map = new HashMap<>();
        map.put("agentId", agentId);
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiHelper.INSTANCE.getAgentFans(mainMap).c(b_2.b()).a(a_2.a());
    }
}
