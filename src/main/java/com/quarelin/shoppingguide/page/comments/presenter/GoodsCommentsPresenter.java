/*
 * Fetches the comments for one product id and hands either the data or an error to the attached
 * view.
 */
package com.quarelin.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.comments.contract.GoodsCommentsContract;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品评价：关键词与评价列表
 */
public class GoodsCommentsPresenter extends BasePresenter<GoodsCommentsContract.View2> {

    public void loadComments(Context context, String tbId) {
        // Nothing is requested without an attached view, because both callbacks call getView.
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tbId", tbId);
        ApiClient.INSTANCE.getGoodsComments(ApiRequestHelper.buildParams(map, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindLifecycle())
                .subscribe(baseResult -> {
                    // A non-success status or null data becomes an exception that carries the
                    // server message.
                    if (baseResult.getStatus() == ApiStatus.SUCCESS && baseResult.getData() != null) {
                        getView().showComments(baseResult.getData());
                    } else {
                        getView().onError(new Exception(baseResult.getMsg()));
                    }
                }, throwable -> getView().onError(throwable));
    }
}
