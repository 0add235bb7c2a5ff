/*
 * Page parameters carried between screens; Serializable so the bean can travel as a serializable
 * Intent or Bundle extra.
 */
package com.lordatix.lib_base.entity;

import java.io.Serializable;

/**
 * 页面跳转时携带的参数（intentBean）：标题、埋点路由，回到首页时的跳转类型与地址
 */
public class IntentDataBean implements Serializable {

    private String title;
    /**
     * eventRoute has a setter but no getter in this class, while the other three fields are
     * read-only.
     */
    private String eventRoute;
    private int type;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
