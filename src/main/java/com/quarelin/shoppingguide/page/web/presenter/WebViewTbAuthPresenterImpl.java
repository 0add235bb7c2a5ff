/*
 * Configures and drives the web view of the Taobao authorization page for a WebViewTbAuthView: a
 * custom user agent, JavaScript and DOM storage, plus clients that map page start, finish, error
 * and progress onto the progress bar, swipe refresh and load-status states. The pageError flag is
 * cleared on each start and set on error, so a failed page keeps its error view when it finishes.
 * loadUrl syncs cookies for the address before loading it, and reload repeats the current page.
 */
package com.quarelin.shoppingguide.page.web.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarelin.shoppingguide.page.web.WebViewTbAuthView;
import com.quarelin.shoppingguide.util.web.UrlUtil;

/**
 * 淘宝授权页：加载服务端给出的授权地址（intent_webview_address），进度、加载中、出错与刷新
 */
public class WebViewTbAuthPresenterImpl implements WebPresenter {

    private final WebViewTbAuthView view;
    private final Context context;
    /**
     * Read once at construction; loadUrl always loads this address, whereas reload repeats the
     * page currently shown.
     */
    private final String address;
    private boolean pageError;

    public WebViewTbAuthPresenterImpl(WebViewTbAuthView view) {
        this.view = view;
        context = view.getActivity().getApplicationContext();
        address = view.getPageIntent().getStringExtra("intent_webview_address");
    }

    @Override
    public void setup() {
        WebSettings settings = view.getWebView().getSettings();
        settings.setUserAgentString(UrlUtil.getUserAgent(context, settings.getUserAgentString()));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Reset at each start so that an earlier error does not block the content view for
                // this load.
                pageError = false;
                view.getProgressBar().setVisibility(View.VISIBLE);
                view.showLoading("");
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                view.getProgressBar().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // After an error, onPageFinished still runs; this check keeps hideLoading from
                // replacing the error view.
                if (!pageError) {
                    view.hideLoading();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                pageError = true;
                view.showError(null);
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
            }
        });
    }

    @Override
    public void loadUrl() {
        // Cookies are synced before the load so that the first request carries them.
        UrlUtil.syncCookie(context, address);
        view.getWebView().loadUrl(UrlUtil.formatUrl(address));
    }

    @Override
    public void reload() {
        view.getWebView().reload();
    }
}
