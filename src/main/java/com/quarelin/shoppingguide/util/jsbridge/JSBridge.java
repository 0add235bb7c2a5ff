/*
 * Dispatches a prompt message from a web page to a static method of a registered class, found by
 * the URI host and invoked reflectively with the most recently registered activity and the query
 * parsed as JSON. register stores classes in a static name map and replaces the single weakly held
 * host activity on every call. A null result means the message is not a bridge call, so the caller
 * can fall back, while a string, even an empty one, means it was handled.
 */
package com.quarelin.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.lordatix.lib_base.log.AppLogger;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 网页调用原生：网页 prompt("jsbridge://名称/方法?{json参数}")，调用以该名称注册的类的同名静态方法
 * (Activity 页面, JSONObject 参数)，方法的返回值交回网页
 */
public class JSBridge {

    private static final Map<String, Class<?>> bridges = new HashMap<>();
    /**
     * Held weakly so a finished activity can be collected; once it is, bridge methods receive
     * null.
     */
    private static WeakReference<Activity> host = new WeakReference<>(null);

    public static void register(Activity activity, String name, Class<?> bridge) {
        host = new WeakReference<>(activity);
        bridges.put(name, bridge);
    }

    /**
     * @return 方法的返回值；不是已注册的调用时为 null
     */
    public static String callJava(String message) {
        Uri uri = Uri.parse(message);
        Class<?> bridge = bridges.get(uri.getHost());
        if (!"jsbridge".equals(uri.getScheme()) || bridge == null || TextUtils.isEmpty(uri.getPath())) {
            return null;
        }
        try {
            // substring(1) drops the leading slash. The method must be public and static and take
            // exactly (Activity, JSONObject); otherwise getMethod throws and the call returns "".
            Method method = bridge.getMethod(uri.getPath().substring(1), Activity.class, JSONObject.class);
            String query = uri.getQuery();
            Object result = method.invoke(null, host.get(), new JSONObject(TextUtils.isEmpty(query) ? "{}" : query));
            // invoke returns null for void methods, which becomes "" so the prompt is still
            // answered.
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            AppLogger.error("JSBridge--callJava--" + message + "-->" + e);
            return "";
        }
    }
}
