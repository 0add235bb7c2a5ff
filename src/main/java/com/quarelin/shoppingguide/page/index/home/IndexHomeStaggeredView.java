/*
 * Declares what the staggered-grid variant of the home page must expose on top of ListPageView. It
 * hands out the search, sign-in, message, strategy, tab and category-pick views, plus the floating
 * ad and floating counter widgets. It also exposes the refresh container and the RecyclerView with
 * its StaggeredGridLayoutManager. isCategoryPopOpen lets callers query whether the category panel
 * is open, and showError accepts a message.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

/**
 * Unlike IndexHomeGoodsView, this contract returns a plain RecyclerView and a
 * StaggeredGridLayoutManager rather than a grid one. It adds the search, sign-in, message and
 * floating ad views.
 */
public interface IndexHomeStaggeredView extends ListPageView {
  /**
   * 搜索基础布局
   */
  LinearLayout getSearchBaseLayout();

  /**
   * 搜索推荐
   */
  TextView getSearchRecommendView();

  /**
   * 浮动按钮
   */
  RelativeLayout getRelativeFloatBtn();

  /**
   * 签到图片
   */
  View getSignPicView();


  /**
   * 未签到基础布局
   */
  LinearLayout getNotSignBaseLayout();

  /**
   * 未签到提示
   */
  TextView getNotSignRemindView();

  /**
   * 消息布局
   */
  View  getMsgBaseView();


  /**
   * 消息提示点
   */
  View  getMsgPointView();

  /**
   * 策略布局
   */
  View getStrategyBaseView();

  /**
   * 浮动按钮的位置/总数
   */
  LinearLayout getLinearFloatBtnNum();

  /**
   * 占位视图
   */
  View getPlaceholderView();

  /**
   * TAB布局
   */
  View getTabBaseView();

  /**
   * 浮动按钮的回到顶部
   */
  LinearLayout getLinearFloatBtnToTop();

  /**
   * 分类选择视图
   */
  View getCategoryPickView();

  /**
   * 浮动按钮的当前位置
   */
  TextView getTvFloatBtnNumCurrent();

  /**
   * 浮动按钮的总数
   */
  TextView getTvFloatBtnNumTotal();

  /**
   * 固定分类精选提示
   */
  RelativeLayout getPickRemindLayout();

  /** 分类下拉基础布局 */
  View getPopBaseView();

  /**
   * 悬浮布局
   */
  RelativeLayout getFloatLayout();

  /**
   * 关闭悬浮广告视图
   */
  View getFloatCloseView();

  /**
   * 关闭分类下拉视图
   */
  View getPopCloseView();

  /**
   * 刷新组件
   */
  SwipeToLoadLayout getSwipeToLoadLayout();

  /**
   * Recycler组件
   */
  RecyclerView getRecyclerView();

  /**
   * 获取StaggeredLayoutManager
   */
  StaggeredGridLayoutManager getStaggeredLayoutManager();

  /**
   * 获取Activity
   */
  Activity getPageActivity();

  /**
   * 分类面板是否展开
   */
  boolean isCategoryPopOpen();

  /**
   * Takes only a message string. IndexHomeWebView declares the same signature.
   */
  void showError(String msg);
}
