/*
 * Singleton that records opened activities through weak references, so recording a page does not
 * keep it from being collected.
 */
package com.quarelin.shoppingguide.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面登记：inject 记下打开的页面，refresh 关闭仍开着的页面并清空登记（首页重新加载或退出时）
 */
public class AppInjector {

    private static final AppInjector INSTANCE = new AppInjector();

    /**
     * Entries leave only through refresh, and collected activities stay as empty references until
     * then.
     */
    private final List<WeakReference<Activity>> pages = new ArrayList<>();

    public static AppInjector getInstance() {
        return INSTANCE;
    }

    public void inject(Activity activity) {
        pages.add(new WeakReference<>(activity));
    }

    public void refresh() {
        for (WeakReference<Activity> page : pages) {
            Activity activity = page.get();
            // A cleared reference yields null. An activity injected twice is finished once,
            // because the second check sees isFinishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        pages.clear();
    }
}
