/*
 * Gives a presenter the activity, launch intent, progress bar, refresh layout and web view of a
 * page that also reports list-page loading states.
 */
package com.quarelin.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViewTbAuthView extends ListPageView {

    Activity getActivity();

    Intent getPageIntent();

    ProgressBar getProgressBar();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

}
