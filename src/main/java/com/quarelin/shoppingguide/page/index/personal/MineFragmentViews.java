/*
 * Declares accessors for the personal page's widgets (a scroll view, grids, layouts, images and
 * text views) plus the hosting Activity and Fragment. Code holding this interface can reach them
 * without depending on a concrete fragment type.
 */
package com.quarelin.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.widget.MyGridView;
import com.quarelin.shoppingguide.widget.NotifyingScrollView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * Each method returns one widget typed as the caller needs it, so no cast is required at the call
 * site.
 */
public interface MineFragmentViews {

    NotifyingScrollView getScrollView();

    LinearLayout getMyOrderLayout();

    LinearLayout getSignInLayout();

    LinearLayout getSkeletonRootLayout();

    LinearLayout getToolsBaseLayout();

    RelativeLayout getSignBaseLayout();

    ImageView getUserLogoImage();

    LinearLayout getPointWithdrawLayout();

    TextView getNotSignRemindText();

    LinearLayout getActivityBaseLayout();

    MyGridView getTkToolsGrid();

    LinearLayout getFootprintLayout();

    MyGridView getToolsGrid();

    LinearLayout getCollectLayout();

    MyGridView getActivityGrid();

    LinearLayout getPointRulesLayout();

    LinearLayout getTkToolsBaseLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getLoginRegisterText();

    LinearLayout getPointInfoLayout();

    SuperDraweeView getConfigActImage();

    TextView getPointNumText();

    TextView getSignRemindText();

    LinearLayout getPointStoreLayout();

    TextView getEstimateThisMonthText();

    TextView getEstimateLastMonthText();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getConfigActBaseLayout();

    /**
     * Unlike the rest, these two return the host components rather than widgets.
     */
    Activity getPageActivity();

    Fragment getFragment();
}
