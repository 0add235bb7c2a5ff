/*
 * Declares what a goods detail info screen exposes on top of ListPageView: its host Activity, the
 * Intent it received, a SkeletonScreen and its text, image, list and layout widgets. Code that
 * holds only this interface can read and fill those widgets without knowing the concrete class.
 */
package com.quarelin.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.ScrollEditText;
import com.lordatix.lib_view.MarqueeTextView;
import com.ethanhua.skeleton.SkeletonScreen;

public interface GoodsDetailInfoView extends ListPageView {
    Activity getHostActivity();

    AppCompatTextView getHintText();

    LinearLayout getBottomContainer();

    ImageView getCoverImage();

    LinearLayout getTopContainer();

    TextView getNameText();

    TextView getDescText();

    TextView getPriceTagText();

    TextView getSalesCountText();

    ConstraintLayout getRootLayout();

    LinearLayout getFooterContainer();

    RecyclerView getImageList();

    LinearLayout getFlowLayout();

    ImageView getArrowImage();

    Intent getInputIntent();

    LinearLayout getRemarkLayout();

    ScrollEditText getRemarkEdit();

    TextView getTimeText();

    TextView getStatusText();

    MarqueeTextView getMarqueeText();

    LinearLayout getTagContainer();

    /**
     * The skeleton library's handle, used to show placeholder shapes while content loads and to
     * hide them once it arrives.
     */
    SkeletonScreen getSkeletonScreen();
}
