/*
 * Drives the in-app update. checkUpdate asks the server about a newer version and reports through
 * UpdateCallback. download streams the package into the fixed path from ApkDownloadPaths, and
 * install then hands that file to the system installer. Network and file work run on
 * Schedulers.io(), while callbacks, toasts and the install intent run on the main thread.
 */
package com.quarelin.shoppingguide.util.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.model.response.ResponseAppUpdate;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 应用更新：检查新版本、下载安装包、安装
 */
public class ApkInstaller {

    /**
     * Called on the main thread. onFailure covers both a reply without success and a request that
     * errors.
     */
    public interface UpdateCallback {
        void onSuccess(ResponseAppUpdate responseAppUpdate);

        void onFailure();
    }

    /**
     * 向服务器查询最新版本；有更新信息时 onSuccess，否则 onFailure
     */
    public static void checkUpdate(Activity activity, int versionCode, String versionName, UpdateCallback callback, int requestCode) {
        Map<String, String> params = new HashMap<>();
        // The current version code and name are both sent as string parameters.
        params.put("versionCode", String.valueOf(versionCode));
        params.put("versionName", versionName);
        ApiClient.INSTANCE.checkAppUpdate(ApiRequestHelper.buildParams(params, activity.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success status with null data still counts as failure, so onSuccess only
                    // ever gets a response that carries data.
                    if (response.getStatus() == ApiStatus.SUCCESS && response.getData() != null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure();
                    }
                }, e -> callback.onFailure());
    }

    /**
     * Opens the file with the package-archive MIME type. FLAG_ACTIVITY_NEW_TASK starts the
     * installer as its own task.
     */
    public static void install(Activity activity, String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkFilePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 下载安装包到 ApkDownloadPaths.getApkPath()，完成后安装
     */
    public static void download(Activity activity, FragmentManager fragmentManager, ApkDownloadInfo info) {
        // The toast appears at once on the caller's thread, before the request is subscribed.
        ToastUtil.show("正在下载新版本");
        // map runs save on the IO thread, and observeOn then moves the returned path to the main
        // thread for install; any network or write error ends in the failure toast.
        ApiClient.INSTANCE.downloadFile(info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(ApkInstaller::save)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> install(activity, path), e -> ToastUtil.show("下载失败"));
    }

    /**
     * Copies the body stream to the fixed path, replacing any earlier package, and returns that
     * path. try-with-resources closes both streams even when a write fails, and the IOException
     * then flows into the Rx error path.
     */
    private static String save(ResponseBody body) throws IOException {
        String path = ApkDownloadPaths.getApkPath();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return path;
    }
}
