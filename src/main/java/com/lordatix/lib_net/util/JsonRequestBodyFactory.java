package com.lordatix.lib_net.util;

import com.alibaba.fastjson.JSON;

import e.ad;
import e.x;

import java.util.Map;

public class JsonRequestBodyFactory {
    /**
     * Map轉json格式RequestBody工具
     */
    public static ad toJsonRequestBody(Map<String, Object> params) {
        String jsonstr = JSON.toJSONString(params);
        return ad.create(x.b("application/json; charset=utf-8"), jsonstr);

    }

}
