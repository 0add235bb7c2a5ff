/*
 * Shows a web page with a title bar, a progress bar, pull-to-refresh and a load-status view,
 * acting as the WebViewShareView from which a WebViewNativePresenter reads its widgets and the
 * page intent. initView fills the title from "intent_title", wires back, refresh and retry, then
 * calls setup before loadUrl. Pull-to-refresh and the retry button both lead to presenter.reload.
 * The back key steps through web history before leaving, and the web view is destroyed before the
 * base class tears down.
 */
package com.quarelin.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.web.presenter.NativeWebViewPresenter;
import com.quarelin.shoppingguide.page.web.presenter.WebViewNativePresenter;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页（淘宝页面、邀请页等）：标题栏、进度、加载状态与下拉刷新（参数 intent_title、intent_webview_address、intent_type、intentBean）
 */
public class WebViewNativeActivity extends BaseActivity implements WebViewShareView, OnRefreshListener {

    /**
     * Held through the NativeWebViewPresenter interface and set in initPresenter; initView,
     * onRefresh and the retry listener all depend on it being set first.
     */
    private NativeWebViewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_native;
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewNativePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set once here from the intent; no later title change happens in this class.
        getTitleView().setText(intent.getStringExtra("intent_title"));
        getBackView().setOnClickListener(this);
        // A pull-down gesture calls onRefresh on this activity, which reloads through the
        // presenter.
        getSwipeLayout().setOnRefreshListener(this);
        setRetryListener();
        presenter.setup();
        presenter.loadUrl();
    }

    @Override
    public void onClick(View v) {
        // Only the back area gets a click listener in this class; the share and close views are
        // only exposed through their getters.
        if (v.getId() == R.id.linear_web_back) {
            goBack();
        }
    }

    @Override
    public void onRefresh() {
        // The presenter is expected to end the refresh animation; this method does not stop it
        // itself.
        presenter.reload();
    }

    private LoadStatusView getLoadStatusView() {
        return findViewById(R.id.load_status_view);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_web_title);
    }

    @Override
    public LinearLayout getBackView() {
        return findViewById(R.id.linear_web_back);
    }

    @Override
    public LinearLayout getShareView() {
        return findViewById(R.id.linear_web_share);
    }

    @Override
    public LinearLayout getCloseView() {
        return findViewById(R.id.linear_web_close);
    }

    @Override
    public TextView getSubtitleView() {
        return findViewById(R.id.tv_web_subtitle);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return findViewById(R.id.linear_web_header);
    }

    @Override
    public ImageView getLogoView() {
        return findViewById(R.id.image_web_logo);
    }

    @Override
    public ProgressBar getProgressBar() {
        return findViewById(R.id.progress_webview);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public AdvancedWebView getWebView() {
        // The web view is the child with id swipe_target, the scrolling target that
        // SwipeToLoadLayout looks for.
        return findViewById(R.id.swipe_target);
    }

    @Override
    public void showLoading(String msg) {
        getLoadStatusView().showLoading();
    }

    @Override
    public void hideLoading() {
        getLoadStatusView().showContent();
    }

    @Override
    public void showError(Throwable e) {
        getLoadStatusView().showError();
    }

    @Override
    public void showEmpty() {
        getLoadStatusView().showEmpty();
    }

    @Override
    public void setRetryListener() {
        getLoadStatusView().setRetryClickListener(v -> presenter.reload());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the web view has history; otherwise the base class
        // handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the web view is released while the activity is still
        // alive.
        getWebView().destroy();
        super.onDestroy();
    }
}
