package com.lordatix.lib_net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.site.SiteUtil;
import com.lordatix.lib_base.utinity.RequestIdProvider;

import e.ac;
import e.ae;
import e.s;
import e.v;
import e.w;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：添加公共请求头，调试模式下打印服务器返回数据
 */

public class CommonParamsInterceptor implements w {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static Context appContext;


    public CommonParamsInterceptor(Context context) {
        appContext = context.getApplicationContext();
    }


    @Override
    public ae a(a_2 chain) throws IOException {
        ac request = chain.a();
        request = request.f()
                .b("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .b("Accept-Encoding", "gzip, deflate")
                .b("Connection", "keep-alive")
                .b("Accept", "*/*")
                .b("Cookie", "add cookies here")
                .d();

        //调试模式下打印服务器返回数据
        ae response = chain.a(request);
        if (ServerUrls.debugMode) {
            String responseBody = response.a(Long.MAX_VALUE).string();
            Logger.log("服务器返回数据--->", request.toString() + "  " + responseBody);
        }
        return response;
    }

    private void addCommonParams(Map<String, String> commonParamsMap) {
        String requestId = RequestIdProvider.getRequestId(appContext);
        String siteId = SiteUtil.getSiteId(appContext);
        String uid = "";
        if (!TextUtils.isEmpty(siteId)) {
            User_Info userInfo = User_Info.findUserInfo(appContext);
            if (userInfo != null) {
                uid = userInfo.getU_id();
            }
        }

        commonParamsMap.put("requestId", requestId);
        commonParamsMap.put("app_id", AppInfoUtil.getAppId(appContext));
        commonParamsMap.put("app_version", AppInfoUtil.getAppVersion(appContext));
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
        addCommonParams(headerMap);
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
