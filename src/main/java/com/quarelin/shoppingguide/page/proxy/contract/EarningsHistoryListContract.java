/*
 * List version of the earnings history contract. loadHistoryList and fetchHistoryList share the
 * int historyDataType and the date string, so a presenter can pass both straight through. The
 * requester wraps the list in a BaseResult, and the view's showHistoryList takes the bare list.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的 收益 历史 页面
 */
public class EarningsHistoryListContract
{

    public static interface HistoryListView extends BaseView
    {
        void showHistoryList(List<ProxyEarningsHistory> mList) ;
    }

    public static interface HistoryListPresenter
    {
        void loadHistoryList(Context context, int historyDataType, String date) ;
    }

    public static interface HistoryListRequester
    {
        Observable<BaseResult<List<ProxyEarningsHistory>>> fetchHistoryList(Context context, int historyDataType, String date) ;
    }
}
