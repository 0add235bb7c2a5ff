/*
 * Drives a withdraw record screen with separate requests. initWithdrawList fetches the withdraw
 * sum behind a loading state. loadWithdrawList reloads page 1 behind a skeleton and sets pageIndex
 * to 2 when data arrives. loadMoreWithdrawList appends each later non-empty page and increments
 * that shared counter.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawListContract;
import com.quarelin.shoppingguide.page.proxy.model.SettleListRepository;
import com.lordatix.lib_base.mvp.BasePresenter;

public class SettleListPresenter extends BasePresenter<EarningsWithdrawListContract.WithdrawListView> implements EarningsWithdrawListContract.WithdrawListPresenter {

    private EarningsWithdrawListContract.WithdrawListRequester model;

    /**
     * This page counter starts at 1 and is shared by the first-page and load-more calls.
     */
    private int pageIndex = 1;

    public SettleListPresenter() {
        model = new SettleListRepository();
    }

    @Override
    public void initWithdrawList(Context context) {
        getView().showLoading("");
        model.fetchWithdrawSum(context)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        getView().showWithdrawSum(result.getData());
                    }
                }, throwable -> getView().hideLoading());
    }

    @Override
    public void loadWithdrawList(Context context) {
        getView().showSkeleton();
        pageIndex = 1;
        model.fetchWithdrawList(context, pageIndex)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideSkeleton();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        if(null != result.getData()){
                            getView().showWithdrawList(result.getData());
                            // first page shown, the next request loads page 2
                            pageIndex = 2;
                        }
                    }
                },throwable -> {
                    // On failure the skeleton is removed and pageIndex stays at 1, so a following
                    // load-more asks for page 1 again.
                    getView().hideSkeleton();
                });
    }

    @Override
    public void loadMoreWithdrawList(Context context) {
        model.fetchWithdrawList(context, pageIndex)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        if(null != result.getData()){
                            // Null data does nothing, while an empty list ends load-more. For
                            // example, after a reload and one extra page pageIndex is 3.
                            if(result.getData().size() > 0){
                                getView().appendWithdrawList(result.getData());
                                pageIndex++;
                            }else{
                                getView().showLoadMoreEnd();
                            }
                        }
                    }
                }, throwable -> {
                    // load-more errors are ignored
                });
    }

}
