/*
 * Bare fragment whose handleKeyDown returns false for the back key and true for any other key.
 */
package com.quarelin.shoppingguide.page.index.favorite;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * 首页-收藏标签页
 */
public class IndexCollectFragment extends Fragment {

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
