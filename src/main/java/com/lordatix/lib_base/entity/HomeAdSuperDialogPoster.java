package com.lordatix.lib_base.entity;

/**
 * EventBus 事件：首页显示广告弹层
 */
public class HomeAdSuperDialogPoster {
}
