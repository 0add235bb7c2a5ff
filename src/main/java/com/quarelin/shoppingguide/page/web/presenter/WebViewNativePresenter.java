/*
 * Drives a WebView page that has a progress bar, a pull-to-refresh layout, a header logo and an
 * optional close button, all taken from the view. The constructor reads the address, the type and
 * an optional IntentDataBean from the intent. setup fills the title bar from the bean, sets the
 * user agent and JavaScript, registers a JS bridge and installs navigation and chrome clients.
 * loadUrl picks the header logo by type, hides the header and loads the address. The clients share
 * pageError to keep the error view after a failed main-frame load, and fullscreen video goes into
 * a black container on the decor view.
 */
package com.quarelin.shoppingguide.page.web.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.quarelin.shoppingguide.page.web.WebViewShareView;
import com.quarelin.shoppingguide.util.PageTrackUtils;
import com.quarelin.shoppingguide.util.jump.detail.GoodsJumpUtils;
import com.quarelin.shoppingguide.util.web.UrlUtil;
import com.quarelin.shoppingguide.util.jsbridge.JSBridge;
import com.quarelin.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.quarelin.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.log.AppLogger;

public class WebViewNativePresenter implements NativeWebViewPresenter {

    private WebViewShareView view;
    private Activity activity;
    private Context context;

    private String address;
    private int type;

    private WebSettings settings;

    /**
     * Set by a main-frame load error and cleared when the next page starts; onPageFinished hides
     * the loading view only while it is false.
     */
    private boolean pageError = false;

    private IntentDataBean intentBean;

    /**
     * type falls back to 30000 when absent, and intentBean stays null when the intent carries
     * none, which leaves the title bar untouched.
     */
    public WebViewNativePresenter(WebViewShareView view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = view.getActivity().getApplicationContext();
        address = view.getPageIntent().getStringExtra("intent_webview_address");
        type = view.getPageIntent().getIntExtra("intent_type", 30000);
        intentBean = (IntentDataBean) view.getPageIntent().getSerializableExtra("intentBean");
    }

    /**
     * 初始化titile
     */
    private void initTitleBar() {
        // With no bean, the close view and subtitle keep their layout defaults. With a bean, the
        // close view is shown, the subtitle takes the bean's title, and a click hands the bean to
        // GoodsJumpUtils.jump.
        if (intentBean != null) {
            view.getCloseView().setVisibility(View.VISIBLE);
            // Any throwable from reading or setting the title is swallowed, so the click handler
            // below is still installed.
            try {
                String title = intentBean.getTitle();
                view.getSubtitleView().setText(title);
            } catch (Throwable e) {
            }

            view.getCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsJumpUtils.jump(intentBean, activity);
                }
            });
        }
    }

    @Override
    public void setup() {
        initTitleBar();
        settings = view.getWebView().getSettings();
        // UA
        settings.setUserAgentString(UrlUtil.getUserAgent(context, settings.getUserAgentString()));
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        view.getWebView().setWebViewClient(new WebViewClient() {

            /**
             * 加载含有link的网页，如链接到其他应用
             * */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Routing is by scheme prefix: tel: opens the dialer, http and https load in this
                // WebView, and other schemes go to any app that can view them; launch failures are
                // only logged.
                if (url.startsWith("tel:")) {//拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        AppLogger.log("WebViewAcNativePresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {//链接
                    webView.loadUrl(url);
                } else {//其他
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    AppLogger.log("WebViewAcNativePresenter--initWebView--shouldOverrideUrlLoading-intent-Scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        AppLogger.log("WebViewAcNativePresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                }
                // The method returns true for every URL, so the WebView never navigates on its own
                // and web links load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // At each page start, the progress bar is shown and the URL is passed to
                // PageTrackUtils together with the page type, the WebView and the header layout.
                // The error flag is cleared before the loading view appears.
                WebViewNativePresenter.this.view.getProgressBar().setVisibility(View.VISIBLE);
                PageTrackUtils.trackPage(activity, url, type, WebViewNativePresenter.this.view.getWebView(), WebViewNativePresenter.this.view.getHeaderLayout(), 0);
                pageError = false;
                WebViewNativePresenter.this.view.showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for failed loads too, so the progress bar is hidden and the refresh
                // spinner is stopped either way, while the loading view is hidden only when no
                // error was recorded.
                WebViewNativePresenter.this.view.getProgressBar().setVisibility(View.GONE);
                if (!pageError) {//未出现错误页面
                    WebViewNativePresenter.this.view.hideLoading();
                }
                WebViewNativePresenter.this.view.getSwipeLayout().setRefreshing(false);
                AppLogger.log("WebViewAcNativePresenter---onPageFinished-->");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load runs onPageStarted, then this callback, then onPageFinished, which
                // sees pageError true and leaves the error view up.
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebViewNativePresenter.this.view.showError(null);
                pageError = true;
                AppLogger.log("WebViewAcNativePresenter---onReceivedError-->");
            }

            /**
             * 页面获取资源错误
             * */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures such as a broken image are ignored; only main-frame errors
                // replace the page with the error view.
                if (!request.isForMainFrame()) return;
                WebViewNativePresenter.this.view.showError(null);
                pageError = true;
                AppLogger.log("WebViewAcNativePresenter---onReceivedError-->");
            }
        });
        view.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Feeds the WebView's 0 to 100 load progress straight into the progress bar.
                WebViewNativePresenter.this.view.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Unlike WebViewAllPresenter, this presenter does not use the page title; only the
                // base class receives it.
                super.onReceivedTitle(webView, title);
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
    }

    @Override
    public void loadUrl() {
        // Only types 30001 to 30004 set a logo; any other type, including the default 30000,
        // leaves the logo view as it is.
        if (type == 30001) {
            ImageLoader.loadImageRes(context, R.drawable.mine_cart, view.getLogoView());
        } else if (type == 30002) {
            ImageLoader.loadImageRes(context, R.drawable.mine_order, view.getLogoView());
        } else if (type == 30003) {
            ImageLoader.loadImageRes(context, R.drawable.mine_logistics, view.getLogoView());
        } else if (type == 30004) {
            ImageLoader.loadImageRes(context, R.drawable.mine_return, view.getLogoView());
        }
        // The header layout is hidden on every call, whatever the type, before the formatted
        // address starts loading.
        view.getHeaderLayout().setVisibility(View.GONE);
        view.getWebView().loadUrl(UrlUtil.formatUrl(address));
    }

    @Override
    public void reload() {
        // Reloads the WebView's current page, which may differ from the stored address after link
        // navigation.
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
        // Only one fullscreen view is shown at a time; a second request is refused by reporting it
        // hidden to its own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The cast relies on the decor view being a FrameLayout; the black container is laid over
        // all window content at match-parent size.
        FrameLayout decor = (FrameLayout) this.view.getActivity().getWindow().getDecorView();
        customViewContainer = new WebViewNativePresenter.WebViewNativeFullscreenContainer(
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
        FrameLayout decor = (FrameLayout) this.view.getActivity().getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // The callback is told only after the container is removed; with nothing shown the early
        // return makes a repeated hide do nothing.
        customViewCallback.onCustomViewHidden();
    }

    /**
     * WebView加载视频
     */
    static class WebViewNativeFullscreenContainer extends FrameLayout {

        public WebViewNativeFullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps input on the fullscreen video from reaching the page
            // underneath.
            return true;
        }
    }

}
