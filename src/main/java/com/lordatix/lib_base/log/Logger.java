/*
 * Writes debug-level network logs only while ServerUrls.debugMode is true; otherwise messages are
 * dropped.
 */
package com.lordatix.lib_base.log;

import android.util.Log;

import com.lordatix.lib_base.constants.ServerUrls;

/**
 * 网络层日志，调试模式下输出
 */
public class Logger {

    public static void log(String tag, String msg) {
        // Checked on each call, so toggling debugMode affects the next message.
        if (ServerUrls.debugMode) {
            Log.d(tag, msg);
        }
    }
}
