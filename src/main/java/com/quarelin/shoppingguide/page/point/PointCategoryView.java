/*
 * Lists what a point category screen must supply beyond the list-page contract it extends: the
 * host activity, the category title, the outer, tab and body containers, and the category recycler
 * with the SwipeToLoadLayout that wraps it for pull-to-refresh.
 */
package com.quarelin.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

public interface PointCategoryView extends ListPageView {
    BaseActivity getBaseActivity();

    LinearLayout getCategoryContainer();

    TextView getCategoryTitle();

    LinearLayout getCategoryTabContainer();

    LinearLayout getCategoryBodyContainer();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getCategoryRecycler();
}
