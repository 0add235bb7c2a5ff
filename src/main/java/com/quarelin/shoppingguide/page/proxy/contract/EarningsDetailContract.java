/*
 * Fixes the data shapes for the earnings detail page. The requester's fetchDetail yields a
 * BaseResult wrapping ProxyEarningsDetail, and the view's showDetail takes the bare detail.
 * loadDetail takes the same Context, so a presenter can forward it unchanged.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

/**
 * 我的 收益 详情 页面
 */
public class EarningsDetailContract
{
    /**
     * 收益 详情 MVP：view
     */
    public static interface DetailView extends BaseView
    {
        void showDetail(ProxyEarningsDetail earningsDetail) ;
    }

    /**
     * 收益 详情 MVP：Presenter
     */
    public static interface DetailPresenter
    {
        void loadDetail(Context context) ;
    }

    /**
     * 收益 详情 MVP：请求
     */
    public static interface DetailRequester
    {
        Observable<BaseResult<ProxyEarningsDetail>> fetchDetail(Context context) ;
    }
}
