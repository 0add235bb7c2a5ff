/*
 * Looks up each view that WebViewSpeSubActivity marks with @Bind in the given source and stores it
 * in the matching field, then clears those fields again on unbind. bind does findRequiredView
 * followed by castView for every id, and the quoted field name goes into the failure message when
 * a view is missing or has the wrong type. unbind nulls the same eight fields so the activity no
 * longer holds its views.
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

public class WebViewSpeSubActivity$$ViewBinder<T extends WebViewSpeSubActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One View variable is reused for every lookup before being cast to the field's own type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_web_back, "field 'linear_web_back'");
        target.linear_web_back = (LinearLayout) finder.castView(view, R.id.linear_web_back, "field 'linear_web_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_web_title, "field 'tv_web_title'");
        target.tv_web_title = (TextView) finder.castView(view, R.id.tv_web_title, "field 'tv_web_title'");
        view = (View) finder.findRequiredView(source, R.id.linear_web_share, "field 'linear_web_share'");
        target.linear_web_share = (LinearLayout) finder.castView(view, R.id.linear_web_share, "field 'linear_web_share'");
        view = (View) finder.findRequiredView(source, R.id.progress_webview, "field 'progress_webview'");
        target.progress_webview = (ProgressBar) finder.castView(view, R.id.progress_webview, "field 'progress_webview'");
        view = (View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The web view is bound under swipe_target, the id the SwipeToLoadLayout library uses for
        // the content child it pulls, so the web view itself is the refresh target.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'webviewSpeSub'");
        target.webviewSpeSub = (AdvancedWebView) finder.castView(view, R.id.swipe_target, "field 'webviewSpeSub'");
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    }

    @Override
    public void unbind(T target) {
        // Must cover every field that bind sets, or a view reference would outlive the unbinding.
        target.linear_web_back = null;
        target.tv_web_title = null;
        target.linear_web_share = null;
        target.progress_webview = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.webviewSpeSub = null;
        target.layoutTitle = null;
    }
}
