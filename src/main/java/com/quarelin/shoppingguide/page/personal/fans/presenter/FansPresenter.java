/*
 * Turns the fragment's load calls into FansModel requests and routes the results back to View2.
 * Each request returns early if no view is attached, shows loading, and binds the Observable to
 * the view's lifecycle. A success status passes the data to showFans, any other status shows the
 * server message, and a stream error goes to showError.
 */
package com.quarelin.shoppingguide.page.personal.fans.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.personal.fans.contract.FansContract;
import com.quarelin.shoppingguide.page.personal.fans.model.FansModel;
import com.lordatix.lib_base.mvp.BasePresenter;

import java.util.ArrayList;

public class FansPresenter extends BasePresenter<FansContract.View2> implements FansContract.Presenter {
    /**
     * One model per presenter; it keeps no state between calls.
     */
    private FansContract.Model model = new FansModel();

    @Override
    public void requestFansByType(Context context, String type, int page) {
        // getView() is used right after this check, so without an attached view the request is
        // skipped entirely.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading("");
        model.loadFansByType(context, type, page).compose(getView().bindLifecycle()).subscribe(baseResult -> {
                    getView().hideLoading();
                    if (baseResult.getStatus() == ApiStatus.SUCCESS) {
                        // The data may be null; AllFansFragment's response overload treats null as
                        // an empty page.
                        getView().showFans(baseResult.getData());
                    } else {
                        // showFans is not called on this path, so the list keeps its current rows
                        // and paging state.
                        getView().showMessage(baseResult.getMsg());
                    }
                },
                throwable -> getView().showError(throwable));

    }

    @Override
    public void requestFansByAgent(Context context, int page, String agentId) {
        if (!isViewAttached()) {
            return;
        }

        // With an empty agent id, no request is made and the view gets no callback.
        if (TextUtils.isEmpty(agentId)) {
            return;
        }

        getView().showLoading("");
        model.loadFansByAgent(context, page, agentId).compose(getView().bindLifecycle()).subscribe(baseResult -> {
                    getView().hideLoading();
                    if (baseResult != null) {
                        if (baseResult.getStatus() == ApiStatus.SUCCESS) {
                            getView().showFans(baseResult.getData());
                        } else {
                            getView().showMessage(baseResult.getMsg());
                        }
                    } else {
                        // A null result is passed on as an empty list, which on the first page
                        // shows the empty state.
                        getView().showFans(new ArrayList<>());
                    }
                },
                throwable -> getView().showError(throwable));
    }
}
