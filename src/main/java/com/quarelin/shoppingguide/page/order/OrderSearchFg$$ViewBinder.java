/*
 * Finds the top bar and the results RecyclerView in the source, casts each to its field type and
 * stores it on the OrderSearchFg fields, then sets both fields back to null on unbind so the
 * fragment no longer holds the views.
 */
package com.quarelin.shoppingguide.page.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class OrderSearchFg$$ViewBinder<T extends OrderSearchFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted field name only labels that
    // error.
    target.topBar = (QMUITopBar)finder.castView((View)finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
    target.recOrderSearchList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rec_order_search_list, "field 'recOrderSearchList'"), R.id.rec_order_search_list, "field 'recOrderSearchList'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.recOrderSearchList = null;
  }
}
