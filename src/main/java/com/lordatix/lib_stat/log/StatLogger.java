/*
 * Debug logging for the statistics code, silent unless printEnabled is set to true.
 */
package com.lordatix.lib_stat.log;

import android.util.Log;

/**
 * 统计SDK日志
 */
public class StatLogger {

    public static final String TAG = "TuiStat";

    /**
     * Off by default; this is a public static flag, so setting it affects every caller in the
     * process.
     */
    public static boolean printEnabled = false;

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (printEnabled) {
            Log.d(tag, msg);
        }
    }
}
