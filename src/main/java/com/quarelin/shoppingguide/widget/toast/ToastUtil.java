/*
 * Shows a short toast through the application context and skips null or empty messages.
 */
package com.quarelin.shoppingguide.widget.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.quarelin.shoppingguide.GuideApplication;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(GuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
