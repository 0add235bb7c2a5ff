/*
 * Fixes the data shapes for one historical earnings record. loadHistory and fetchHistory take the
 * same Context and settleTime string, so a presenter can forward them unchanged. The view's
 * showHistory receives the bare ProxyEarningsHistory rather than its BaseResult wrapper.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

/**
 * 我的 收益 历史 页面
 */
public class EarningsHistoryContract
{
    /**
     * 历史 收益 MVP：view
     */
    public static interface HistoryView extends BaseView
    {
        void showHistory(ProxyEarningsHistory earningsHistory) ;
    }

    /**
     * 历史 收益 MVP：Presenter
     */
    public static interface HistoryPresenter
    {
        void loadHistory(Context context , String settleTime) ;
    }

    /**
     * 历史 收益 MVP：请求
     */
    public static interface HistoryRequester
    {
        Observable<BaseResult<ProxyEarningsHistory>> fetchHistory(Context context , String settleTime) ;
    }
}
