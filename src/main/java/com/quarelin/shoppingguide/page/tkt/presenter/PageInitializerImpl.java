/*
 * Reads the web address, tag and a serializable bean from the host page's intent during
 * construction, and pushes the tag back to the view. On init it syncs cookies for that address and
 * then loads the formatted URL into the view's WebView.
 */
package com.quarelin.shoppingguide.page.tkt.presenter;

import android.app.Activity;
import android.content.Context;

import com.lordatix.lib_base.entity.IntentDataBean;
import com.quarelin.shoppingguide.page.tkt.WebLoadView;
import com.quarelin.shoppingguide.util.web.UrlUtil;

public class PageInitializerImpl implements PageInitializer {

    private WebLoadView view;
    private Context appContext;

    private String webAddress;
    private String tag;
    private Activity activity;
    private IntentDataBean intentBean;

    public PageInitializerImpl(WebLoadView view) {
        this.view = view;
        activity = view.getHostActivity();
        appContext = view.getHostActivity().getApplicationContext();
        webAddress = view.getPageIntent().getStringExtra("intent_webview_address");
        tag = view.getPageIntent().getStringExtra("intent_tag");
        view.setPageTag(tag);
        intentBean = (IntentDataBean) view.getPageIntent().getSerializableExtra("intentBean");
    }

    @Override
    public void init() {
        // This runs before loadUrl. The cookie sync gets the raw address, while only the load uses
        // the formatted form.
        UrlUtil.syncCookie(appContext, webAddress);
        view.getWebView().loadUrl(UrlUtil.formatUrl(webAddress));
    }

}
