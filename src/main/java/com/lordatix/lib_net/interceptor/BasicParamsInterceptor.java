/*
 * Lets every request through unchanged and, when ServerUrls.debugMode is set, logs the request
 * line together with the full response body. The private helpers merge a version entry into a
 * request's headers and rebuild its URL through HttpUrl.Builder.
 */
package com.lordatix.lib_net.interceptor;

import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：调试模式下打印服务器返回数据
 */

public class BasicParamsInterceptor implements Interceptor {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";


    public BasicParamsInterceptor() {

    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //调试模式下打印服务器返回数据
        Response response = chain.proceed(request);
        if (ServerUrls.debugMode) {
            // peekBody copies up to the given byte count without consuming the stream, so the
            // caller can still read the body. Long.MAX_VALUE means the whole body is buffered in
            // memory.
            String responseBody = response.peekBody(Long.MAX_VALUE).string();
            Logger.log("服务器返回数据--->", request.toString() + "  " + responseBody);
        }
        return response;
    }

    /**
     * Stores ApiRequestHelper.API_VERSION as text under "v", replacing any value already there.
     */
    private void addVersionParam(Map<String, String> commonParamsMap) {
        commonParamsMap.put("v", ApiRequestHelper.API_VERSION + "");
    }

    private void putIfAbsent(Map<String, String> commonParamsMap, String key, String value) {
        if (!commonParamsMap.containsKey(key)) {
            commonParamsMap.put(key, value);
        }
    }


    /**
     * Headers pass through a HashMap, so a name sent more than once keeps only its last value.
     * Names that differ only in case stay separate entries, and the rebuilt header order follows
     * the map, not the request.
     */
    private Request applyHeaders(Request request) {
        Map<String, String> headerMap = new HashMap<>();
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            headerMap.put(headers.name(i), headers.value(i));
        }
        addVersionParam(headerMap);
        Headers.Builder builder = new Headers.Builder();

        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return request.newBuilder().headers(builder.build()).build();
    }

    private Request rebuildUrl(Request request) {
        Map<String, String> commonParamsMap = new HashMap<>();
        HttpUrl.Builder builder = request.url().newBuilder();
        if (!commonParamsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }


        return request.newBuilder()
                .url(builder.build().url().toString())
                .build();
    }


}
