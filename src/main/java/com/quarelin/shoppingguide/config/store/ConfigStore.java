/*
 * Stores the active configuration id as a string under "config_id" in the private preferences file
 * "config", through the static application context.
 */
package com.quarelin.shoppingguide.config.store;

import android.content.Context;

import com.quarelin.shoppingguide.GuideApplication;

/**
 * 首页配置：当前生效的配置编号，"-1" 为未加载
 */
public class ConfigStore {

    public static void save(String configId) {
        GuideApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("config_id", configId).apply();
    }
}
