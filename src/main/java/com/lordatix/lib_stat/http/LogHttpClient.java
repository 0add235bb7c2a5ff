/*
 * Shared async HTTP client for log uploads; every post goes through ServerUrls.redirect and uses
 * the configured timeout.
 */
package com.lordatix.lib_stat.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_stat.config.StatUrlConfig;
import com.lordatix.lib_stat.log.StatLogger;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * 日志上传的 Http 客户端
 */
public class LogHttpClient {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // Applied once, when the class loads, before any post can run.
        client.setTimeout(StatUrlConfig.TIMEOUT_MS);
    }

    public static void post(Context context, String url, HttpEntity entity, String contentType,
                            ResponseHandlerInterface responseHandler) {
        client.post(context, ServerUrls.redirect(url), entity, contentType, responseHandler);
    }

    /**
     * 上传失败：日志仍保存在统计数据库中，等待下次上传
     */
    public static void saveLogs(String logFilePath, boolean pending) {
        // This output appears only when StatLogger printing is enabled.
        StatLogger.log("logs pending: " + pending);
    }
}
