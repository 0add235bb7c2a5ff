/*
 * Read-only data for the home top bar: search hint, sign-in flag, unread count and floating image.
 */
package com.lordatix.lib_base.entity;

/**
 * 首页顶部栏：搜索提示、今日是否已签到、未读消息数，浮动广告图
 */
public class HomeTopInfo {

    private String searchHint;
    /**
     * isSign is an int flag, not a boolean; a reply that omits it leaves 0.
     */
    private int isSign;
    private int msgCount;
    private String floatImg;

    public String getSearchHint() {
        return searchHint;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getFloatImg() {
        return floatImg;
    }
}
