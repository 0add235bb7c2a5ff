/*
 * Exposes the host as a BaseFgActivity together with a FragmentManager, the title, tab, indicator,
 * search and pager containers, a marquee title, the MagicIndicator and the HackyViewPager of a
 * tabbed point page, on top of the list-page contract.
 */
package com.quarelin.shoppingguide.page.point;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_view.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public interface PointTabPageView extends ListPageView {
    BaseFgActivity getBaseActivity();

    FragmentManager getFragmentManager();

    LinearLayout getTitleContainer();

    LinearLayout getTabContainer();

    LinearLayout getIndicatorContainer();

    MarqueeTextView getMarqueeTitle();

    LinearLayout getSearchContainer();

    MagicIndicator getMagicIndicator();

    LinearLayout getPagerContainer();

    HackyViewPager getViewPager();

}
