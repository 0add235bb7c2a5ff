/*
 * Reads site, token and phone values from the private "site" preferences, and each defaults to an
 * empty string when unset. It reads push parameters from manifest meta-data and stores a 0/1
 * authorization flag. The user id comes from the stored User_Info record, not from these
 * preferences.
 */
package com.lordatix.lib_base.site;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lordatix.lib_base.entity.GetuiMetaData;
import com.lordatix.lib_base.entity.user.User_Info;

/**
 * 当前站点与登录用户的本地存储
 */
public class SiteUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("site", Context.MODE_PRIVATE);
    }

    public static String getSiteId(Context context) {
        return sp(context).getString("site_id", "");
    }

    public static String getNeighbourSiteId(Context context) {
        return sp(context).getString("neighbour_site_id", "");
    }

    public static String getAuthToken(Context context) {
        return sp(context).getString("auth_token", "");
    }

    public static String getUserPhone(Context context) {
        return sp(context).getString("user_phone", "");
    }

    /**
     * 当前登录用户的ID，未登录时为空
     */
    public static String getUserId(Context context) {
        User_Info user = User_Info.findUserInfo(context);
        // With no user record this returns an empty string, the same default the other getters
        // use.
        return user == null ? "" : user.getU_id();
    }

    /**
     * 个推参数：清单 meta-data PUSH_APPID、PUSH_APPKEY、PUSH_APPSECRET
     */
    public static GetuiMetaData getGetuiMetaData(Context context) {
        Bundle meta = null;
        try {
            // If the package lookup fails, the exception is swallowed and meta stays null, to be
            // replaced below.
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // An app without meta-data yields a null bundle, so an empty one is used and all three
        // values default to empty strings.
        if (meta == null) {
            meta = new Bundle();
        }
        return new GetuiMetaData(meta.getString("PUSH_APPID", ""), meta.getString("PUSH_APPKEY", ""), meta.getString("PUSH_APPSECRET", ""));
    }

    /**
     * 淘宝授权状态：1 = 已授权
     */
    public static void saveAuthorized(Context context, int authorized) {
        sp(context).edit().putInt("authorized", authorized).apply();
    }

    public static boolean isAuthorized(Context context) {
        // Only the exact value 1 counts as authorized, and an unset key reads as 0.
        return sp(context).getInt("authorized", 0) == 1;
    }
}
