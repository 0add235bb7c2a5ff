/*
 * Builds slash-separated tracking routes and passes custom events on to StatSdk.
 */
package com.quarelin.shoppingguide.util.stat.track.param;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_stat.core.StatSdk;

import java.util.Properties;

/**
 * 埋点：拼接统计路径，记录事件
 */
public class StatHelper {

    /**
     * 在来源路径后追加一级；restart 为 true 时路径从该级重新开始
     */
    public static String joinPath(boolean restart, String from, String name) {
        // Example: joinPath(false, "home", "banner") gives "home/banner", while restart set to
        // true or an empty from gives just "banner".
        return restart || TextUtils.isEmpty(from) ? name : from + "/" + name;
    }

    /**
     * 记录一次事件，如 onEvent(context, "click", "首页顶部分类1", 来源路径, "normal", null)
     */
    public static void onEvent(Context context, String type, String name, String route, String category,
                               Properties properties) {
        // StatSdk takes the route before the type, so the arguments are reordered here.
        StatSdk.recordCustomEvent(context, route, type, name, category, properties);
    }
}
