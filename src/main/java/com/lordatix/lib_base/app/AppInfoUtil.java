/*
 * Answers app identity and feature-mode questions for callers that pass a Context. Only the
 * version name and version code are read from the installed package through PackageManager; every
 * other method returns a fixed value and ignores its Context.
 */
package com.lordatix.lib_base.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppInfoUtil {

    /**
     * 应用ID，即包名 app1183320 中的编号
     */
    public static final String APP_ID = "1183320";

    /**
     * Returns the APP_ID constant whatever Context is passed, even null.
     */
    public static String getAppId(Context context) {
        return APP_ID;
    }

    public static String getAppVersion(Context context) {
        // Looks up this app's own package with flags 0; if the lookup throws NameNotFoundException
        // the caller gets an empty string, not null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getProductType(Context context) {
        // Fixed answer "1" as a string, the same for every context.
        return "1";
    }

    public static String getAppEdition(Context context) {
        return "1";
    }

    /**
     * 账号绑定模式：1 = 账号绑定版（进入商品详情前须登录并绑定邀请码），其它 = 普通版。本应用为账号绑定版
     */
    public static int getAccountBindMode(Context context) {
        return 1;
    }

    /**
     * 新版登录流程（新版本账户）：本应用的账户均为旧版本账户，淘宝授权地址从用户中心获取
     */
    public static boolean isNewLoginFlow(Context context) {
        return false;
    }

    /**
     * 跳转淘宝的方式：0 = 未登录也可直接跳转，1 = 按登录方式检查登录与授权。本应用为账号绑定版，为 1
     */
    public static int getPureLoadTbFlag(Context context) {
        return 1;
    }

    public static int getVersionCode(Context context) {
        try {
            // Same package lookup as getAppVersion; a failed lookup yields 0 instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 头像占位：true 用默认头像，false 用应用图标。本应用用默认头像
     */
    public static boolean isDefaultAvatar(Context context) {
        return true;
    }
}
