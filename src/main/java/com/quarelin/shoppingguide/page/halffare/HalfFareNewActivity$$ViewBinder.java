/*
 * Binds the eight view fields of HalfFareNewActivity to views in a layout and releases them again.
 * bind looks up each view by resource id in the given source and casts it to the field's type.
 * unbind sets the same eight fields back to null, so the target no longer holds the views.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * Auto-created by ButterKnife.
 */

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
    public HalfFareNewActivity$$ViewBinder() {
    }

    /**
     * findRequiredView fails with an error that names the field when the id is missing from the
     * source. castView fails the same way when the view has another type. A layout change that
     * drops or retypes one of these views therefore breaks binding at once instead of leaving a
     * null field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.imgTitle=(ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'"), R.id.img_title, "field 'imgTitle'");
        target.linearLeftBack=(LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        target.linear_top_bac=(LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_top_bac, "field 'linear_top_bac'"), R.id.linear_top_bac, "field 'linear_top_bac'");
        // indicatorBase takes the view with id tab, not an id matching its name; the activity
        // later inflates the tab strip into it.
        target.indicatorBase=(FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        target.relativeTabBac=(RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.loadStatusView=(LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.viewpager=(HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Each field set in bind is cleared here, so a field added to one method needs the matching
     * line in the other.
     */
    public void unbind(T target) {
        target.tvTitle=null;
        target.imgTitle=null;
        target.linearLeftBack=null;
        target.linear_top_bac=null;
        target.indicatorBase=null;
        target.relativeTabBac=null;
        target.loadStatusView=null;
        target.viewpager=null;
    }
}
