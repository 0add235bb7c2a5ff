/*
 * Lists the views and hosts that the home page's top area supplies, and unlike the sibling
 * contracts it does not extend ListPageView. It returns the sign-in, message, strategy, search,
 * floating ad, tab and category grid widgets together with the ViewPager. It also exposes both the
 * Activity and the Fragment, so an implementer is expected to be fragment-backed.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.quarelin.shoppingguide.widget.MyGridView;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public interface IndexHomeViewProvider {
  /**
   * Returns the hosting Activity, alongside the Fragment returned below.
   */
  Activity getPageActivity();

  Fragment getFragment();

  /**
   * 签到基础布局
   */
  RelativeLayout getSignBaseLayout();

  /**
   * 已签到布局
   */
  LinearLayout getSignedBaseLayout();

  /**
   * 占位视图
   */
  View getPlaceholderView();

  /**
   * 消息布局
   */
  LinearLayout getMsgBaseLayout();

  /**
   * 消息提示点
   */
  View getMsgPointView();

  /**
   * 策略布局
   */
  LinearLayout getStrategyBaseLayout();

  /**
   * 策略按钮
   */
  LinearLayout getStrategyBtnLayout();

  /** 悬浮广告布局 */
  LinearLayout getFloatBaseLayout();

  /** 悬浮广告图 */
  SuperDraweeView getFloatImageView();

  /**
   * This is the only pager accessor in the contract, and it returns the widget package's
   * HackyViewPager type.
   */
  HackyViewPager getViewPager();

  /**
   * 热门搜索提示
   */
  TextView getSearchRecommendView();

  /** 关闭悬浮广告布局 */
  LinearLayout getFloatCloseLayout();

  /** 未签到基础布局 */
  LinearLayout getNotSignBaseLayout();

  /** TAB组件 */
  CustomTabLayout getTabLayout();

  /**
   * 分类选择下拉框
   */
  MyGridView getCategoryGridView();
}
