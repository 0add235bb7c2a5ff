/*
 * Defines the MVP roles for the fans screens. Model returns RxJava Observables for two requests:
 * fans by type and page, and an agent's fans by page. Presenter starts those requests, and View2
 * receives the result either as the paged response wrapper or as a plain list.
 */
package com.quarelin.shoppingguide.page.personal.fans.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FansContract {
    interface Model {
        Observable<BaseResult<UserFansResponse>> loadFansByType(Context context, String type, int page);
        Observable<BaseResult<ArrayList<UserFansEntity>>> loadFansByAgent(Context context, int page, String agentId);
    }

    interface View2 extends BaseView {
        void showFans(UserFansResponse userFansResponse);
        /**
         * The list overload receives agent results; the response overload receives type results,
         * which also carry totals.
         */
        void showFans(ArrayList<UserFansEntity> userFansEntities);
    }

    interface Presenter {
        void requestFansByType(Context context, String type, int page);
        void requestFansByAgent(Context context, int page, String agentId);
    }
}
