/*
 * Binds the fragment's status view, swipe container and recycler to views in its layout, and
 * clears all three on unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * Auto-created by ButterKnife.
 */

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements ButterKnife.ViewBinder<T> {
    public HalfFareNewGoodsListFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.loadStatusView=(LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout=(SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // recyclerGoodsList takes the view with id swipe_target, not an id matching its name.
        target.recyclerGoodsList=(BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    }

    public void unbind(T target) {
        target.loadStatusView=null;
        target.mSwipeToLoadLayout=null;
        target.recyclerGoodsList=null;
    }
}
