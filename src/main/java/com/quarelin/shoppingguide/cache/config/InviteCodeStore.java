/*
 * Writes the share switch as an int to the private preferences file "invite" through the static
 * application context, so GuideApplication.onCreate must have run first.
 */
package com.quarelin.shoppingguide.cache.config;

import android.content.Context;

import com.quarelin.shoppingguide.GuideApplication;

/**
 * 邀请与分享的配置（SharedPreferences "invite"）
 */
public class InviteCodeStore {

    /**
     * 分享是否开启：1 开启
     */
    public static void setShareOpen(int shareOpen) {
        GuideApplication.getContext().getSharedPreferences("invite", Context.MODE_PRIVATE).edit()
                .putInt("share_open", shareOpen).apply();
    }
}
