/*
 * Persists one NewIntroControlBean as Gson JSON under a single key in the private "intro"
 * preferences; each save replaces the previous record.
 */
package com.lordatix.lib_base.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.lordatix.lib_base.entity.NewIntroControlBean;

/**
 * 新人引导的显示记录
 */
public class IntroConfigStore {

    private static final String KEY = "intro_control";

    /**
     * 没有记录时为 null
     */
    public static NewIntroControlBean getIntroControl(Context context) {
        String json = context.getSharedPreferences("intro", Context.MODE_PRIVATE).getString(KEY, null);
        // The stored JSON is deserialized on every call, so each caller gets a new object and
        // changes must be written back with saveIntroControl.
        return json == null ? null : new Gson().fromJson(json, NewIntroControlBean.class);
    }

    public static void saveIntroControl(Context context, NewIntroControlBean bean) {
        context.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putString(KEY, new Gson().toJson(bean)).apply();
    }
}
