/*
 * Fills WebViewTbAuthActivity's six @Bind fields from the source by id and clears them on unbind.
 * Each lookup is findRequiredView then castView. The quoted field name ends up in the error raised
 * when the view is missing or of the wrong type.
 */
package com.quarelin.shoppingguide.page.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import im.delight.android.webview.AdvancedWebView;

public class WebViewTbAuthActivity$$ViewBinder<T extends WebViewTbAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Back button and title use the top-bar ids linear_left_back and tv_top_title, so field
        // names and ids differ here.
        view = (View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearWebBack'");
        target.linearWebBack = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linearWebBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tvWebTitle'");
        target.tvWebTitle = (TextView) finder.castView(view, R.id.tv_top_title, "field 'tvWebTitle'");
        view = (View) finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        target.progressWebViewAd = (ProgressBar) finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        view = (View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The web view sits under swipe_target, the id SwipeToLoadLayout uses for its pulled
        // content child.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'webviewNative'");
        target.webviewNative = (AdvancedWebView) finder.castView(view, R.id.swipe_target, "field 'webviewNative'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the six fields bind set, so no view reference remains after unbinding.
        target.linearWebBack = null;
        target.tvWebTitle = null;
        target.progressWebViewAd = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.webviewNative = null;
    }
}
