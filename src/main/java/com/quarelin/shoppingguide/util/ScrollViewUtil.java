/*
 * Fades a title bar in over the first 100dp of scroll and switches the status-bar text to dark
 * once the bar is fully opaque.
 */
package com.quarelin.shoppingguide.util;

import android.app.Activity;
import android.view.View;

import com.lordatix.lib_base.util.StatusBarUtil;
import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 页面滚动时标题栏渐显：滚过 100dp 时完全显示，状态栏文字转为深色
 */
public class ScrollViewUtil {

    public static void onScrollChanged(Activity activity, int y, int oldY, View titleView) {
        // Example: at density 2, 100dp is 200px, so y 50 gives alpha 0.25 and y 300 clamps to 1; a
        // negative y clamps to 0. oldY is not used.
        float alpha = Math.min(1f, Math.max(0, y) / (float) DensityUtil.dpToPx(100));
        titleView.setAlpha(alpha);
        // The alpha is applied even without an activity; only the status bar change needs one.
        if (activity == null) {
            return;
        }
        if (alpha >= 1f) {
            StatusBarUtil.setStatusBarDarkText(activity);
        } else {
            StatusBarUtil.setStatusBarLightText(activity);
        }
    }
}
