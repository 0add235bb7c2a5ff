/*
 * Holds the public static methods that JSBridge finds by name, each taking the host activity and
 * the parsed JSON arguments.
 */
package com.quarelin.shoppingguide.util.jsbridge.impl;

import android.app.Activity;

import com.quarelin.shoppingguide.widget.toast.ToastUtil;

import org.json.JSONObject;

/**
 * 网页可调用的原生方法：jsbridge://bridge/showToast?{"msg":"..."}、jsbridge://bridge/closePage
 */
public class BridgeImpl {

    public static void showToast(Activity activity, JSONObject params) {
        // optString yields an empty string when "msg" is absent.
        ToastUtil.show(params.optString("msg"));
    }

    public static void closePage(Activity activity, JSONObject params) {
        // JSBridge holds the activity weakly, so it can arrive here as null.
        if (activity != null) {
            activity.finish();
        }
    }
}
