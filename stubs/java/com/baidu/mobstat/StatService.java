// Stand-in for Baidu Mobile Statistics' StatService (an outside analytics service, not served): nothing is reported.
package com.baidu.mobstat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

public class StatService {

    private static boolean debugOn;

    public static String getTestDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The flag is only stored in this stub; in the Baidu SDK it turns on the SDK's debug logging.
     */
    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    /**
     * 统计的 AppKey：清单 meta-data BaiduMobAd_STAT_ID
     */
    public static String getAppKey(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("BaiduMobAd_STAT_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void start(Context context) {
    }
}
