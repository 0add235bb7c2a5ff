/*
 * Contract with setup, load and reload steps; WebViewNativePresenter implements it.
 */
package com.quarelin.shoppingguide.page.web.presenter;

public interface NativeWebViewPresenter {
    //页面初始化
    void setup();

    //加载
    void loadUrl();

    //重新加载
    void reload();
}
