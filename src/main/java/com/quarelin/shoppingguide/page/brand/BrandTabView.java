/*
 * View contract for a tabbed brand page that gives its presenter the tab layout, view pager, title
 * text, an image view and the hosting BaseFgActivity, on top of ListPageView.
 */
package com.quarelin.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public interface BrandTabView extends ListPageView {

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getImageView();

    BaseFgActivity getBaseActivity();
}
