/*
 * Gives the one fixed path where the update package is both written and read, so the downloader
 * and the checker agree on it.
 */
package com.quarelin.shoppingguide.util.update;

import android.os.Environment;

import com.quarelin.shoppingguide.GuideApplication;

import java.io.File;

/**
 * 下载的安装包存放处
 */
public class ApkDownloadPaths {

    public static String getApkPath() {
        File dir = GuideApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and then internal
        // storage is used.
        return new File(dir != null ? dir : GuideApplication.getContext().getFilesDir(), "update.apk").getPath();
    }
}
