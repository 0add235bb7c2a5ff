package com.quarelin.shoppingguide.page.order.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.l;

import io.a.l_2;

public class OrderRetrieveContract {
    public interface Presenter {
        void retrieveOrder(Context context, String tradeId);
    }

    public interface View2 extends BaseView {
        void onRetrieveComplete();
    }

    public interface Model {
        l_2<BaseResult<l>> fetchOrder(Context context, String tradeId);
    }
}
