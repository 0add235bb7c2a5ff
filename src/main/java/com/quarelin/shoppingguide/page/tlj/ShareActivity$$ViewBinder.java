/*
 * Binds the share screen's views for ButterKnife. bind looks up each required view in the source
 * by id and casts it to the type of the matching field on the activity, and unbind clears the same
 * twelve fields. Each lookup passes a field description that ButterKnife puts in its error when
 * the view is missing or has the wrong type.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id here must exist in the layout
    // the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_normal_title, "field 'tvNormalTitle'");
    target.tvNormalTitle = finder.castView(view, R.id.tv_normal_title, "field 'tvNormalTitle'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.linear_view_pager_tab, "field 'linear_view_pager_tab'");
    target.linear_view_pager_tab = finder.castView(view, R.id.linear_view_pager_tab, "field 'linear_view_pager_tab'");
    view = finder.findRequiredView(source, R.id.linear_tab_text, "field 'linear_tab_text'");
    target.linear_tab_text = finder.castView(view, R.id.linear_tab_text, "field 'linear_tab_text'");
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'tv_share_text'");
    target.tv_share_text = finder.castView(view, R.id.tv_share_text, "field 'tv_share_text'");
    view = finder.findRequiredView(source, R.id.view_share_text_tab, "field 'view_share_text_tab'");
    // The text tab indicator field is declared as a plain View, so it is assigned without a cast.
    target.view_share_text_tab = view;
    view = finder.findRequiredView(source, R.id.linear_tab_pic, "field 'linear_tab_pic'");
    target.linear_tab_pic = finder.castView(view, R.id.linear_tab_pic, "field 'linear_tab_pic'");
    view = finder.findRequiredView(source, R.id.tv_share_pic, "field 'tv_share_pic'");
    target.tv_share_pic = finder.castView(view, R.id.tv_share_pic, "field 'tv_share_pic'");
    view = finder.findRequiredView(source, R.id.view_share_pic_tab, "field 'view_share_pic_tab'");
    // The picture tab indicator is also a plain View and needs no cast.
    target.view_share_pic_tab = view;
    view = finder.findRequiredView(source, R.id.viewpager_share, "field 'viewpagerShare'");
    target.viewpagerShare = finder.castView(view, R.id.viewpager_share, "field 'viewpagerShare'");
    view = finder.findRequiredView(source, R.id.layout_share_ac_title, "field 'layout_share_ac_title'");
    target.layout_share_ac_title = finder.castView(view, R.id.layout_share_ac_title, "field 'layout_share_ac_title'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to its views, so any access after unbind sees null.
    // ShareActivity's loading-state methods check loadStatusView for that case.
    target.tvNormalTitle = null;
    target.linearLeftBack = null;
    target.loadStatusView = null;
    target.linear_view_pager_tab = null;
    target.linear_tab_text = null;
    target.tv_share_text = null;
    target.view_share_text_tab = null;
    target.linear_tab_pic = null;
    target.tv_share_pic = null;
    target.view_share_pic_tab = null;
    target.viewpagerShare = null;
    target.layout_share_ac_title = null;
  }
}
