/*
 * Contract for a web page that can be shared. It extends the list-page loading states with
 * accessors for the activity, launch intent, header widgets, progress bar, pull-to-refresh layout
 * and web view. A presenter written against it can drive such a page without depending on a
 * concrete activity class.
 */
package com.quarelin.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

import im.delight.android.webview.AdvancedWebView;

public interface WebViewShareView extends ListPageView {

    Activity getActivity();

    Intent getPageIntent();

    TextView getTitleView();

    LinearLayout getBackView();

    LinearLayout getShareView();

    LinearLayout getCloseView();

    TextView getSubtitleView();

    LinearLayout getHeaderLayout();

    ImageView getLogoView();

    ProgressBar getProgressBar();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

}
