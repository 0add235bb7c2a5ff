/*
 * Binds the pick page's eleven views from the layout into the fragment's package-visible fields,
 * and clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the id is missing. It then assigns the view either directly as a View or
 * through castView to the field's declared type. unbind sets the same eleven fields to null, so
 * the fragment no longer holds views after its view is destroyed.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;

public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed from HomePickNewFragment.onCreateView. The recycler list is
   * bound from the swipe_target id, the same id the web column page uses for its web view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
    // Plain View fields need no cast, so the found view is assigned as is. The typed fields below
    // go through castView, which reports the field name if the view has the wrong class.
    target.vHomePickBac = (View) view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tab_bar'");
    target.tab_bar = finder.castView(view, R.id.tab_bar, "field 'tab_bar'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
    target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
    view = finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relative_home_title_find'");
    target.relative_home_title_find = finder.castView(view, R.id.relative_home_title_find, "field 'relative_home_title_find'");
    view = finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tv_home_title_find'");
    target.tv_home_title_find = finder.castView(view, R.id.tv_home_title_find, "field 'tv_home_title_find'");
    view = finder.findRequiredView(source, R.id.v_home_title_find, "field 'v_home_title_find'");
    target.v_home_title_find = (View) view;
    view = finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
    target.relative_home_title_picked = finder.castView(view, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
    view = finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
    target.tv_home_title_picked = finder.castView(view, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
    view = finder.findRequiredView(source, R.id.v_home_title_picked, "field 'v_home_title_picked'");
    target.v_home_title_picked = (View) view;
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. Afterwards every bound field is null,
   * which is why the fragment's status methods check loadStatusView for null.
   */
  @Override public void unbind(T target) {
    target.vHomePickBac = null;
    target.tab_bar = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerNewsArrival = null;
    target.relative_home_title_find = null;
    target.tv_home_title_find = null;
    target.v_home_title_find = null;
    target.relative_home_title_picked = null;
    target.tv_home_title_picked = null;
    target.v_home_title_picked = null;
  }
}
