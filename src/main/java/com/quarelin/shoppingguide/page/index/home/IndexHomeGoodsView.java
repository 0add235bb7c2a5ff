/*
 * Declares what a home goods list page must expose to the code that drives it, on top of what
 * ListPageView requires. That covers the floating button with its current/total counters and
 * back-to-top layout, the sort view, the pull-to-refresh container and the recycler with its
 * GridLayoutManager. It also supplies the hosting Activity and three category strings.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.GoodsListOrderByView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * Any implementer must satisfy ListPageView as well as every accessor below.
 */
public interface IndexHomeGoodsView extends ListPageView {
  View getPlaceholderView();

  RelativeLayout getRelativeFloatBtn();

  LinearLayout getLinearFloatBtnNum();

  TextView getTvFloatBtnNumCurrent();

  TextView getTvFloatBtnNumTotal();

  LinearLayout getLinearFloatBtnToTop();

  LinearLayout getPickFixationBaseLayout();

  View getPopCloseView();

  String getCategoryId();

  String getCategoryName();

  String getEventRoute();

  /** 排序视图 */
  GoodsListOrderByView getOrderByView();

  /**
   * 刷新组件
   */
  SwipeToLoadLayout getSwipeToLoadLayout();

  /**
   * Recycler组件
   */
  BetterRecyclerView getRecyclerView();

  /**
   * 获取GridLayoutManager
   */
  GridLayoutManager getGridLayoutManager();

  /**
   * 获取Activity
   */
  Activity getPageActivity();

}
