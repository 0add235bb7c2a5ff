/*
 * A WebView subclass that only passes the context and XML attributes to WebView, so it can be
 * inflated from a layout.
 */
package com.quarelin.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 首页网页分区的 WebView
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
