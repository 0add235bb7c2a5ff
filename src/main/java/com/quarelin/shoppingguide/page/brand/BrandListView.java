/*
 * Declares the view contract for a brand list page on top of ListPageView, exposing the host
 * activity, container layout, swipe-to-load wrapper and recycler view that a presenter would
 * drive.
 */
package com.quarelin.shoppingguide.page.brand;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 类描述：品牌特卖view<p>
 */
public interface BrandListView extends ListPageView {

    BaseActivity getHostActivity();

    LinearLayout getContainer();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();
}
