/*
 * Declares the roles for a paged order list that moves on to a second paged source of
 * OrderListPoint items once the orders run out. The presenter drives both fetches and reports
 * through the view's list, append, empty, error and end callbacks.
 */
package com.quarelin.shoppingguide.page.order.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPoint;
import com.lordatix.lib_base.entity.OrderListPointData;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class OrderListContract {
    public interface Presenter {
        /**
         * When isRefresh is true the presenter skips showLoading. status is passed through to both
         * the order and the points fetch.
         */
        void refreshOrderList(Context context, boolean isRefresh, int status);

        void loadMoreOrderList(Context context, int status);

        void loadOrderPoints(Context context, int status);
    }

    public interface View2 extends BaseView {
        void showOrderList(List<OrderList> data);

        void showLoadError();

        void appendOrderList(List<OrderList> data);

        void showOrderPoints(List<OrderListPoint> data);

        void showEmptyState();

        void hideRefreshing();

        void showPointsEnd();
    }

    public interface Model {
        Observable<BaseResult<List<OrderList>>> fetchOrderList(Context context, int status, int page);

        Observable<BaseResult<OrderListPointData>> fetchOrderPoints(Context context, int status, int page);
    }
}
