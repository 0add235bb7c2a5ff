/*
 * Keeps the application context in a static field so static helpers can get a Context, then starts
 * statistics and the crash handler.
 */
package com.quarelin.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_stat.core.CrashHandler;
import com.lordatix.lib_stat.core.StatSdk;

public class GuideApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDKs start, and getContext returns null until this line has run.
        context = getApplicationContext();
        StatSdk.init(this, AppInfoUtil.getAppId(this), false, false);
        CrashHandler.getInstance().init(this);
    }
}
