package com.lordatix.lib_base.entity;

/**
 * 登录事件（EventBus）
 */
public class LoginPoster {
}
