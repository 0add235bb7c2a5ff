/*
 * Drives a WebView page from the extras of the launching intent. The constructor reads the address
 * and title and styles the title bar. setup configures the WebView settings, registers a JS bridge
 * and installs a navigation client and a chrome client; loadUrl or reload then load the page. Both
 * clients share the pageError flag, so a failed main-frame load keeps the error view showing
 * instead of having it hidden when loading ends. The chrome client also restyles the title bar
 * from each page title and moves fullscreen video into a black container on the window's decor
 * view.
 */
package com.quarelin.shoppingguide.page.web.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.web.WebViewAllActivity;
import com.quarelin.shoppingguide.page.web.WebViewAllView;
import com.quarelin.shoppingguide.util.web.UrlUtil;
import com.quarelin.shoppingguide.util.jsbridge.JSBridge;
import com.quarelin.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.quarelin.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.util.StatusBarUtil;

public class WebViewAllPresenter implements WebViewPresenter {

    private WebViewAllActivity activity;
    private WebViewAllView view;
    private Context context;

    private String address, title;
    private int type;

    private WebSettings settings;

    /**
     * Set by a main-frame load error and cleared when the next page starts; onPageFinished and
     * onReceivedTitle read it so that they hide the loading view only after a clean load.
     */
    private boolean pageError = false;

    private IntentDataBean intentBean;

    /**
     * type falls back to 30000 when the extra is absent, and the title bar is styled from the
     * intent title before any page has loaded.
     */
    public WebViewAllPresenter(WebViewAllView view) {
        this.view = view;
        this.activity = view.getAllActivity();
        this.context = view.getAllActivity().getApplicationContext();
        address = view.getPageIntent().getStringExtra("intent_webview_address");
        type = view.getPageIntent().getIntExtra("intent_type", 30000);
        title = view.getPageIntent().getStringExtra("intent_title");
        updateTitleBar(title);
        intentBean = (IntentDataBean) view.getPageIntent().getSerializableExtra("intentBean");
    }


    @Override
    public void setup() {
        view.getWebView().setVerticalScrollBarEnabled(false);
        settings = view.getWebView().getSettings();
        // UA
        settings.setUserAgentString(UrlUtil.getUserAgent(context, settings.getUserAgentString()));
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);

        // 开启file协议
        settings.setAllowFileAccess(true);

        settings.setSupportZoom(false); // 设置是否支持变焦

        settings.setUseWideViewPort(true); // 这个很关键-viewport属性-宽指向列宽自动调整
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        JSBridge.register(activity, "bridge", BridgeImpl.class);

