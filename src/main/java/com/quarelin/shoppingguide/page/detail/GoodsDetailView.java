/*
 * Declares what a goods detail screen exposes on top of ListPageView: its host Activity, the
 * Intent that launched it, an RxJava CompositeDisposable and many text, image, list and layout
 * widgets. These cover its header, prices, shop, coupons, buy area, popup and tags. A class that
 * implements it keeps the widgets, and other code reaches them only through these getters, so
 * changing a layout means changing the implementing class rather than the code that calls it.
 */
package com.quarelin.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.page.list.state.ListPageView;

import io.reactivex.disposables.CompositeDisposable;

public interface GoodsDetailView extends ListPageView {
    Activity getHostActivity();

    TextView getSubtitleText();

    TextView getTitleText();

    View getLineView();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    View getDividerView();

    LinearLayout getBottomLayout();

    TextView getPriceText();

    TextView getOriginalPriceText();

    ImageView getShareIcon();

    RelativeLayout getBuyLayout();

    TextView getShopNameText();

    TextView getSalesText();

    TextView getCommissionText();

    LinearLayout getCouponLayout();

    ImageView getArrowIcon();

    LinearLayout getCouponContainer();

    RecyclerView getRecyclerView();

    View getLoadingView();

    View getEmptyView();

    LinearLayout getFooterLayout();

    View getHintView();

    Intent getLaunchIntent();

    /**
     * Subscriptions added to this container can all be disposed in one call, so work started for
     * the screen can be cancelled together with it.
     */
    CompositeDisposable getDisposable();

    LinearLayout getTopLayout();

    ImageView getBackIcon();

    LinearLayout getBackLayout();

    TextView getHeaderText();

    TextView getActionText();

    View getMaskView();

    RecyclerView getGoodsRecycler();

    View getSpaceView();

    View getSeparatorView();

    RelativeLayout getPopupLayout();

    ImageView getCloseIcon();

    View getShadowView();

    LinearLayout getPanelLayout();

    TextView getLabelText();

    LinearLayout getActionLayout();

    LinearLayout getHeaderContainer();

    RelativeLayout getFloatLayout();

    LinearLayout getTagLayout();

    TextView getTagText();

    View getBottomLine();

    LinearLayout getBuyContainer();
}
