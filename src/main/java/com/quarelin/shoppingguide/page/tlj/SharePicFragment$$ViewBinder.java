/*
 * Binds the five views of the share picture page for ButterKnife. bind finds each required id in
 * the source and casts it to the field's type, and unbind nulls the same fields.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

public class SharePicFragment$$ViewBinder<T extends SharePicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, so the view passed in from SharePicFragment must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.cts_share_pic_base, "field 'cts_share_pic_base'");
    target.cts_share_pic_base = finder.castView(view, R.id.cts_share_pic_base, "field 'cts_share_pic_base'");
    view = finder.findRequiredView(source, R.id.img_share_pic_bac, "field 'img_share_pic_bac'");
    target.img_share_pic_bac = finder.castView(view, R.id.img_share_pic_bac, "field 'img_share_pic_bac'");
    view = finder.findRequiredView(source, R.id.img_share_pic_code, "field 'img_share_pic_code'");
    target.img_share_pic_code = finder.castView(view, R.id.img_share_pic_code, "field 'img_share_pic_code'");
    view = finder.findRequiredView(source, R.id.tv_share_code_remind, "field 'tv_share_code_remind'");
    target.tv_share_code_remind = finder.castView(view, R.id.tv_share_code_remind, "field 'tv_share_code_remind'");
    view = finder.findRequiredView(source, R.id.linear_btn_share_pic, "field 'linear_btn_share_pic'");
    target.linear_btn_share_pic = finder.castView(view, R.id.linear_btn_share_pic, "field 'linear_btn_share_pic'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; after that the fragment's getters
    // return null.
    target.cts_share_pic_base = null;
    target.img_share_pic_bac = null;
    target.img_share_pic_code = null;
    target.tv_share_code_remind = null;
    target.linear_btn_share_pic = null;
  }
}
