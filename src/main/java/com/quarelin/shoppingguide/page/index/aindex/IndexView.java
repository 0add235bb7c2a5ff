/*
 * The contract through which the index presenter reaches its host screen: the activity itself, its
 * launch intent, the pager, and the indicator and ad views. IndexActivity implements it by
 * returning its bound fields.
 */
package com.quarelin.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarelin.shoppingguide.base.BaseIndexActivity;
import com.quarelin.shoppingguide.widget.NoScrollViewPager;
import com.quarelin.shoppingguide.widget.recycler.RecyclerIndicatorView;

public interface IndexView {
  BaseIndexActivity getBaseActivity();
  /**
   * IndexActivity returns null here after onDestroy or exitApp.
   */
  Intent getLaunchIntent();
  /**
   * 获取当前viewPager
   */
  NoScrollViewPager getViewPager();
  /**
   * 获取当前viewPager 指示器
   */
  LinearLayout getIndicatorBase();
  /**
   * 获取当前viewPager 指示器
   */
  RecyclerIndicatorView getIndicatorView();
  /**
   * 获取广告展示view
   */
  LinearLayout getAdBaseView();
  /**
   * 获取广告提示view
   */
  ImageView getAdReminderView();
  /**
   * 获取广告关闭按钮
   */
  LinearLayout getAdCloseView();
}
