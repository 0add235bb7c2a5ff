/*
 * Holds the status code of a successful API answer, which is 0.
 */
package com.quarelin.shoppingguide.constant;

/**
 * 接口返回状态
 */
public class ApiStatus {

    public static final int SUCCESS = 0;
}
