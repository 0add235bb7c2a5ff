package com.lordatix.lib_base;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 上报推送 ClientId 时的系统类型
     */
    public static final String OS_TYPE = "android";
}
