/*
 * Installs itself as the process-wide uncaught exception handler and logs the failing throwable's
 * message and stack frames through StatLogger. It then hands the exception to whatever handler was
 * installed before it.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;

import com.lordatix.lib_stat.log.StatLogger;

/**
 * 异常捕获
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    public void init(Context context) {
        // Skipping the save when this object is already installed stops a second init from
        // recording itself as the previous handler. Without this check, uncaughtException would
        // call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e != null) {
            StackTraceElement[] lines = e.getStackTrace();
            StatLogger.logWithTag("uncaughtException", lines.length + "---");
            StringBuffer b = new StringBuffer();
            b.append(e.getMessage() + "\n");
            // Walks the frames from last to first, so the log lists the outermost caller first and
            // the throwing method last.
            for (int i = lines.length - 1; i >= 0; i--) {
                StackTraceElement l = lines[i];
                b.append(l.getFileName()).append(":").append(l.getClassName())
                        .append(l.getMethodName()).append("(").append(l.getLineNumber())
                        .append(")").append("\n");
            }
            StatLogger.logWithTag("uncaughtException", b.toString());
        }
        // Chaining to the earlier handler lets its normal handling of the crash still run after
        // logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

}
