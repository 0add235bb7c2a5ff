/*
 * Keeps the upload endpoint, timeout, retry count and payload keys for statistics uploads.
 */
package com.lordatix.lib_stat.config;

/**
 * 数据上传url配置
 */
public class StatUrlConfig {

    // 数据上传URL
    public static final String SEND_POINT_URL = "http://stats.example/sendPoint";

    public static final String DEFAULT_SEND_POINT_URL = "http://stats.example/sendPoint";

    public static final int TIMEOUT_MS = 50000;
    public static final int MAX_RETRY_COUNT = 3;

    public static final String LOG_KEY = "log";
    public static final String DATA_KEY = "data";

    /**
     * This value is mutable: StatSdk.setUploadPolicy may replace it. Each uploader copies it in
     * its constructor, so later changes do not reach existing uploaders.
     */
    public static String sendPointUrl = StatUrlConfig.SEND_POINT_URL;

    private StatUrlConfig() {
    }
}
