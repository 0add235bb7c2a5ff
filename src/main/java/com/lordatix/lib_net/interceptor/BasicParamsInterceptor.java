package com.lordatix.lib_net.interceptor;

import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.log.Logger;

import e.ac;
import e.ae;
import e.s;
import e.v;
import e.w;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：调试模式下打印服务器返回数据
 */

public class BasicParamsInterceptor implements w {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";


    public BasicParamsInterceptor() {

    }


    @Override
    public ae a(a_2 chain) throws IOException {
        ac request = chain.a();
        //调试模式下打印服务器返回数据
        ae response = chain.a(request);
        if (ServerUrls.debugMode) {
            String responseBody = response.a(Long.MAX_VALUE).string();
            Logger.log("服务器返回数据--->", request.toString() + "  " + responseBody);
        }
        return response;
    }

    private void addVersionParam(Map<String, String> commonParamsMap) {
        commonParamsMap.put("v", "29");
    }

    private void putIfAbsent(Map<String, String> commonParamsMap, String key, String value) {
        if (!commonParamsMap.containsKey(key)) {
            commonParamsMap.put(key, value);
        }
    }


    private ac applyHeaders(ac request) {
        Map<String, String> headerMap = new HashMap<>();
        s headers = (s) request.d();
        for (int i = 0; i < headers.a(); i++) {
            headerMap.put(headers.b(i), headers.d(i));
        }
        addVersionParam(headerMap);
        s.a_2 builder = new s.a_2();

        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.a(entry.getKey(), entry.getValue());
        }
        return request.f().a(builder.a()).d();
    }

    private ac rebuildUrl(ac request) {
        Map<String, String> commonParamsMap = new HashMap<>();
        v.a_2 builder = request.a().v();
        if (!commonParamsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                builder.a(entry.getKey(), entry.getValue());
            }
        }


        return request.f()
                .a(builder.c().a().toString())
                .d();
    }


}
