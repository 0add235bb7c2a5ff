// Stand-in for Alibaba Baichuan's AlibcLogger (trade SDK, not to be had here): logs to logcat.
package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

public class AlibcLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
