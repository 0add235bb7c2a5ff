/*
 * Lists what a web page screen exposes: its host activity, its launch intent, a tag setter and the
 * AdvancedWebView it shows.
 */
package com.quarelin.shoppingguide.page.tkt;

import android.app.Activity;
import android.content.Intent;

import im.delight.android.webview.AdvancedWebView;

/**
 * 加载网页的页面
 */
public interface WebLoadView {

    Activity getHostActivity();

    Intent getPageIntent();

    void setPageTag(String tag);

    AdvancedWebView getWebView();
}
