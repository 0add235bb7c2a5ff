/*
 * Gives the text-share presenter the fragment holding the share data, the editable box whose
 * content gets sent, and the share button.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.widget.ScrollEditText;

/**
 * 文字分享：可编辑的文案与分享按钮
 */
public interface ShareTextView {

    Activity getHostActivity();

    BaseFragment getFragment();

    Intent getPageIntent();

    ScrollEditText getShareEditText();

    LinearLayout getShareButton();
}
