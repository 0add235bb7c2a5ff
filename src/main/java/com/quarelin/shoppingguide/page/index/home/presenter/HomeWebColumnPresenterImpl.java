/*
 * Shows a web column in the view's WebView. initPage enables JavaScript and DOM storage and
 * installs a client that ends the loading states. loadPage opens the column URL or shows the empty
 * state, and reloadUser reloads the current page. The client from initPage must be in place before
 * loadPage for finish and error callbacks to reach the view.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarelin.shoppingguide.page.index.home.IndexHomeWebView;

/**
 * 首页网页分区：在页面的 WebView 中打开分区地址，加载完成或出错时结束刷新
 */
public class HomeWebColumnPresenterImpl implements HomeWebColumnPresenter {

    private final IndexHomeWebView view;

    public HomeWebColumnPresenterImpl(IndexHomeWebView view) {
        this.view = view;
    }

    @Override
    public void initPage() {
        WebView webView = view.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.hideLoading();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures stop refreshing and show an error; a failed
                // subresource, such as one image, leaves the page as it is.
                if (request.isForMainFrame()) {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.showError(String.valueOf(error.getDescription()));
                }
            }
        });
    }

    @Override
    public void loadPage() {
        // A null or empty URL never reaches loadUrl; the empty state is shown instead.
        if (TextUtils.isEmpty(view.getWebUrl())) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.showEmpty();
            return;
        }
        view.showLoading("");
        view.getWebView().loadUrl(view.getWebUrl());
    }

    @Override
    public void reloadUser() {
        view.getWebView().reload();
    }
}
