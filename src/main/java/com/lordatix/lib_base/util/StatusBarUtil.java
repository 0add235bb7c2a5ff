/*
 * Status bar helpers. One lets content draw under a transparent status bar and pads the title bar
 * down to make room; the other two switch the status bar icons between dark and light without
 * touching other UI flags.
 */
package com.lordatix.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，标题栏让出状态栏的高度；darkText 为 true 时状态栏文字为深色
     */
    public static void adjustTitleBar(Activity activity, View titleBar, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content extend under the status bar;
        // LIGHT_STATUS_BAR makes the icons and text dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (darkText ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        // The status bar height is added to the existing top padding, so calling this twice on the
        // same title bar pads it twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static void setStatusBarDarkText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps every flag that is already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // AND with the complement clears only the light-status-bar flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
