/*
 * Generated ButterKnife binder that fills the activity's five view fields from its inflated layout
 * and clears them again. bind only works once the layout exists: findRequiredView fails, quoting
 * the given field description, if an id is missing, and castView fails if the view is not of the
 * field's declared type. unbind nulls exactly the same five fields so the activity stops holding
 * its views, so adding a bound field means changing both methods.
 */
package com.quarelin.shoppingguide.page.proxy;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class EarningsWithdrawListActivity$$ViewBinder<T extends EarningsWithdrawListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the failure message, so it should name the field
    // whose id was not found.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_sum, "field 'tvWithdrawSum'");
    target.tvWithdrawSum = finder.castView(view, R.id.tv_withdraw_sum, "field 'tvWithdrawSum'");
    view = finder.findRequiredView(source, R.id.relative_withdraw_record, "field 'relativeWithdrawRecord'");
    target.relativeWithdrawRecord = finder.castView(view, R.id.relative_withdraw_record, "field 'relativeWithdrawRecord'");
    view = finder.findRequiredView(source, R.id.rec_withdraw_record, "field 'recWithdrawRecord'");
    target.recWithdrawRecord = finder.castView(view, R.id.rec_withdraw_record, "field 'recWithdrawRecord'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.loadStatusView = null;
    target.tvWithdrawSum = null;
    target.relativeWithdrawRecord = null;
    target.recWithdrawRecord = null;
  }
}
