/*
 * Hosts a web page with a title taken from the launch intent, a back button, pull-to-refresh and a
 * load-status overlay. It delegates setup and URL loading to a WebPresenter built in
 * initPresenter. initView reads the title, wires the listeners and the retry action, then calls
 * setup and loadUrl on the presenter. Back presses walk the web history first and close the page
 * once it is empty, and onDestroy destroys the web view.
 */
package com.quarelin.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.web.presenter.WebPresenter;
import com.quarelin.shoppingguide.page.web.presenter.WebViewTbAuthPresenterImpl;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import im.delight.android.webview.AdvancedWebView;

public class WebViewTbAuthActivity extends BaseActivity implements
        View.OnClickListener,
        OnRefreshListener,
        WebViewTbAuthView {
    @Bind(R.id.linear_left_back)
    LinearLayout linearWebBack;
    @Bind(R.id.tv_top_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_ad)
    ProgressBar progressWebViewAd;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    AdvancedWebView webviewNative;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Created in initPresenter; initView and onRefresh call it, so it must exist before either
     * runs.
     */
    private WebPresenter presenter;

    /*标题*/
    private String title = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_tb_auth;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the "Title" default with the intent_title extra. If the extra is absent,
        // getStringExtra returns null and the title view shows empty text.
        title = intent.getStringExtra("intent_title");
        tvWebTitle.setText(title);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        linearWebBack.setOnClickListener(this);
        setRetryListener();
        // setup is called before the first loadUrl, the same order as the other web page.
        presenter.setup();
        presenter.loadUrl();
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewTbAuthPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webviewNative.destroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls to default and
        // is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                //返回
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }
    /**
     * Pull-to-refresh loads the URL again through the presenter rather than reloading the web
     * view.
     */
    @Override
    public void onRefresh() {
        presenter.loadUrl();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webviewNative;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressWebViewAd;
    }

    @Override
    public void goBack() {
        this.finish();
    }

    /**
     * Each state callback switches the LoadStatusView and is skipped if that field is null.
     */
    @Override
    public void showLoading(String message) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable exception) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry reloads the web view's current page directly, without the presenter.
            loadStatusView.setRetryClickListener(v->{
                webviewNative.reload();
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the web view has history; with none, super handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewNative.canGoBack()) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void handleBack() {
        // Reached only after onKeyDown saw canGoBack true, so the finish branch runs only if the
        // history vanished in between.
        if (webviewNative.canGoBack()) {
            webviewNative.goBack();
        } else {
            goBack();
        }
    }
}
