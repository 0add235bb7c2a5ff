/*
 * Contract for a tabbed screen. NinePinkagePresenter fills its navigation grid, adds category
 * pages to the ViewPager through the fragment manager returned here, links the tab layout to that
 * pager, and switches the screen between loading, error and network-error states.
 */
package com.quarelin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

/**
 * 9.9 包邮页：顶部导航、分类标签与商品页，加载状态
 */
public interface NineTabbedListView {

    Activity getHostActivity();

    /**
     * The category fragments are attached to the pager through this manager.
     */
    FragmentManager getPagerFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void showLoading(String title);

    void hideLoading();

    void onError(Throwable throwable);

    void onNetError();

    void initRetryListener();

    void initListener();
}
