/*
 * Returns a random UUID that is created once and then reused from the private "request_id"
 * preferences.
 */
package com.lordatix.lib_base.utinity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备请求ID，首次使用时生成并保存
 */
public class RequestIdProvider {

    /**
     * synchronized stops two threads from each creating and saving a different ID on first use.
     */
    public static synchronized String getRequestId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("request_id", Context.MODE_PRIVATE);
        String id = sp.getString("request_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("request_id", id).apply();
        }
        return id;
    }
}
