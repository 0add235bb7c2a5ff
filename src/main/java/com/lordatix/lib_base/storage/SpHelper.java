/*
 * Process-wide singleton that stores ints in the private "app" preferences file.
 */
package com.lordatix.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的简单键值存储
 */
public class SpHelper {

    private static SpHelper instance;

    private final SharedPreferences sp;

    private SpHelper(Context context) {
        // Only the application context is kept, so the singleton does not retain whichever
        // Activity first requested it.
        sp = context.getApplicationContext().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops concurrent first calls from creating two instances; the context passed on
     * later calls is ignored.
     */
    public static synchronized SpHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SpHelper(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
