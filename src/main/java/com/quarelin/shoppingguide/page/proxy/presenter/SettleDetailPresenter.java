/*
 * Fetches the earnings history for one settle time and shows it on the history view. A loading
 * state wraps the request, and stream errors go to onError.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryContract;
import com.quarelin.shoppingguide.page.proxy.model.SettleDetailRepository;
import com.lordatix.lib_base.mvp.BasePresenter;

public class SettleDetailPresenter extends BasePresenter<EarningsHistoryContract.HistoryView> implements EarningsHistoryContract.HistoryPresenter {

    private EarningsHistoryContract.HistoryRequester model;

    public SettleDetailPresenter() {
        model = new SettleDetailRepository();
    }

    @Override
    public void loadHistory(Context context, String settleTime) {
        getView().showLoading("");
        model.fetchHistory(context, settleTime)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        // Both code and status must be zero, and the data is forwarded with no
                        // null check, so showHistory has to accept null.
                        getView().showHistory(result.getData());
                    }
                },throwable -> getView().onError(throwable));
    }
}
