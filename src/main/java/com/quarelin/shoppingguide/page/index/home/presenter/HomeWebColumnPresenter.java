/*
 * Declares setting up the column WebView, loading its URL and reloading it when the user changes.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

public interface HomeWebColumnPresenter {

    /**
     * 设置网页
     */
    void initPage();

    /**
     * 加载分区地址
     */
    void loadPage();

    /**
     * 登录用户变化
     */
    void reloadUser();
}
