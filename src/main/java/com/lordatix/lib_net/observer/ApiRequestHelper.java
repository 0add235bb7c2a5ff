/*
 * Builds request payloads by adding shared client fields to the caller's parameters: request id,
 * app id and version, API version, user id, product type, edition and neighbour site id.
 * buildRequestBody URL-encodes those added values and joins the map into a form-encoded body via
 * toQueryString. buildParams adds further fields and returns a copy with empty values set to "",
 * which buildJsonBody serializes with fastjson. The caller's map is filled in place in every path,
 * and the user id comes from the user record matching the stored phone number.
 */
package com.lordatix.lib_net.observer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.site.SiteUtil;
import com.lordatix.lib_base.utinity.RequestIdProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Description: API请求辅助类<br>
 * </p>
 */
public class ApiRequestHelper {

    /**
     * Sent as the "v" parameter, e.g. the text "29".
     */
    public static final int API_VERSION = 29;

    /*构建请求体Param*/
    public static RequestBody buildRequestBody(Map<String, Object> params, Context mContext) {
        // A null or empty request id becomes "".
        String deviceId = TextUtils.isEmpty(RequestIdProvider.getRequestId(mContext)) ? "" : RequestIdProvider.getRequestId(mContext);

        User_Info userInfo = getCurrentUser(mContext);

        String uId = "";
        if (userInfo != null) {
            uId = userInfo.getU_id();
        }

        // Only the values added here are URL-encoded, not the keys, and any caller entry with the
        // same key is overwritten.
        params.put("requestId", encodeValue(deviceId));
        params.put("app_id", encodeValue(AppInfoUtil.getAppId(mContext)));
        params.put("app_version", encodeValue(AppInfoUtil.getAppVersion(mContext)));
        params.put("v", encodeValue(API_VERSION + ""));
        params.put("uid", encodeValue(uId + ""));
        params.put("productType", encodeValue(AppInfoUtil.getProductType(mContext)));
        params.put("appEdition", encodeValue(AppInfoUtil.getAppEdition(mContext)));
        params.put("neighbour_site_id", encodeValue(SiteUtil.getNeighbourSiteId(mContext.getApplicationContext())));

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), toQueryString(params));

        return requestBody;
    }

    public static Map<String, String> buildParams(Map<String, String> params, Context mContext) {
        // A null map is replaced by a fresh one; otherwise the caller's map is modified before the
        // copy below.
        if (params == null)
            params = new HashMap<String, String>();
        String deviceId = TextUtils.isEmpty(RequestIdProvider.getRequestId(mContext)) ? "" : RequestIdProvider.getRequestId(mContext);

        User_Info userInfo = getCurrentUser(mContext.getApplicationContext());

        String uId = "";
        if (userInfo != null) {
            uId = userInfo.getU_id();
        }

        params.put("requestId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        params.put("app_id", AppInfoUtil.getAppId(mContext));
        params.put("app_version", AppInfoUtil.getAppVersion(mContext));
        params.put("v", API_VERSION + "");
        params.put("uid", uId + "");
        params.put("appVersion", AppInfoUtil.getAppVersion(mContext));
        // entityId is always "1" and client always "app"; tuserId below repeats the app id.
        params.put("entityId", 1+"");
        params.put("client","app");
        params.put("deviceId",TextUtils.isEmpty(deviceId)?"":deviceId);
        String au = SiteUtil.getAuthToken(mContext.getApplicationContext());
        params.put("authToken", TextUtils.isEmpty(au)?"":au);
        params.put("tuserId", AppInfoUtil.getAppId(mContext));


        params.put("productType", AppInfoUtil.getProductType(mContext));
        params.put("appEdition", AppInfoUtil.getAppEdition(mContext));
        params.put("neighbour_site_id", SiteUtil.getNeighbourSiteId(mContext.getApplicationContext()));


        // Copies every entry, turning null or empty values into "" so the JSON never holds nulls
        // for these keys.
        Map<String, String> nonNullableMap = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry != null) {
                nonNullableMap.put(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
        return nonNullableMap;
    }

    /*构建请求体json*/
    public static RequestBody buildJsonBody(Map<String, String> params, Context mContext) {

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(buildParams(params, mContext)));

        return requestBody;
    }

    /*UrlEncode*/
    public static String encodeValue(String value) {
        // Returns "" when encoding throws, including for a null value; e.g. "a b&c" becomes
        // "a+b%26c".
        String encoded = "";
        try {
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /*拼接为 key=value&key=value 形式*/
    public static <K, V> String toQueryString(Map<K, V> map) {
        // The map must hold at least one entry: next() runs before any hasNext() check, so an
        // empty map throws. Keys and values are appended as text without encoding; {a=1, b=2}
        // gives "a=1&b=2" in the map's iteration order.
        Iterator<Map.Entry<K, V>> i = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        for (; ; ) {
            Map.Entry<K, V> e = i.next();
            K key = e.getKey();
            V value = e.getValue();
            sb.append(key).append('=').append(value);
            if (!i.hasNext()) {
                return sb.toString();
            }
            sb.append('&');
        }
    }

    /*按手机号查询当前用户*/
    public static User_Info getCurrentUser(Context mcontext) {
        UserInfoBiz userInfoDao = new UserInfoBiz();
        // Matches the record by the phone number from SiteUtil; callers treat a null result as no
        // user, leaving uid as "".
        User_Info userInfo = userInfoDao.findUserInfo("u_phone=" + SiteUtil.getUserPhone(mcontext));

        return userInfo;
    }
}
