/*
 * Connects the four views that AllFansFragment marks with @Bind to views found in its layout, and
 * clears them again. bind looks up each id through the Finder and casts the view to the field's
 * type. unbind sets the same four fields to null, so the fragment keeps no view references after
 * its views are gone.
 */
package com.quarelin.shoppingguide.page.personal.fans.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class AllFansFragment$$ViewBinder<T extends AllFansFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field in that failure message, and castView uses it too.
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'");
        target.load_status_view = finder.castView(view, R.id.load_status_view, "field 'load_status_view'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'");
        target.skeleton_root = finder.castView(view, R.id.skeleton_root, "field 'skeleton_root'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; any new bound field must be handled in both
        // methods.
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.skeleton_root = null;
    }
}