        view.getWebView().setWebViewClient(new WebViewClient() {

            /**
             * 加载含有link的网页，如链接到其他应用
             * */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link the page follows first passes its URL to UrlUtil.syncCookie, as the
                // start address does in setup, loadUrl and reload.
                UrlUtil.syncCookie(context, url);
                // Routing is by scheme prefix: tel: opens the dialer with the number filled in,
                // http and https stay in this WebView, and any other scheme is handed to whatever
                // app can view it.
                if (url.startsWith("tel:")) {//拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    // startActivity may throw, for example when no app handles the intent; the
                    // throwable is only logged and the page stays where it is.
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        AppLogger.log("WebViewNativeAcPresenter-initWebView-shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {//链接
                    webView.loadUrl(url);
                } else {//其他
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    AppLogger.log("WebViewNativeAcPresenter-initWebView-shouldOverrideUrlLoading-intent-Scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        AppLogger.log("WebViewNativeAcPresenter-initWebView-shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                }
                // The method returns true for every URL, so the WebView never navigates on its own
                // and each branch above decides what happens, including the explicit loadUrl for
                // web links.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The error flag is cleared at each page start, so an error on the previous page
                // does not stop the loading view from being hidden for this one.
                WebViewAllPresenter.this.view.showLoading("");
                pageError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!pageError) {//未出现错误页面
                    WebViewAllPresenter.this.view.hideLoading();
                }
            }

            // A failed load runs onPageStarted, then this callback, which shows the error view and
            // sets the flag, then onPageFinished, which sees pageError true and leaves the error
            // view showing.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebViewAllPresenter.this.view.showError(null);
                pageError = true;
            }

            /**
             * 页面获取资源错误
             * */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other sub-resources are ignored, so one broken
                // asset does not replace a page that otherwise loaded.
                if (!request.isForMainFrame()) return;
                WebViewAllPresenter.this.view.showError(null);
                pageError = true;
            }
        });


        view.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A title can arrive before onPageFinished, so the loading view may be hidden as
                // soon as the page has a title, but again only if no error was recorded.
                if (!pageError) {
                    WebViewAllPresenter.this.view.hideLoading();
                }
                AppLogger.log("WebViewAllAcPresenter-setWebChromeClient----title->" + title);
                updateTitleBar(title);
            }

            /**
             * 视频加载进度view
             */
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            /**
             * 网页中加载视频，全屏时显示
             * */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {//全屏播放时调用
                showCustomView(view, callback);
            }

            /**
             * 网页中加载视频，退出全屏时调用
             * */
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        UrlUtil.syncCookie(context, address);
    }

    /**
     * Chooses the title-bar background and status-bar text by comparing the title with three
     * string resources. Only the crazy-sort title gets the drawable background with light
     * status-bar text; the cut-time title, the help-center title and any other title all get a
     * white bar with dark text.
     */
    public void updateTitleBar(String title) {
        // A null or empty title returns at once, so a page with no title keeps the style set from
        // the intent title.
        if (TextUtils.isEmpty(title)) return;
        if (TextUtils.equals(activity.getString(R.string.app_title_crazy_sort_), title)) {
            activity.getTitleBar().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_norm_title_bac));
            StatusBarUtil.setStatusBarLightText(activity);
        } else if (TextUtils.equals(activity.getString(R.string.app_title_cut_time), title)) {
            activity.getTitleBar().setBackgroundColor(Color.WHITE);
            StatusBarUtil.setStatusBarDarkText(activity);
        } else if (TextUtils.equals(activity.getString(R.string.app_title_help_center), title)) {
            activity.getTitleBar().setBackgroundColor(Color.WHITE);
            StatusBarUtil.setStatusBarDarkText(activity);
        } else {
            activity.getTitleBar().setBackgroundColor(Color.WHITE);
            StatusBarUtil.setStatusBarDarkText(activity);
        }
    }

    @Override
    public void loadUrl() {
        AppLogger.log("WebViewAllAcPresenter---loadUrl--address-->" + address);
        UrlUtil.syncCookie(context, address);
        view.getWebView().loadUrl(UrlUtil.formatUrl(address));

    }

    @Override
    public void reload() {
        AppLogger.log("WebViewAllAcPresenter---loadUrl--address-->" + address);
        UrlUtil.syncCookie(context, address);
        // Reloads whatever the WebView currently shows, which may be a page reached by a link
        // rather than the stored address; only the cookie call uses the stored address.
        view.getWebView().reload();
    }

    /**
     * WebView加载视频
     */
    private static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view is shown at a time: a second request is refused by telling its
        // callback that the view is already hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The cast relies on the decor view being a FrameLayout; the container is laid over all
        // window content at match-parent size.
        FrameLayout decor = (FrameLayout) this.view.getAllActivity().getWindow().getDecorView();
        customViewContainer = new WebViewAllPresenter.WebViewAllFullscreenContainer(
                context);
        customViewContainer.addView(view, fullScreenParams);
        decor.addView(customViewContainer, fullScreenParams);
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        FrameLayout decor = (FrameLayout) this.view.getAllActivity().getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // The callback is told only after the container has left the window; with nothing shown
        // the early return makes a repeated hide do nothing.
        customViewCallback.onCustomViewHidden();
    }

    /**
     * WebView加载视频
     */
    static class WebViewAllFullscreenContainer extends FrameLayout {

        public WebViewAllFullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps on the fullscreen video from reaching the page
            // underneath.
            return true;
        }
    }

}
