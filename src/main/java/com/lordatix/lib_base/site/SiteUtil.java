package com.lordatix.lib_base.site;

import android.content.Context;
import android.content.SharedPreferences;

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
     * 淘宝授权状态：1 = 已授权
     */
    public static void saveAuthorized(Context context, int authorized) {
        sp(context).edit().putInt("authorized", authorized).apply();
    }

    public static boolean isAuthorized(Context context) {
        return sp(context).getInt("authorized", 0) == 1;
    }
}
