/*
 * Binds the share text page's edit box and share button for ButterKnife and nulls both fields on
 * unbind. findRequiredView fails if either id is missing from the source.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

public class ShareTextFragment$$ViewBinder<T extends ShareTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_share_text, "field 'edt_share_text'");
    target.edt_share_text = finder.castView(view, R.id.edt_share_text, "field 'edt_share_text'");
    view = finder.findRequiredView(source, R.id.linear_btn_share_text, "field 'linear_btn_share_text'");
    target.linear_btn_share_text = finder.castView(view, R.id.linear_btn_share_text, "field 'linear_btn_share_text'");
  }

  @Override
  public void unbind(T target) {
    // Reached from the fragment's onDestroyView.
    target.edt_share_text = null;
    target.linear_btn_share_text = null;
  }
}
