/*
 * Declares the roles for searching orders by tradeId: the model returns a list of OrderSearchList,
 * the presenter hands it to showSearchResult, and showRelogin is the view's hook for one specific
 * error code.
 */
package com.quarelin.shoppingguide.page.order.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class OrderSearchContract {
    public interface Presenter {
        void searchOrder(Context context, String tradeId);
    }

    public interface View2 extends BaseView {
        void showSearchResult(List<OrderSearchList> data);

        void showRelogin();
    }

    public interface Model {
        Observable<BaseResult<List<OrderSearchList>>> fetchOrderSearch(Context context, String tradeId);
    }
}
