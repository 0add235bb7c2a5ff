/*
 * Declares what a presenter can pull from a web page that also reports list-page loading states:
 * the hosting WebViewAllActivity, its launch intent, root layout and AdvancedWebView.
 */
package com.quarelin.shoppingguide.page.web;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.quarelin.shoppingguide.page.list.state.ListPageView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViewAllView extends ListPageView {

    /**
     * 获取 Activity
     */
    WebViewAllActivity getAllActivity();

    /**
     * 获取 Intent
     */
    Intent getPageIntent();

    /**
     * 获取页面根布局
     */
    RelativeLayout getRootLayout();

    /**
     * 获取 WebView
     */
    AdvancedWebView getWebView();

}
