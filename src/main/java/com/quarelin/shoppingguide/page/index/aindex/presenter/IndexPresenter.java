/*
 * Declares the main-screen presenter steps: config and data loading, the tab pager and bottom
 * indicator, fragment lookup and the ad dialog.
 */
package com.quarelin.shoppingguide.page.index.aindex.presenter;

import android.support.v4.app.Fragment;

import com.lordatix.lib_base.entity.HomeAdSuperDialogPoster;

public interface IndexPresenter {

    void initData();

    void loadConfig();

    void refreshConfig();

    void loadBaseData();

    /**
     * 页面：首页、9.9、分类、疯抢、我的
     */
    void initPager();

    /**
     * 底部标签栏
     */
    void initIndicator();

    Fragment getFragment(int position);

    void showAdDialog(HomeAdSuperDialogPoster poster);
}
