/*
 * Handles the withdraw screen. loadWithdrawInfo fetches the account info behind a loading state
 * and shows it when code and status are zero. submitWithdraw posts the entered sum and reports
 * either success or an error message. Both requests are bound to the view lifecycle.
 */
package com.quarelin.shoppingguide.page.proxy.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawInfoContract;
import com.quarelin.shoppingguide.page.proxy.model.WithdrawRepository;
import com.lordatix.lib_base.mvp.BasePresenter;

public class WithdrawPresenter extends BasePresenter<EarningsWithdrawInfoContract.WithdrawInfoView> implements EarningsWithdrawInfoContract.WithdrawInfoPresenter {

    private WithdrawRepository model;

    public WithdrawPresenter() {
        model = new WithdrawRepository();
    }

    @Override
    public void loadWithdrawInfo(Context context) {
        getView().showLoading("");
        model.fetchWithdrawInfo(context)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        if(null != result.getData()){
                            getView().showWithdrawInfo(result.getData());
                        }
                    }else{
                        // A non-zero code or status is reported as onError(null), so the view's
                        // error handler has to accept a null throwable.
                        getView().onError(null);
                    }
                },throwable -> getView().onError(throwable));
    }

    @Override
    public void submitWithdraw(Context context, String withdrawSum) {
        getView().showLoading("");
        model.fetchWithdrawResult(context,withdrawSum)
                .compose(getView().bindLifecycle())
                .subscribe(result -> {
                    getView().hideLoading();
                    if(result.getCode() == 0 && result.getStatus() == 0){
                        // Success passes an empty string, so no server message is shown.
                        getView().showWithdrawSuccess("");
                    }else{
                        String msg = result.getMsg();
                        // A failed response with an empty message only hides the loading state and
                        // shows nothing more.
                        if(!TextUtils.isEmpty(msg)){
                            getView().showWithdrawError(msg);
                        }
                    }
                }, throwable -> {
                    getView().hideLoading();
                    // Any stream error shows this fixed failure text in place of a server message.
                    getView().showWithdrawError("提现失败");
                });
    }

}
