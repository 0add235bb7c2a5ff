/*
 * Generic envelope for an API reply: status, code, msg and a typed data payload, read-only through
 * getters.
 */
package com.lordatix.lib_base.entity;

/**
 * 接口返回的统一结构：status 为 0 表示成功，data 为数据
 */
public class BaseResult<T> {

    /**
     * An absent status stays at the int default 0, which counts as success here, so data may still
     * be null.
     */
    private int status;
    private int code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResult{status=" + status + ", code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
