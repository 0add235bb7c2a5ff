/*
 * Binds the web column page's status view, swipe layout and web view into HomeWebColumnFragment's
 * fields, casting each to its declared type. It fails with the quoted field name if an id is
 * missing. unbind sets the same three fields to null.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;

public class HomeWebColumnFragment$$ViewBinder<T extends HomeWebColumnFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The web view sits under swipe_target, the same id the pick page uses for its list.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewColumn'");
    target.webviewColumn = finder.castView(view, R.id.swipe_target, "field 'webviewColumn'");
  }

  @Override public void unbind(T target) {
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.webviewColumn = null;
  }
}
