/*
 * Attaches BrandDetailActivity's nine views to its fields: the paired back buttons and title
 * texts, the title container, the load-status view, the swipe layout, its list, and the title base
 * that the activity adjusts for the status bar. bind finds each view by ID in source and casts it
 * to the field's type, failing with the quoted field name if the view is absent or of another
 * type. unbind sets all nine fields to null.
 */
package com.quarelin.shoppingguide.page.brand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_left_back = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
    target.tv_top_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'"), R.id.tv_top_title, "field 'tv_top_title'");
    target.linear_brand_change_title_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'"), R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    target.linear_left_back1 = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back1, "field 'linear_left_back1'"), R.id.linear_left_back1, "field 'linear_left_back1'");
    target.tv_top_title1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title1, "field 'tv_top_title1'"), R.id.tv_top_title1, "field 'tv_top_title1'");
    target.loadStatusView = finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
    target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The list is bound from swipe_target, the child ID the swipe layout looks for, and the field
    // keeps that ID as its name.
    target.swipe_target = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'"), R.id.swipe_target, "field 'swipe_target'");
    target.relative_brand_detail_title_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'"), R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's loadStatusView is null, which its state methods check for. The
    // other fields are used without checks, so nothing may touch them after this runs.
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_brand_change_title_base = null;
    target.linear_left_back1 = null;
    target.tv_top_title1 = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.swipe_target = null;
    target.relative_brand_detail_title_base = null;
  }
}
