/*
 * Serializes a parameter map with fastjson and wraps the text as an OkHttp request body typed
 * application/json in UTF-8.
 */
package com.lordatix.lib_net.util;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

public class JsonRequestBodyFactory {
    /**
     * Map轉json格式RequestBody工具
     */
    public static RequestBody toJsonRequestBody(Map<String, Object> params) {
        String jsonstr = JSON.toJSONString(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr);

    }

}
