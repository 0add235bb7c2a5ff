/*
 * Placeholder rush tab. It creates an empty FrameLayout root, sets isPrepared in initData and then
 * calls an empty lazyLoad.
 */
package com.quarelin.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lordatix.lib_base.mvp.BaseChildFragment;

/**
 * 首页-疯抢标签页
 */
public class IndexDdqNewFragment extends BaseChildFragment {

    public static IndexDdqNewFragment newInstance() {
        return new IndexDdqNewFragment();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back yields false; any other key code yields true.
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
