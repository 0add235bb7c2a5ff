/*
 * Gives ShareActivityPresenter the tab row, each tab's title and indicator, the view pager and the
 * fragment manager for its pages; the loading, empty and error states come from ListPageView.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.HackyViewPager;

/**
 * 分享页：文字、图片两个标签页
 */
public interface ShareView extends ListPageView {

    BaseFgActivity getBaseActivity();

    FragmentManager getPagerFragmentManager();

    Intent getPageIntent();

    LinearLayout getViewPagerTab();

    LinearLayout getTextTab();

    TextView getTextTabTitle();

    View getTextTabIndicator();

    LinearLayout getPicTab();

    TextView getPicTabTitle();

    View getPicTabIndicator();

    HackyViewPager getViewPager();
}
