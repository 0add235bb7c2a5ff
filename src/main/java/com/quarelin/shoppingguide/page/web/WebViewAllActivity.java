/*
 * Hosts a full-screen web page whose setup, loading and retry are handed to a WebViewAllPresenter,
 * while the activity supplies the views, the page intent and the load-status states that the
 * presenter drives. initView sets the title from "intent_title", wires the back area and the retry
 * button, then calls setup before loadUrl so the web view is configured before the first request.
 * The hardware back key walks the web history before leaving, and the web view is destroyed before
 * the base class tears down.
 */
package com.quarelin.shoppingguide.page.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.web.presenter.WebViewAllPresenter;
import com.quarelin.shoppingguide.page.web.presenter.WebViewPresenter;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页（网页可调用原生）：标题栏、加载状态与网页（参数 intent_title、intent_webview_address、intent_type、intentBean）
 */
public class WebViewAllActivity extends BaseActivity implements WebViewAllView {

    /**
     * Created in initPresenter, and used by initView and the retry listener, so it must exist
     * before initView runs.
     */
    private WebViewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewAllPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_web_title)).setText(intent.getStringExtra("intent_title"));
        findViewById(R.id.linear_web_back).setOnClickListener(this);
        // Registered before the first load so that a failure on that load already offers a retry.
        setRetryListener();
        presenter.setup();
        presenter.loadUrl();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_web_back) {
            goBack();
        }
    }

    public View getTitleBar() {
        return findViewById(R.id.layout_title);
    }

    /**
     * Looked up on each call rather than cached; every show and hide method below goes through it.
     */
    private LoadStatusView getLoadStatusView() {
        return findViewById(R.id.load_status_view);
    }

    @Override
    public WebViewAllActivity getAllActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return findViewById(R.id.relative_web_root);
    }

    @Override
    public AdvancedWebView getWebView() {
        return findViewById(R.id.webview_all);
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
        // Retry goes back to the presenter's reload rather than to loadUrl, so it repeats whatever
        // the presenter treats as the current page.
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
