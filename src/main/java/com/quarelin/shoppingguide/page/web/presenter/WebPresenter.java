/*
 * Contract for a web page presenter: setup, page load and refresh.
 */
package com.quarelin.shoppingguide.page.web.presenter;

public interface WebPresenter {
    //页面初始化
    void setup();

    //加载页面
    void loadUrl();

    //重新刷新页面
    void reload();

}
