/*
 * Prepares web pages for the app. It appends the app id and version to a user agent, writes the
 * auth token and the app id as cookies for a URL, and adds a scheme to addresses that begin with
 * "//".
 */
package com.quarelin.shoppingguide.util.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.site.SiteUtil;

/**
 * 网页地址、UA 与 Cookie
 */
public class UrlUtil {

    /**
     * 在系统 UA 后加上应用标识
     */
    public static String getUserAgent(Context context, String userAgent) {
        // For a base agent "X", the result reads "X shoppingguide/<appId>/<version>".
        return userAgent + " shoppingguide/" + AppInfoUtil.getAppId(context) + "/" + AppInfoUtil.getAppVersion(context);
    }

    /**
     * 把登录凭证写入该地址的 Cookie，网页据此识别用户
     */
    public static void syncCookie(Context context, String url) {
        // A null or empty URL sets no cookies.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "authToken=" + SiteUtil.getAuthToken(context));
        cookieManager.setCookie(url, "app_id=" + AppInfoUtil.getAppId(context));
        // flush writes the cookies to storage now instead of waiting for a later sync.
        cookieManager.flush();
    }

    /**
     * 补全省略了协议的地址：//host/path 用 http
     */
    public static String formatUrl(String url) {
        return url != null && url.startsWith("//") ? "http:" + url : url;
    }
}
