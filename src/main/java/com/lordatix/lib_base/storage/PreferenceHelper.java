/*
 * Thin int read and write access to the private "preference" file.
 */
package com.lordatix.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置（SharedPreferences "preference"）
 */
public class PreferenceHelper {

    private final SharedPreferences sp;

    private PreferenceHelper(Context context) {
        // The application context is used, so the helper does not hold the caller's Activity.
        sp = context.getApplicationContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        // Each call creates a new helper, but all of them read and write the same named file.
        return new PreferenceHelper(context);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, and getInt sees the new value immediately.
        sp.edit().putInt(key, value).apply();
    }
}
