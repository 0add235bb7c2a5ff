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

public interface MineFragmentViews {

    NotifyingScrollView getScrollView();

    LinearLayout getTopbarLayout();

    LinearLayout getSettingLayout();

    LinearLayout getContentLayout();

    LinearLayout getModuleUserLayout();

    RelativeLayout getAuthTipLayout();

    ImageView getUserLogoImage();

    LinearLayout getUserInfoLayout();

    TextView getLoginRegisterText();

    LinearLayout getTkServiceBaseLayout();

    MyGridView getTkServiceGrid();

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    LinearLayout getToolsBaseLayout();

    MyGridView getToolsGrid();

    LinearLayout getConfigActLayout();

    LinearLayout getProxyConfigLayout();

    LinearLayout getInviteCopyLayout();

    TextView getInviteCodeText();

    LinearLayout getInviteInputLayout();

    SuperDraweeView getConfigActImage();

    TextView getTip2Text();

    TextView getMoneyText();

    LinearLayout getEarningLayout();

    TextView getSettleDateText();

    TextView getUserLevelText();

    LinearLayout getSettleLayout();

    LinearLayout getSkeletonRootLayout();

    Activity getPageActivity();

    Fragment getFragment();
}
