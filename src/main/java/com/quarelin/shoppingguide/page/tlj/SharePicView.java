/*
 * Gives the picture-share presenter the views it fills and captures. These are the layout drawn
 * into the shared image, its background and QR code images, the hint text and the share button. It
 * also gives the fragment whose arguments hold the share data.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseFragment;

/**
 * 图片分享：背景图、二维码、提示语组成的图片与分享按钮
 */
public interface SharePicView {

    Activity getHostActivity();

    BaseFragment getFragment();

    Intent getPageIntent();

    ConstraintLayout getBaseLayout();

    ImageView getBackgroundImage();

    ImageView getCodeImage();

    TextView getCodeRemindText();

    LinearLayout getShareButton();
}
