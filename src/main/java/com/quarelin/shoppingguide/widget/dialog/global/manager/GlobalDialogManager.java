/*
 * Offers one static hook that takes an activity and, as written, does no work.
 */
package com.quarelin.shoppingguide.widget.dialog.global.manager;

import android.app.Activity;

/**
 * 全局弹窗：回到首页时显示待显示的弹窗；本应用没有登记全局弹窗的页面，故无弹窗可显示
 */
public class GlobalDialogManager {

    public static void showIfNeeded(Activity activity) {
    }
}
