/*
 * Configures and drives the web view of a topic page for a WebViewSpeSubView. setup sets the
 * starting title, a custom user agent, JavaScript and DOM storage, and installs clients that map
 * page events onto the view's progress bar, swipe refresh and load-status states. A shared
 * pageError flag, cleared at each page start and set on error, keeps onPageFinished from replacing
 * the error state with content. loadUrl syncs cookies for the address and then loads its formatted
 * form, while reload and release act on whatever page is current.
 */
package com.quarelin.shoppingguide.page.web.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarelin.shoppingguide.page.web.WebViewSpeSubView;
import com.quarelin.shoppingguide.util.web.UrlUtil;

/**
 * 专题网页：标题（intent_title，随后为网页标题）、加载地址（intent_webview_address），进度、加载中、出错与刷新
 */
public class WebViewSpeSubPresenterImpl implements WebViewLifecyclePresenter {

    private final WebViewSpeSubView view;
    /**
     * The application context, not the activity, is kept for building the user agent and syncing
     * cookies.
     */
    private final Context context;
    /**
     * Read once at construction; loadUrl always loads this address, whereas reload repeats the
     * page currently shown.
     */
    private final String address;
    private boolean pageError;

    public WebViewSpeSubPresenterImpl(WebViewSpeSubView view) {
        this.view = view;
        context = view.getActivity().getApplicationContext();
        address = view.getPageIntent().getStringExtra("intent_webview_address");
    }

    @Override
    public void setup() {
        view.getTitleView().setText(view.getPageIntent().getStringExtra("intent_title"));
        WebSettings settings = view.getWebView().getSettings();
        settings.setUserAgentString(UrlUtil.getUserAgent(context, settings.getUserAgentString()));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Reset at each start so that an error from an earlier load does not block the
                // content view for this one.
                pageError = false;
                view.getProgressBar().setVisibility(View.VISIBLE);
                view.showLoading("");
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                view.getProgressBar().setVisibility(View.GONE);
                // Ends the pull-to-refresh animation whether the load succeeded or failed.
                view.getSwipeLayout().setRefreshing(false);
                // Without this check a failed page would still finish and call hideLoading, hiding
                // the error view: an error sets pageError to true, so the finish leaves the error
                // state in place.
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

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Empty titles are skipped, so the intent title stays until the page reports a
                // real one.
                if (!TextUtils.isEmpty(title)) {
                    view.getTitleView().setText(title);
                }
            }
        });
    }

    @Override
    public void loadUrl() {
        // Cookies are synced before loadUrl so that the first request already carries them.
        UrlUtil.syncCookie(context, address);
        view.getWebView().loadUrl(UrlUtil.formatUrl(address));
    }

    @Override
    public void reload() {
        view.getWebView().reload();
    }

    /**
     * 停止加载网页
     */
    @Override
    public void release() {
        view.getWebView().stopLoading();
    }
}
