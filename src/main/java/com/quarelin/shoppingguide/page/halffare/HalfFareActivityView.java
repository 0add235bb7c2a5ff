/*
 * Defines what the half-fare activity gives its presenter beyond the list-page loading states: the
 * start intent, the tab bar container, the tab strip, the pager and the activity itself.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public interface HalfFareActivityView extends ListPageView {
    Intent getStartIntent();

    RelativeLayout getTabBarLayout();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    BaseFgActivity getBaseActivity();
}
