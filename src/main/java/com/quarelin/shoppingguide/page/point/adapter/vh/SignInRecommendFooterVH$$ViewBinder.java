/*
 * Connects the footer view holder's two widget fields to views found by resource id inside the
 * bound item view, and clears them again on unbind.
 */
package com.quarelin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

public class SignInRecommendFooterVH$$ViewBinder<T extends SignInRecommendFooterVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The required lookup fails if the id is missing from the layout; the quoted field name
        // describes that failure, and the cast step checks the view's type.
        view = finder.findRequiredView(source, R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'");
        target.linear_footer_remind_base = (LinearLayout) finder.castView(view, R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'");
        view = finder.findRequiredView(source, R.id.tv_footer_remind, "field 'tv_footer_remind'");
        target.tv_footer_remind = (TextView) finder.castView(view, R.id.tv_footer_remind, "field 'tv_footer_remind'");
    }

    @Override public void unbind(T target) {
        target.linear_footer_remind_base = null;
        target.tv_footer_remind = null;
    }
}
