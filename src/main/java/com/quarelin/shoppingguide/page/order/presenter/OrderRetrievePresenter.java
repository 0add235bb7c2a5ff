/*
 * Retrieves one order by tradeId: it shows loading, subscribes to the model's Observable composed
 * with the view's bindLifecycle, and reports the result only as a toast, either a fixed success
 * message or the server's msg. The JsonElement body is not read.
 */
package com.quarelin.shoppingguide.page.order.presenter;

import android.content.Context;
import android.util.Log;

import com.quarelin.shoppingguide.page.order.contract.OrderRetrieveContract;
import com.quarelin.shoppingguide.page.order.model.OrderRetrieveModel;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;

public class OrderRetrievePresenter extends BasePresenter<OrderRetrieveContract.View2>
        implements OrderRetrieveContract.Presenter {

    private OrderRetrieveContract.Model model;

    public OrderRetrievePresenter() {
        model = new OrderRetrieveModel();
    }

    @Override
    public void retrieveOrder(Context context, String tradeId) {
        getView().showLoading("");
        model.fetchOrder(context, tradeId).compose(getView().bindLifecycle()).subscribe(result -> {
            getView().hideLoading();
            // Success requires code and status both to be 0; otherwise the server msg is toasted,
            // and a null msg appears as "null".
            if (result.getCode() == 0 && result.getStatus() == 0) {
                getView().showToast("订单找回成功！");
            } else {
                String msg = result.getMsg();
                getView().showToast("" + msg);
            }
        }, e -> {
            // Transport errors are logged and handed to onError, and hideLoading is not called on
            // this path.
            AppLogger.error("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(e));
            getView().onError(e);
        });
    }
}
