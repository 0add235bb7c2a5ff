/*
 * Placeholder category tab. Its root is an empty FrameLayout, initData marks it prepared and calls
 * lazyLoad, and lazyLoad does nothing.
 */
package com.quarelin.shoppingguide.page.index.category;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lordatix.lib_base.mvp.BaseChildFragment;

/**
 * 首页-分类标签页
 */
public class IndexCategoryPro2Fg extends BaseChildFragment {

    public static IndexCategoryPro2Fg newInstance() {
        return new IndexCategoryPro2Fg();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns false for the back key and true for every other key code.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
    }

    @Override
    protected void initData() {
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
    }
}
