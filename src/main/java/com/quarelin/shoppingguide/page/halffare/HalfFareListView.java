/*
 * Defines what one half-fare goods list gives its presenter on top of the list-page loading
 * states: the recycler with its layout manager and swipe container, the round it shows and the
 * stat path built from that round, the floating-button views for item counts and scroll-to-top,
 * and the host activity.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.model.RushBuyRoundBean;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HalfFareListView extends ListPageView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getFullStat();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentNum();

    TextView getFloatTotalNum();

    LinearLayout getFloatToTopLayout();

    Activity getHostActivity();
}
