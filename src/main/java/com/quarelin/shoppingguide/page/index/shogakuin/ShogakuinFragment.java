/*
 * Fragment whose shouldHandleKey returns true for every key except back, so the back key is left
 * to the caller.
 */
package com.quarelin.shoppingguide.page.index.shogakuin;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * 首页-学院标签页
 */
public class ShogakuinFragment extends Fragment {

    public boolean shouldHandleKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
