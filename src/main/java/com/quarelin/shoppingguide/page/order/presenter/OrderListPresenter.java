package com.quarelin.shoppingguide.page.order.presenter;

import android.content.Context;
import android.util.Log;

import com.quarelin.shoppingguide.page.order.contract.OrderListContract;
import com.quarelin.shoppingguide.page.order.model.OrderListModel;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;

/**
 * Drives a two-stage paged list: orders are fetched page by page until a page comes back empty or
 * null, and after that each load-more fetches the next page of order points. Three fields carry
 * this state between calls, and refreshOrderList resets all of them, so a refresh restarts both
 * stages from page 1.
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.View2> implements OrderListContract.Presenter {

    /**
     * Holds the next order page to request. It is set to 2 after a successful first page and goes
     * up by one after each non-empty appended page.
     */
    private int pageNo = 1;
    /**
     * Holds the next points page. It advances only when a points response carries a non-null list.
     */
    private int pointPageNo = 1;
    private OrderListContract.Model model;
    /**
     * Once true, loadMoreOrderList skips the order fetch and goes straight to points; only
     * refreshOrderList sets it back to false.
     */
    private boolean reachedEnd = false;

    public OrderListPresenter() {
        model = new OrderListModel();
    }

    @Override
    public void refreshOrderList(Context context, boolean isRefresh, int status) {
        if (!isRefresh) {
            getView().showLoading("");
        }
        pageNo = 1;
        pointPageNo = 1;
        reachedEnd = false;

        model.fetchOrderList(context, status, pageNo).compose(getView().bindLifecycle()).subscribe(result -> {
            getView().hideLoading();
            // On a nonzero code or status nothing further is shown. A null list shows the empty
            // state, while an empty non-null list still goes to showOrderList.
            if (result.getCode() == 0 && result.getStatus() == 0) {
                if (result.getData() != null) {
                    getView().showOrderList(result.getData());
                    // Page 1 has been loaded, so the next load-more asks for page 2.
                    pageNo = 2;
                } else {
                    getView().showEmptyState();
                }
            }
        }, e -> getView().onError(e));
    }

    @Override
    public void loadMoreOrderList(Context context, int status) {
        if (!reachedEnd) {
            model.fetchOrderList(context, status, pageNo).compose(getView().bindLifecycle()).subscribe(result -> {
                if (result.getCode() == 0 && result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // An empty page ends the order stage, and points loading starts from
                        // pointPageNo, which is 1 right after a refresh.
                        if (result.getData().size() > 0) {
                            getView().appendOrderList(result.getData());
                            pageNo++;
                        } else {
                            loadOrderPoints(context, status);
                            reachedEnd = true;
                        }
                    } else {
                        reachedEnd = true;
                        loadOrderPoints(context, status);
                    }
                }
            }, e -> getView().showLoadError());
        } else {
            reachedEnd = true;
            loadOrderPoints(context, status);
        }
    }

    @Override
    public void loadOrderPoints(Context context, int status) {
        model.fetchOrderPoints(context, status, pointPageNo).compose(getView().bindLifecycle()).subscribe(result ->
        {
            // A failure code, null data or a null lists field calls showPointsEnd and leaves
            // pointPageNo unchanged. An empty non-null list is still shown and advances the page.
            if (result.getCode() == 0
                    && result.getStatus() == 0) {
                if (result.getData() != null) {
                    if (result.getData().getLists() != null) {
                        getView().showOrderPoints(result.getData().getLists());
                        pointPageNo++;
                    } else {
                        getView().showPointsEnd();
                    }
                } else {
                    getView().showPointsEnd();
                }
            } else {
                getView().showPointsEnd();
            }
        }, e -> {
            // On a transport error the page counter is not advanced, so the next call asks for the
            // same points page.
            AppLogger.warn("OrderListFgPresenter---->" + Log.getStackTraceString(e));
            getView().showLoadError();
        });
    }
}
