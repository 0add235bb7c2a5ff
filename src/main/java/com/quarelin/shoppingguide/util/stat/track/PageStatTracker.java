/*
 * Thin wrapper over StatSdk.recordEvent: trackPage records a page-view event named after the page,
 * and track passes its userId and action through unchanged.
 */
package com.quarelin.shoppingguide.util.stat.track;

import android.content.Context;

import com.lordatix.lib_stat.config.StatConstants;
import com.lordatix.lib_stat.core.StatSdk;

/**
 * 页面统计
 */
public class PageStatTracker {

    public static void trackPage(Context context, String pageName) {
        StatSdk.recordEvent(context, StatConstants.TYPE_PAGE_VIEW, pageName);
    }

    public static void track(Context context, String userId, String action) {
        StatSdk.recordEvent(context, userId, action);
    }
}
