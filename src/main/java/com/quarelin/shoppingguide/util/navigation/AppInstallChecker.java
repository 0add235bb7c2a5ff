/*
 * Static checks backed by the device's package manager and activity manager. The package and
 * activity checks use the application-wide context, while the foreground check uses the Context it
 * is given. Callers can ask whether a package is installed, whether an explicit package/class pair
 * resolves to an activity, or whether an activity class is on top of the most recent task.
 */
package com.quarelin.shoppingguide.util.navigation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.quarelin.shoppingguide.GuideApplication;
import com.lordatix.lib_base.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用安装识别器
 *
 *
 */
public class AppInstallChecker {

    /**
     * 根据包名，判断应用是否安装
     *
     * @param packageName 包名
     * @return true:已安装，false:未安装
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean flag = false;
        // Null or empty names return false without querying the package manager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException when no package has this name.
            // Reaching the next line therefore means the package is installed, and the empty catch
            // leaves flag false.
            GuideApplication.getContext().getPackageManager().getApplicationInfo(
                    packageName, 0);
            flag = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return flag;
    }

    /**
     * 根据类名与包名，判断某个具体的activity是否存在
     *
     * @param packageName 包名
     * @param className 类名
     * @return true:存在，false:不存在
     */
    public static boolean isActivityResolvable(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // An explicit component intent resolves to null when the package is absent or lacks the
        // named activity. For example, an installed package with a misspelled class gives false.
        return GuideApplication.getContext().getPackageManager().resolveActivity(intent, 0) != null;
    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：包名
     * @return true：安装了、否则未安装
     */
    private static boolean hasInstalledPackage(String packageName) {
        PackageManager packageManager = GuideApplication.getContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }
    /**
     * 判断监控的外部组件是否处在前台
     */
    public static boolean isAppForeground(Context context, String which) {
        AppLogger.debug("ObserveOtherAppUtil_isForeground---->" + which);
        if (context == null || TextUtils.isEmpty(which)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is requested. Its top activity's fully qualified class
        // name must equal which exactly, so a short class name does not match.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0) {
            ComponentName cn = runningTasks.get(0).topActivity;
            if (which.equals(cn.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
