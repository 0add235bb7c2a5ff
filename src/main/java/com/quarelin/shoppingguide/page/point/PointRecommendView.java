/*
 * Exposes the host activity, title text, swipe layout and recycler of a point recommendation list,
 * on top of the list-page contract it extends.
 */
package com.quarelin.shoppingguide.page.point;

import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

public interface PointRecommendView extends ListPageView {
    BaseActivity getBaseActivity();

    TextView getRecommendTitle();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecommendRecycler();
}
