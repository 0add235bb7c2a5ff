/*
 * Exposes what a point list page needs beyond the list-page contract: the host as a plain
 * Activity, the recycler and its refresh layout, the order tab bean, and the page's title and
 * source strings.
 */
package com.quarelin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.entity.OrderTabBean;

public interface PointListView extends ListPageView{
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    OrderTabBean getOrderTab();

    String getPageTitle();

    String getPageSource();

    SwipeToLoadLayout getRefreshLayout();

    /**
     * The layout manager is returned on its own, so callers can query item positions without
     * casting the recycler's manager.
     */
    LinearLayoutManager getLayoutManager();
}
