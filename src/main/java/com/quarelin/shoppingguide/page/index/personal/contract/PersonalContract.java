/*
 * Defines the three roles of the personal page in a model-view-presenter split. The data service
 * returns RxJava streams of server responses, plus one synchronous list lookup keyed by proxy
 * type. The navigator exposes load and check methods that the page calls for each section. The
 * view receives ready data through show methods. Every navigator load method returns void, so its
 * results have to reach the page another way, and the PersonalView show methods provide that path.
 */
package com.quarelin.shoppingguide.page.index.personal.contract;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.quarelin.shoppingguide.model.db.Update_Info_Bean;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.ResponsePersonalTkConfigActivity;
import com.lordatix.lib_base.entity.ResponseSearchBanner;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface PersonalContract {
    interface PersonalDataService {

        /**
         * A Single emits exactly one value or an error, while the Observable variant below may
         * emit any number of values before completing.
         */
        Single<ResponseSearchBanner> fetchSearchBannerSingle(Context context);

        Observable<ResponseSearchBanner> fetchSearchBanner(Context context);

        Observable<ResponsePersonalTkConfigActivity> fetchTkConfig(Context context);

        Observable<BaseResult<ProxyMineEarningsModel>> fetchEarnings(Context context);

        Observable<BaseResult<ProxyMineTopUserModel>> fetchTopUser(Context context);

        Observable<BaseResult<Integer>> fetchUnreadCount(Context context);

        /**
         * Unlike the fetch methods, this returns its list directly instead of through a stream,
         * with proxyType selecting which entries to build.
         */
        ArrayList<PersonalTkConfigBean> loadTkConfigs(Context mContext, int proxyType);

    }

    interface PersonalNavigator {
        /**
         * This is the one navigator method that returns data directly instead of returning void.
         */
        ArrayList<PersonalToolsBean> getPersonalTools(Context mContext);

        void loadProxyBanner(Context mContext);

        void loadEarnings(Context mContext);

        void loadTopUser(Context mContext);

        void loadSearchBanner(Context mContext);

        void loadUnreadCount(Context mContext);

        void checkUpdate(Activity activity, Fragment fragment, int currentVersionCode, String versionName);

        void loadTkConfig(Context mContext);

        void loadProxyArea(Context mContext, int index);
    }

    /**
     * Extends BaseView, so any implementation also has to provide BaseView's members alongside
     * these show methods.
     */
    interface PersonalView extends BaseView {
        void showTkConfigList(List<PersonalTkConfigBean> items);

        void showTkConfigGrid(List<PersonalTkConfigBean> items);

        void showUpdateInfo(Update_Info_Bean updateInfo);

        void showSearchBanner(ResponseSearchBanner responseTkToolsBanner);

        void showTkConfigs(ArrayList<PersonalTkConfigBean> tools);

        void showEarnings(ProxyMineEarningsModel model);

        void showTopUser(ProxyMineTopUserModel model);

        void showSearchBannerList(ResponseSearchBanner responseSearchBanner);

        void showTools(ArrayList<PersonalToolsBean> tools);
    }
}
