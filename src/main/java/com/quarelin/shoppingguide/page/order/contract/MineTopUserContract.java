/*
 * Declares the presenter, view and model roles for loading one ProxyMineTopUserModel: the
 * presenter asks the model for an Observable result and passes its data to the view's
 * showMineTopUser.
 */
package com.quarelin.shoppingguide.page.order.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

public class MineTopUserContract {
    public interface Presenter {
        void loadMineTopUser(Context context);
    }

    public interface View2 extends BaseView {
        void showMineTopUser(ProxyMineTopUserModel bean);
    }

    public interface Model {
        Observable<BaseResult<ProxyMineTopUserModel>> fetchMineTopUser(Context context);
    }
}
