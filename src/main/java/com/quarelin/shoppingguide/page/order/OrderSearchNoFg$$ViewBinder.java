/*
 * Finds the top bar and the retry text view in the source, casts each to its field type and stores
 * it on the OrderSearchNoFg fields, and unbind sets both back to null.
 */
package com.quarelin.shoppingguide.page.order;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class OrderSearchNoFg$$ViewBinder<T extends OrderSearchNoFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView fail, with the quoted field name in the error.
    target.topBar = (QMUITopBar)finder.castView((View)finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
    target.tvOrderReSearch = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_re_search, "field 'tvOrderReSearch'"), R.id.tv_order_re_search, "field 'tvOrderReSearch'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.tvOrderReSearch = null;
  }
}
