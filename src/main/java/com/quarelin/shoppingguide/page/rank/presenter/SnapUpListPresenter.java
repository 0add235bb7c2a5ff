/*
 * Fetches the snap-up ranking for one page id and reports to the attached view. It shows loading
 * first, then passes the data on a success status. On any other status it passes the server's
 * message to showEmpty, and it calls onError when the request throws. The request passes through
 * the view's bindLifecycle transformer.
 */
package com.quarelin.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.rank.contract.SnapUpListContract;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 疯抢榜：按栏目取本场上榜商品
 */
public class SnapUpListPresenter extends BasePresenter<SnapUpListContract.SnapUpListView> {

    public void getSnapUpList(Context context, String pageId) {
        // With no view attached there is nobody to report to, so no request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("pageId", pageId);
        ApiClient.INSTANCE.getSnapUpList(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindLifecycle())
                .subscribe(baseResult -> {
                    // Loading is hidden before the status check, so both the data path and the
                    // empty path begin from the content state.
                    getView().hideLoading();
                    if (baseResult.getStatus() == ApiStatus.SUCCESS) {
                        getView().onDataLoaded(baseResult.getData());
                    } else {
                        // Any non-success status lands here, not only an empty result.
                        getView().showEmpty(baseResult.getMsg());
                    }
                }, throwable -> getView().onError(throwable));
    }
}
