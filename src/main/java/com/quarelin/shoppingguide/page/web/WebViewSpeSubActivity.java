/*
 * Shows a web page in an AdvancedWebView with a title bar, share button, pull-to-refresh and a
 * load-status overlay, and leaves loading to a WebViewLifecyclePresenter. initView needs both the
 * presenter from initPresenter and the fields filled by ButterKnife.bind. It wires the listeners,
 * then asks the presenter to set up and load the URL. Pull-to-refresh reloads through the
 * presenter, while the overlay's retry reloads the web view directly. The back key walks the web
 * history before closing the page, and onDestroy destroys the web view.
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
import com.quarelin.shoppingguide.page.web.presenter.WebViewLifecyclePresenter;
import com.quarelin.shoppingguide.page.web.presenter.WebViewSpeSubPresenterImpl;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import im.delight.android.webview.AdvancedWebView;

public class WebViewSpeSubActivity extends BaseActivity implements
        View.OnClickListener,
        OnRefreshListener, WebViewSpeSubView {

    @Bind(R.id.linear_web_back)
    LinearLayout linear_web_back;
    @Bind(R.id.linear_web_share)
    LinearLayout linear_web_share;
    @Bind(R.id.progress_webview)
    ProgressBar progress_webview;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    AdvancedWebView webviewSpeSub;
    @Bind(R.id.tv_web_title)
    TextView tv_web_title;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * Assigned in initPresenter; initView and onRefresh call it, so it is null until initPresenter
     * has run.
     */
    private WebViewLifecyclePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_spe_sub;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linear_web_back.setOnClickListener(this);
        linear_web_share.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Retry on the status overlay reloads the current page in the web view, bypassing the
        // presenter.
        setRetryListener();
        StatusBarUtil.adjustTitleBar(this, layoutTitle, false);
        // The presenter is set up first, then asked for the first load.
        presenter.setup();
        presenter.loadUrl();
    }

    @Override
    public void initPresenter() {
        presenter = new WebViewSpeSubPresenterImpl(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then ButterKnife.bind fills every @Bind field through the
        // generated binder; until then those fields are null.
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the web view after the base teardown so it stops work and releases its
        // resources.
        webviewSpeSub.destroy();
    }


    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_web_back:
                //返回
                goBack();
                break;
            // Sends the web view's current URL as plain text through the system chooser, titled
            // with whatever the title view shows at that moment.
            case R.id.linear_web_share:
                //分享
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, webviewSpeSub.getUrl()), tv_web_title.getText()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the presenter's load path again, not webview.reload.
        presenter.loadUrl();
    }


    @Override
    public void goBack() {
        // The title bar's back button and handleBack both end here; this closes the page without
        // stepping through web history.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the web view has history. Otherwise it falls through to
        // super, so with an empty history the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewSpeSub.canGoBack()) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void handleBack() {
        // Rechecks null and history itself. With no history it finishes the page, just like the
        // title bar's back button.
        if (webviewSpeSub != null && webviewSpeSub.canGoBack()) {
            webviewSpeSub.goBack();
        } else {
            goBack();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        // Returns the intent field kept by the base activity; initIntentData here reads nothing
        // from it.
        return intent;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webviewSpeSub;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progress_webview;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public TextView getTitleView() {
        return tv_web_title;
    }

    @Override
    public LinearLayout getBackView() {
        return linear_web_back;
    }

    @Override
    public LinearLayout getShareView() {
        return linear_web_share;
    }

    /**
     * Each loading-state callback maps onto the LoadStatusView and does nothing if that field is
     * null, as it is after unbind.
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
            // Hiding the loader means switching the overlay to show the content.
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable exception) {
        // The exception is not shown; only the generic error state is.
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
            loadStatusView.setRetryClickListener(v->{
                webviewSpeSub.reload();
            });
        }
    }
}
