/*
 * Searches orders by tradeId: it shows loading, subscribes to the model's Observable composed with
 * the view's bindLifecycle, and on success hands the list to showSearchResult. Failure responses
 * toast the server message, and transport errors are logged and forwarded to onError.
 */
package com.quarelin.shoppingguide.page.order.presenter;

import android.content.Context;
import android.util.Log;

import com.quarelin.shoppingguide.page.order.contract.OrderSearchContract;
import com.quarelin.shoppingguide.page.order.model.OrderSearchModel;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;

public class OrderSearchPresenter extends BasePresenter<OrderSearchContract.View2>
        implements OrderSearchContract.Presenter {

    private OrderSearchContract.Model model;

    public OrderSearchPresenter() {
        model = new OrderSearchModel();
    }

    @Override
    public void searchOrder(Context context, String tradeId) {
        getView().showLoading("");
        model.fetchOrderSearch(context, tradeId).compose(getView().bindLifecycle()).subscribe(result -> {
            getView().hideLoading();
            // Success needs code and status both to be 0; the data list is passed on without a
            // null check.
            if (result.getCode() == 0 && result.getStatus() == 0) {
                getView().showSearchResult(result.getData());
            } else {
                String msg = result.getMsg();
                getView().showToast("" + msg);
                // Code 20029 first toasts the server message and then also asks the view for a
                // re-login, while other failure codes only toast.
                if (result.getCode() == 20029) {
                    getView().showRelogin();
                }
            }
        }, e -> {
            AppLogger.error("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(e));
            getView().onError(e);
        });
    }
}
