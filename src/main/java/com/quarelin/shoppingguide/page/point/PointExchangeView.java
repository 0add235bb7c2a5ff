/*
 * Exposes the widgets of a point exchange list screen, on top of the list-page contract it
 * extends: header and tab containers, a filter row split into container, text and icon, a sort
 * container with its text, count and empty-state texts, a divider, and the swipe layout around the
 * list recycler.
 */
package com.quarelin.shoppingguide.page.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

public interface PointExchangeView extends ListPageView {
    BaseActivity getBaseActivity();

    LinearLayout getHeaderContainer();

    LinearLayout getTabContainer();

    LinearLayout getFilterContainer();

    View getDivider();

    /**
     * The filter label and icon come back as separate views, so either can be changed without
     * touching the other.
     */
    TextView getFilterText();

    ImageView getFilterIcon();

    LinearLayout getSortContainer();

    TextView getSortText();

    TextView getCountText();

    TextView getEmptyText();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getListRecycler();
}
