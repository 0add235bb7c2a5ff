/*
 * Loads one earnings history list for a given data type and date. It wraps the request in a
 * loading state, binds it to the view lifecycle and passes the data to showHistoryList when the
 * code is zero.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryListContract;
import com.quarelin.shoppingguide.page.proxy.model.OrderListRepository;
import com.lordatix.lib_base.mvp.BasePresenter;

public class OrderListPresenter extends BasePresenter<EarningsHistoryListContract.HistoryListView> implements EarningsHistoryListContract.HistoryListPresenter {

    private OrderListRepository model;

    public OrderListPresenter() {
        model = new OrderListRepository();
    }

    @Override
    public void loadHistoryList(Context context, int historyDataType, String date) {
        getView().showLoading("");
        model.fetchHistoryList(context, historyDataType, date)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    // Only the code is checked here, not the status, and the data is passed on
                    // even when it is null.
                    if(result.getCode() == 0){
                        getView().showHistoryList(result.getData());
                    }
                },throwable -> getView().onError(throwable));
    }
}
