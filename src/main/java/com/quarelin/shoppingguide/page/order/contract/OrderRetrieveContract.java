/*
 * Declares the roles for retrieving one order by tradeId. The model returns a BaseResult with an
 * untyped JsonElement body, and the presenter reports the outcome by toast instead of passing data
 * to the view.
 */
package com.quarelin.shoppingguide.page.order.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

public class OrderRetrieveContract {
    public interface Presenter {
        void retrieveOrder(Context context, String tradeId);
    }

    public interface View2 extends BaseView {
        void onRetrieveComplete();
    }

    public interface Model {
        Observable<BaseResult<JsonElement>> fetchOrder(Context context, String tradeId);
    }
}
