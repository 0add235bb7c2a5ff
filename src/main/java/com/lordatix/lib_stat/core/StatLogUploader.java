/*
 * Posts a batch of statistics text to the configured upload URL through LogHttpClient and reacts
 * to the reply. The inner handler clears hasPendingLogs and notifies the callback only on HTTP 200
 * with the body "success". It keeps the flag set on 206, and writes logs to a file on failures or
 * an "error" reply. The upload URL is fixed when the object is built.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import com.lordatix.lib_stat.config.StatUrlConfig;
import com.lordatix.lib_stat.http.LogHttpClient;
import com.lordatix.lib_stat.log.StatLogger;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 统计日志上传器，负责提交日志
 */
public class StatLogUploader {
    // 标签
    public static final String LOG_TAG = "post-log->";

    /**
     * 请求头参数
     */
    Header[] headers;
    /**
     * 请求头
     */
    Header header;

    // 上下文
    private Context context;
    private LogHttpClient logHttpClient;
    private AsyncHttpClient httpClient;

    // 参数
    private HashMap<String, String> params;
    // 是否需要向服务器上传记录，Post成功false，Post失败为true
    protected boolean hasPendingLogs;

    protected int maxRetries = StatUrlConfig.MAX_RETRY_COUNT;

    /**
     * 日志请求的url
     */
    private String uploadUrl;

    private String logFilePath;

    private UploadCallback callback;


    private LogResponseHandler responseHandler;

    /**
     * constructor
     */
    public StatLogUploader(Context context, LogHttpClient logHttpClient, UploadCallback callback) {
        this.context = context;
        this.logHttpClient = logHttpClient;
        uploadUrl = StatUrlConfig.sendPointUrl;
        // Starts as true, so the uploader reports pending logs until a success reply arrives.
        hasPendingLogs = true;
        // With true, the library runs the callbacks on the thread that performed the request
        // instead of posting them to a Looper, so they need no main-thread handler.
        this.responseHandler = new LogResponseHandler(true);
        this.callback = callback;

        initFields();
    }

    /**
     * constructor
     */
    public StatLogUploader(Context context, UploadCallback callback) {
        this(context, null, callback);
    }


    /**
     * 初始化参数
     */
    private void initFields() {
        params = new HashMap<>();
        httpClient = new AsyncHttpClient();
    }

    public LogHttpClient getLogHttpClient() {
        return logHttpClient;
    }

    public void setLogHttpClient(LogHttpClient logHttpClient) {
        this.logHttpClient = logHttpClient;
    }

    /**
     * Only the first argument is sent, as a UTF-8 body, and calling with no arguments throws
     * ArrayIndexOutOfBoundsException. The method always returns null; the outcome reaches
     * responseHandler instead.
     */
    public String postLogs(String... params) {
        StringEntity postParam = new StringEntity(params[0], "UTF-8");
        postParam.setContentType("application/x-www-form-urlencoded");
        LogHttpClient.post(context, uploadUrl, postParam, "UTF-8", responseHandler);
        StatLogger.log("request rul--->" + uploadUrl);
        return null;
    }

    void saveLogsToFile() {
        LogHttpClient.saveLogs(logFilePath, true);
    }

    /**
     * 配置Http请求回调
     */
    private class LogResponseHandler extends AsyncHttpResponseHandler {


        public LogResponseHandler() {
            super();
        }

        public LogResponseHandler(Looper looper) {
            super(looper);
        }

        public LogResponseHandler(boolean sync) {
            super(sync);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            // Logs each header value without its name.
            for (int i = 0, l = headers.length; i < l; i++) {
                StatLogger.log(LOG_TAG + "response headers: " + headers[i].getValue());
            }
            StatLogger.log(LOG_TAG + "response code: " + statusCode);
            // With a null body the status is logged and nothing else happens, even for 200.
            if (responseBody != null) {
                String response = new String(responseBody, StandardCharsets.UTF_8);
                StatLogger.log(LOG_TAG + "responseBody: " + response);
                // The body must equal "success" exactly. For example, 200 with "ok" goes to the
                // else branch and, since it is not "error", changes nothing.
                if (statusCode == 200 && response.equals("success")) {
                    hasPendingLogs = false;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (statusCode == 206) {
                    // 返回206时标记仍有待上传的记录
                    hasPendingLogs = true;
                } else {
                    // got error
                    if (response.equals("error")) {
                        StatLogger.log(LOG_TAG + "onFail");
                        // On an "error" reply the file save runs only when a callback is set, and
                        // the callback itself is not told.
                        if (callback != null) {
                            saveLogsToFile();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            StatLogger.log(LOG_TAG + "response code: " + statusCode);
            if (errorResponse != null) {
                StatLogger.log(LOG_TAG + "responseBody: " + new String(errorResponse, StandardCharsets.UTF_8));
            }
            if (callback != null) {
                callback.onFailure();
            }
            // Transport or HTTP failures always save to file, whether or not a callback exists,
            // after onFailure is signalled.
            saveLogsToFile();
        }
    }
}
