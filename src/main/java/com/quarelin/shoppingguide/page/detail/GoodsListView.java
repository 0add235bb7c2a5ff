/*
 * Declares what a pull-to-refresh goods list screen hands to its presenter: its Activity, launch
 * Intent and disposables, the swipe layout and RecyclerView, and the floating counter and
 * back-to-top controls. onRefreshDone is the one callback here that is not a getter.
 */
package com.quarelin.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

import io.reactivex.disposables.CompositeDisposable;

public interface GoodsListView extends ListPageView {
    Activity getActivity();

    Intent getLaunchIntent();

    CompositeDisposable getDisposable();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    RelativeLayout getFloatLayout();

    TextView getCurrentNumText();

    LinearLayout getToTopLayout();

    LinearLayout getFloatNumLayout();

    TextView getTotalNumText();

    void onRefreshDone();
}
