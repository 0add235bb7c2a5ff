/*
 * Binds eleven views of NineGatherGoodsListActivity by resource id and releases them again. bind
 * looks up each required view in the source through the finder, casts it to the field's declared
 * type and assigns it to the target, so a missing id or a wrong type is reported against the
 * quoted field name. unbind sets the same eleven fields back to null, leaving none of the
 * activity's bound views referenced through these fields.
 */
package com.quarelin.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class NineGatherGoodsListActivity$$ViewBinder<T extends NineGatherGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvGoodsListTitle = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'")), R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.linearLeftBack = (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'")), R.id.linear_left_back, "field 'linearLeftBack'");
        target.loadStatusView = (LoadStatusView) finder.castView(((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'")), R.id.load_status_view, "field 'loadStatusView'");
        // The goods list field is bound from the view with id swipe_target, not from an id
        // matching its own name.
        target.recyclerGoodsList = (RecyclerView) finder.castView(((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'")), R.id.swipe_target, "field 'recyclerGoodsList'");
        // The refresh container is bound by its id R.id.swipeToLoadLayout; initView sets the
        // activity as its refresh listener.
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'")), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // These five float-button views are handed to the presenter through the activity's view
        // getters.
        target.relativeFloatBtn = (RelativeLayout) finder.castView(((View) finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'")), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'")), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'")), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'")), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'")), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        // The title bar bound here is later adjusted for the status bar in initView.
        target.ll_title_bar = (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.ll_title_bar, "field 'll_title_bar'")), R.id.ll_title_bar, "field 'll_title_bar'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind assigned them, and each one is set to
        // null.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.loadStatusView = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.ll_title_bar = null;
    }
}
