/*
 * Builds statistics events in one shared map and writes them through StatAgentBI. Each store
 * method must follow its matching init call. initEventBI fills the common fields for a click
 * action, initEventCustomBI does the same but marks the event as a custom action, and the store
 * methods insert the current map. initStat should run first so the app version is filled in.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.Context;
import android.os.Build;

import com.lordatix.lib_stat.config.StatConstants;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 组装统计数据并存入数据库
 */
public class StatDataConstructBI {

    /**
     * 渠道来源
     */
    public static String APP_ID;

    private static String appVersion = "";

    /**
     * The event currently being built; each init call replaces it with a new map.
     */
    private static Map<String, String> event;

    /**
     * 采集APP基本信息
     */
    public static void initStat(Context context) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // On any failure the version falls back to the empty default constant.
            appVersion = StatConstants.DEFAULT_EMPTY;
        }
    }

    public static synchronized void initEventBI(String group, String action) {
        // LinkedHashMap keeps the fields in insertion order in the stored JSON.
        event = new LinkedHashMap<>();
        event.put("type", StatConstants.TYPE_APP_CLICK_ACTION);
        event.put("app_id", APP_ID);
        event.put("app_version", appVersion);
        event.put("os", "android " + Build.VERSION.RELEASE);
        event.put("sdk_version", StatConstants.SDK_VERSION);
        // Milliseconds since the epoch, stored as text.
        event.put("time", String.valueOf(System.currentTimeMillis()));
        event.put("group", group);
        event.put("action", action);
    }

    public static synchronized void storeEventBI() {
        StatAgentBI.insert(event);
    }

    public static synchronized void initEventCustomBI(String group, String label) {
        initEventBI(group, label);
        // Only the type is overwritten, and the label stays under the action key.
        event.put("type", StatConstants.TYPE_APP_ACTION);
    }

    public static synchronized void storeEventCustomBI(String content, String id, Properties customData) {
        event.put("content", content);
        event.put("id", id);
        if (customData != null) {
            // Custom properties are written last, so a key such as time or type among them
            // overrides the built-in field.
            for (Map.Entry<Object, Object> entry : customData.entrySet()) {
                event.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        StatAgentBI.insert(event);
    }

    public static void deleteData() {
        StatAgentBI.deleteAll();
    }

    /**
     * 删除已上传的日志（id 不大于 maxId）
     */
    public static void deleteData(long maxId) {
        StatAgentBI.deleteUpTo(maxId);
    }
}
