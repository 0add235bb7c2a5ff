/*
 * Pages through settlement records for the settle view. refreshSettles always restarts at page 1
 * and moves pageIndex to 2 on success. loadSettles then requests pageIndex and adds one per
 * non-empty page. The two methods share that counter, so load-more depends on an earlier
 * successful refresh.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsSettleContract;
import com.quarelin.shoppingguide.page.proxy.model.HistoryRepository;
import com.lordatix.lib_base.mvp.BasePresenter;

public class HistoryPresenter extends BasePresenter<EarningsSettleContract.SettleView> implements EarningsSettleContract.SettlePresenter {

    private EarningsSettleContract.SettleRequester model;

    /**
     * This is the next page to request, counting from 1, and only the success callbacks below
     * change it.
     */
    private int pageIndex = 1;

    public HistoryPresenter() {
        model = new HistoryRepository();
    }

    @Override
    public void refreshSettles(Context context, boolean isRefresh) {
        // When isRefresh is true the loading state is not shown, but hideLoading still runs on
        // success.
        if(!isRefresh){
            getView().showLoading("");
        }
        pageIndex = 1;
        model.fetchSettles(context, pageIndex)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        if(null != result.getData()){
                            getView().showSettles(result.getData());
                            // first page shown, the next request loads page 2
                            pageIndex = 2;
                        }else{
                            // A successful response with null data shows the skeleton and leaves
                            // pageIndex at 1.
                            getView().showSkeleton();
                        }
                    }
                },throwable -> getView().onError(throwable));
    }

    @Override
    public void loadSettles(Context context) {
        model.fetchSettles(context, pageIndex)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        // A null or empty page, or any failure, ends load-more and leaves
                        // pageIndex unchanged. For example, after pages 1 and 2 have loaded it
                        // stays at 3.
                        if(null != result.getData() && result.getData().size() > 0){
                            getView().appendSettles(result.getData());
                            pageIndex++;
                        }else{
                            getView().showLoadMoreEnd();
                        }
                    }
                }, throwable -> getView().showLoadMoreEnd());
    }
}
