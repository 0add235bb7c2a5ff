/*
 * Contract that the brand-sale column page implements for its presenter, extending ListPageView
 * with getters for the list, header image, background recycler, swipe layout, activity, and the
 * page's id, name, params, statistics path and image url.
 */
package com.quarelin.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 描述：品牌特卖栏目详情 <p>
 */
public interface BrandPickView extends ListPageView {

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    String getPageParam1();

    String getPageParam2();

    String getPageStat();

    ImageView getBackgroundImage();

    RecyclerView getBackgroundRecycler();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();

    Activity getPageActivity();
}
