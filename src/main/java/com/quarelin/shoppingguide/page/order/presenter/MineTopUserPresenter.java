/*
 * Loads the top-user summary. It shows a loading indicator and subscribes to the model's
 * Observable, composed with the view's bindLifecycle, then either passes the data to
 * showMineTopUser or toasts the server message. Transport errors are logged with their stack trace
 * and forwarded to onError.
 */
package com.quarelin.shoppingguide.page.order.presenter;

import android.content.Context;
import android.util.Log;

import com.quarelin.shoppingguide.page.order.contract.MineTopUserContract;
import com.quarelin.shoppingguide.page.order.model.MineTopUserModel;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;

public class MineTopUserPresenter extends BasePresenter<MineTopUserContract.View2> implements MineTopUserContract.Presenter {

    private MineTopUserContract.Model model;

    public MineTopUserPresenter() {
        model = new MineTopUserModel();
    }

    @Override
    public void loadMineTopUser(Context context) {
        getView().showLoading("");
        model.fetchMineTopUser(context).compose(getView().bindLifecycle()).subscribe(result -> {
            getView().hideLoading();
            // Success needs both code and status to be 0. Any other pair toasts the message, and a
            // null msg shows as the text "null".
            if (result.getCode() == 0 && result.getStatus() == 0) {
                getView().showMineTopUser(result.getData());
            } else {
                String msg = result.getMsg();
                getView().showToast("" + msg);
            }
        }, e -> {
            AppLogger.error("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(e));
            getView().onError(e);
        });
    }
}
