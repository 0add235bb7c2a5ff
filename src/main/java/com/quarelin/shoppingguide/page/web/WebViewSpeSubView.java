/*
 * Lets a presenter drive a web sub-page through its activity, launch intent, title, back and share
 * controls, progress bar, refresh layout and web view. This comes alongside the loading states
 * inherited from ListPageView.
 */
package com.quarelin.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViewSpeSubView extends ListPageView {

    Activity getActivity();

    Intent getPageIntent();

    TextView getTitleView();

    LinearLayout getBackView();

    LinearLayout getShareView();

    ProgressBar getProgressBar();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

}
