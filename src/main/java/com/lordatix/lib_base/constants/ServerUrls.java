/*
 * Holds the network debug switch and rewrites request URLs to an override server named by the
 * guide.server system property.
 */
package com.lordatix.lib_base.constants;

import android.text.TextUtils;

import okhttp3.HttpUrl;

/**
 * 服务器地址配置
 */
public class ServerUrls {

    /**
     * 调试模式下打印服务器返回数据
     */
    public static boolean debugMode = false;

    /**
     * 系统属性 guide.server（如 http://127.0.0.1:8080）设置后，所有请求改发到该服务器，路径与参数不变
     */
    public static String redirect(String url) {
        // Read on every call, so setting or clearing the property affects the next request.
        String server = System.getProperty("guide.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        // Only scheme, host and port come from the override; path and query stay those of url.
        // HttpUrl.get throws IllegalArgumentException if either string is not a valid http or
        // https URL.
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
