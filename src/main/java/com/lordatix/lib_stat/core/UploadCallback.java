package com.lordatix.lib_stat.core;

/**
 * 上传回调接口
 */
public interface UploadCallback {

    /**
     * 开始
     */
    void onStart();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure();

    /**
     * 取消
     */
    void onCancel();
}
