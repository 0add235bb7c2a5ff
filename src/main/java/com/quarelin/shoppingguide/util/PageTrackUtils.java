package com.quarelin.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;

/**
 * 网页的页面统计：记录打开的地址
 */
public class PageTrackUtils {

    /**
     * Records a page view under the URL through PageStatTracker; the type, webView, header and
     * from arguments are not read.
     */
    public static void trackPage(Activity activity, String url, int type, WebView webView, View header, int from) {
        PageStatTracker.trackPage(activity, url);
    }
}
