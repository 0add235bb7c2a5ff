/*
 * Loads the earnings summary once. It shows a loading state, fetches through
 * EarningsDetailRepository and binds the stream to the view lifecycle. Data reaches showDetail
 * only when both code and status are zero and the data is non-null.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;
import android.util.Log;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsDetailContract;
import com.quarelin.shoppingguide.page.proxy.model.EarningsDetailRepository;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;

public class EarningsDetailPresenter extends BasePresenter<EarningsDetailContract.DetailView> implements EarningsDetailContract.DetailPresenter {

    private EarningsDetailContract.DetailRequester model;

    public EarningsDetailPresenter() {
        model = new EarningsDetailRepository();
    }

    @Override
    public void loadDetail(Context context) {
        getView().showLoading("");
        model.fetchDetail(context)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    // A non-zero code or status, or null data, only hides the loading state, and
                    // the view gets nothing else.
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        if(null != result.getData()){
                            getView().showDetail(result.getData());
                        }
                    }
                }, throwable -> {
                    // A failure logs the full stack trace through AppLogger before the throwable
                    // is passed to the view's onError.
                    AppLogger.error("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(throwable));
                    getView().onError(throwable);
                });
    }
}
