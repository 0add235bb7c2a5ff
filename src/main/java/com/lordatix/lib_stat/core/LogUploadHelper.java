/*
 * Singleton that sends a batch of statistics JSON through StatLogUploader. On success it deletes
 * the stored rows up to the batch's maxId; the other outcomes leave the rows in place for a later
 * upload.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;

import com.lordatix.lib_stat.db.helper.StatDataConstructBI;

/**
 * 提交日志，上传成功后清除已上传的日志
 */
public class LogUploadHelper {

    private static LogUploadHelper instance;

    private final Context context;

    private LogUploadHelper(Context context) {
        // The first caller's context is kept for the whole life of the singleton.
        this.context = context;
    }

    public static synchronized LogUploadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogUploadHelper(context);
        }
        return instance;
    }

    /**
     * maxId must be the highest row id included in logJson.
     */
    public void postLog(String logJson, final long maxId) {
        new StatLogUploader(context, new UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onSuccess() {
                // Deleting by id instead of clearing the table keeps any logs inserted while the
                // upload was running.
                StatDataConstructBI.deleteData(maxId);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCancel() {
            }
        }).postLogs(logJson);
    }
}
