/*
 * Wires six views of an IndexActivity layout to its fields by resource id, and releases them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. unbind sets the same six fields back to null. bind must run after
 * the layout is inflated and before any of the fields are read.
 */
package com.quarelin.shoppingguide.page.index.aindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.NoScrollViewPager;
import com.quarelin.shoppingguide.widget.recycler.RecyclerIndicatorView;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent, rather
    // than leaving the field null. castView then checks that the view is of the field's type.
    target.indexViewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.index_view_pager, "field 'indexViewPager'"), R.id.index_view_pager, "field 'indexViewPager'");
    target.linearIndexIndicatorBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_indicator_base, "field 'linearIndexIndicatorBase'"), R.id.linear_index_indicator_base, "field 'linearIndexIndicatorBase'");
    target.recIndicator = (RecyclerIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'");
    target.relativeIndexAdBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'"), R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
    target.imageIndexAdReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'"), R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
    target.linearIndexAdClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_index_ad_close, "field 'linearIndexAdClose'"), R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the views, so the target must not use these
    // fields after unbinding.
    target.indexViewPager = null;
    target.linearIndexIndicatorBase = null;
    target.recIndicator = null;
    target.relativeIndexAdBase = null;
    target.imageIndexAdReminder = null;
    target.linearIndexAdClose = null;
  }
}
