/*
 * Thin wrapper over android.util.Log that writes at verbose, debug, info, warn or error level
 * under one fixed tag; only errorWithTag takes the caller's tag.
 */
package com.lordatix.lib_base.log;

import android.util.Log;

/**
 * 应用日志
 */
public class AppLogger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
