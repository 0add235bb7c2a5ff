/*
 * Presenter for the personal page: each load method asks the data service for one piece of data,
 * binds the stream to the view's lifecycle, passes successful results to the view and reports
 * failures through onError. A successful tk config response also stores customer service, share
 * and help center settings in fields, and getPersonalTools reads those fields to build the tool
 * entries. That means the tools list only includes customer service after loadTkConfig has run.
 * checkUpdate writes the latest update info through the update DAO, and getPersonalTools reads the
 * first stored row to decide whether the version-update entry gets a "New" label.
 */
package com.quarelin.shoppingguide.page.index.personal.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.cache.config.InviteCodeStore;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.dao.AppConfigDaoImpl;
import com.quarelin.shoppingguide.dao.UpdateInfoDaoImpl;
import com.quarelin.shoppingguide.dao.api.AppConfigDao;
import com.quarelin.shoppingguide.dao.api.UpdateInfoDao;
import com.quarelin.shoppingguide.page.index.personal.contract.PersonalContract;
import com.quarelin.shoppingguide.page.index.personal.repository.MineModelImpl;
import com.quarelin.shoppingguide.model.db.App_Config;
import com.quarelin.shoppingguide.model.db.Update_Info_Bean;
import com.quarelin.shoppingguide.model.response.ResponseAppUpdate;
import com.quarelin.shoppingguide.util.permission.PermissionUtil;
import com.quarelin.shoppingguide.util.update.ApkInstaller;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.entity.ContactBean;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.ResponsePersonalTkConfigActivity;
import com.lordatix.lib_base.entity.ResponseSearchBanner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class MinePresenterImpl extends BasePresenter<PersonalContract.PersonalView> implements PersonalContract.PersonalNavigator {

    /**
     * Set only by loadTkConfig: true when the customer service list is non-null and non-empty, and
     * getPersonalTools adds the customer service entry only while it is true.
     */
    private boolean hasCustomerService = false;
    /**
     * True only when the share-open flag from the config equals 1.
     */
    private boolean shareEnabled = false;
    private boolean updateAvailable = false;
    /**
     * shareUrl and helpCenter are copied from the last successful tk config response and stay null
     * until one arrives.
     */
    private String shareUrl;
    private String helpCenter;
    /**
     * Raw share-open flag, also pushed to InviteCodeStore so other code can read it.
     */
    private int shareOpen;

    /**
     * getPersonalTools queries this DAO and uses the first App_Config row ordered by id.
     */
    private AppConfigDao configDao = new AppConfigDaoImpl();
    /**
     * Refreshed from that row on each getPersonalTools call; keeps its old value when no row
     * exists.
     */
    private String aboutText;

    /**
     * Holds the update info written by checkUpdate; getPersonalTools reads its first row.
     */
    private UpdateInfoDao updateDao = new UpdateInfoDaoImpl();

    /**
     * Source of every network request here and of the tk config list used by loadProxyArea.
     */
    private PersonalContract.PersonalDataService mineModel = new MineModelImpl();

    @Override
    public void loadUnreadCount(Context context) {
        if (isViewAttached()) {
            mineModel.fetchUnreadCount(context.getApplicationContext())
                    .compose(getView().bindLifecycle())
                    .subscribe(result -> {
                        // Only a SUCCESS status hides the loading indicator; nothing from this
                        // response is passed to the view.
                        if (result.getStatus() == ApiStatus.SUCCESS) {
                            getView().hideLoading();
                        }
                    }, error -> {
                        getView().onError(error);
                    });
        }
    }

    @Override
    public void loadTopUser(Context context) {
        if (isViewAttached()) {
            mineModel.fetchTopUser(context.getApplicationContext())
                    .compose(getView().bindLifecycle())
                    .subscribe(result -> {
                        // Loading is hidden before the status check, so any response hides it; the
                        // top user is shown only on SUCCESS with non-null data.
                        getView().hideLoading();
                        if (result.getStatus() == ApiStatus.SUCCESS) {
                            ProxyMineTopUserModel data = result.getData();
                            if (data != null) {
                                getView().showTopUser(data);
                            }
                        }
                    }, error -> {
                        getView().onError(error);
                    });
        }
    }

    @Override
    public void loadEarnings(Context context) {
        if (isViewAttached()) {
            mineModel.fetchEarnings(context.getApplicationContext())
                    .compose(getView().bindLifecycle())
                    .subscribe(result -> {
                        if (result.getStatus() == ApiStatus.SUCCESS) {
                            ProxyMineEarningsModel data = result.getData();
                            if (data != null) {
                                getView().showEarnings(data);
                            }
                        }
                        // Runs after the status check whatever the status, so loading is hidden
                        // for every response.
                        getView().hideLoading();
                    }, error -> {
                        getView().onError(error);
                    });
        }
    }

    @Override
    public void loadProxyArea(Context context, int index) {
        // The model's list is handed straight to the view, with no stream or lifecycle binding
        // involved.
        getView().showTkConfigs(mineModel.loadTkConfigs(context, index));
    }

    @Override
    public void loadTkConfig(Context context) {
        if (isViewAttached()) {
            // Hidden again on both the result and the error path below.
            getView().showLoading("");
            mineModel.fetchTkConfig(context.getApplicationContext())
                    .compose(getView().bindLifecycle())
                    .subscribe(result -> {
                        getView().hideLoading();
                        if (result.getStatus() == ApiStatus.SUCCESS) {
                            ResponsePersonalTkConfigActivity.DataBean data = result.getData();
                            if (data != null) {
                                getView().showTkConfigList(data.getTools());
                                getView().showTkConfigGrid(data.getActivities());
                                List<ContactBean> service = data.getCustomer_service();
                                // Example: a null or empty customer_service list gives false, so
                                // the tools list built on the next line has no customer service
                                // entry.
                                hasCustomerService = service != null && service.size() > 0;
                                // Example: flag 1 makes shareEnabled true, any other value false;
                                // InviteCodeStore receives the raw value either way.
                                shareOpen = data.getSetting().getIs_share_open();
                                shareEnabled = shareOpen == 1;
                                shareUrl = data.getSetting().getShare_url();
                                InviteCodeStore.setShareOpen(shareOpen);
                                helpCenter = data.getHelp_center();
                                // Must come after the fields above are set, because
                                // getPersonalTools reads hasCustomerService to decide which
                                // entries to build.
                                getView().showTools(getPersonalTools(context.getApplicationContext()));
                            }
                        }
                    }, error -> {
                        getView().onError(error);
                        getView().hideLoading();
                    });
        }
    }

    @Override
    public void checkUpdate(Activity activity, Fragment fragment, int currentVersionCode, String versionName) {
        // When the permission check fails, no update check runs and the user sees nothing from
        // this call.
        if (PermissionUtil.checkPermissions(activity, requiredPermissions())) {
            ApkInstaller.checkUpdate(activity, currentVersionCode, versionName,
                    new ApkInstaller.UpdateCallback() {
                        @Override
                        public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                            Update_Info_Bean result = responseAppUpdate.getData();
                            // Example: installed code 12 and latest 13 shows the update and
                            // rebuilds the tools; a latest of 12 only shows the up-to-date toast.
                            if (result.getLatest_version_code() > currentVersionCode) {
                                // Both branches clear and re-insert, so the DAO keeps just this
                                // response for getPersonalTools to read as row 0.
                                updateDao.deleteAll();
                                updateDao.insert(result);
                                getView().showUpdateInfo(result);
                                // Rebuilt after the insert so the version-update entry reads the
                                // freshly stored row and gets its "New" label.
                                getView().showTools(getPersonalTools(activity.getApplicationContext()));
                            } else {
                                updateDao.deleteAll();
                                updateDao.insert(result);
                                // Toast says the app is already the latest version.
                                ToastUtil.show("已是最新版");
                            }
                        }

                        @Override
                        public void onFailure() {
                            // Toast reports a network connection error; stored update info is left
                            // as it was.
                            ToastUtil.show("网络连接出错");
                        }
                    },
                    60001);
        }
    }

    /**
     * READ_EXTERNAL_STORAGE is added only from API 16 (JELLY_BEAN), the level where that
     * permission was introduced.
     */
    protected String[] requiredPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET};
        }
    }

    @Override
    public void loadProxyBanner(Context context) {
        if (isViewAttached()) {
            getView().showLoading("");
            // The Single is converted with toObservable before the view's lifecycle transformer is
            // composed in, like the other requests.
            mineModel.fetchSearchBannerSingle(context.getApplicationContext())
                    .toObservable().compose(getView().bindLifecycle())
                    .subscribe(new Consumer<ResponseSearchBanner>() {
                        @Override
                        public void accept(ResponseSearchBanner result) throws Exception {
                            // Any emitted banner response is shown as is; there is no status check
                            // on this path.
                            getView().hideLoading();
                            getView().showSearchBannerList(result);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Logs the full stack trace before the error is reported and loading
                            // is hidden.
                            AppLogger.error("IndexMinePresenter--getProxyAdConfig-onError->" + Log.getStackTraceString(throwable));
                            getView().onError(throwable);
                            getView().hideLoading();
                        }
                    });
        }
    }

    @Override
    public void loadSearchBanner(Context context) {
        if (isViewAttached()) {
            getView().showLoading("");
            mineModel.fetchSearchBanner(context.getApplicationContext())
                    .compose(getView().bindLifecycle())
                    .subscribe(result -> {
                        // As with the proxy banner, the result is passed on without checking its
                        // status.
                        getView().hideLoading();
                        getView().showSearchBanner(result);
                    }, error -> {
                        getView().onError(error);
                        getView().hideLoading();
                    });
        }
    }

    /**
     * Builds the tool entries in a fixed order: collection, browsing footprint, feedback, customer
     * service when hasCustomerService is true, share app, then version update. Example: without
     * customer service the list has 5 entries, with it 6.
     */
    @Override
    public ArrayList<PersonalToolsBean> getPersonalTools(Context context) {
        ArrayList<PersonalToolsBean> tools = new ArrayList<>();
        // Only the first App_Config row is used; with no rows mAppConfig stays null and aboutText
        // is not touched.
        List appConfigBeen = configDao.queryList("id=id", "id");
        App_Config mAppConfig = null;
        if (appConfigBeen.size() > 0) {
            mAppConfig = (App_Config) (configDao.queryList("id=id", "id")).get(0);
        }
        if (mAppConfig != null) {
            aboutText = mAppConfig.getAbout();
        }

        new PersonalToolsBean();
        // Collection and footprint set an empty jump value; the later entries leave it unset.
        PersonalToolsBean collection = new PersonalToolsBean();
        collection.setPicResourceId(R.drawable.view_mine_collect_ic);
        collection.setName("我的收藏");
        collection.setJump_type(9);
        collection.setJump_value("");
        tools.add(collection);

        PersonalToolsBean goPrint = new PersonalToolsBean();
        goPrint.setPicResourceId(R.drawable.view_mine_footmark_ic);
        goPrint.setName("浏览足迹");
        goPrint.setJump_type(10);
        goPrint.setJump_value("");
        tools.add(goPrint);

        PersonalToolsBean feedback = new PersonalToolsBean();
        feedback.setPicResourceId(R.drawable.icon_personal_center_feedback);
        feedback.setName("意见反馈");
        feedback.setJump_type(3);
        tools.add(feedback);
        // Depends on state from loadTkConfig; before that call succeeds this entry is always
        // omitted.
        if (hasCustomerService) {
            PersonalToolsBean customerService = new PersonalToolsBean();

            customerService.setPicResourceId(R.drawable.icon_personal_center_custom_service);
            customerService.setName("专属客服");
            customerService.setJump_type(1);
            tools.add(customerService);
        }
        PersonalToolsBean bottom3 = new PersonalToolsBean();
        bottom3.setPicResourceId(R.drawable.icon_personal_center_share_app);
        bottom3.setName("分享APP");
        bottom3.setJump_type(2);
        tools.add(bottom3);
        PersonalToolsBean bottom2 = new PersonalToolsBean();
        bottom2.setPicResourceId(R.drawable.icon_personal_center_download);
        bottom2.setName("版本更新");
        bottom2.setJump_type(5);
        // A fresh bean is the fallback, so the version comparison below still runs when no update
        // row is stored.
        Update_Info_Bean update = new Update_Info_Bean();
        if (updateDao != null) {
            List updateInfoBeen = updateDao.queryList("id=id", "id");
            if (updateInfoBeen.size() > 0) {
                update = (Update_Info_Bean) updateInfoBeen.get(0);
            }
            // Example: installed code 12 and stored latest 13 give 12 < 13, so the entry is
            // labelled "New"; equal codes add no label.
            if (AppInfoUtil.getVersionCode(context.getApplicationContext()) < update.getLatest_version_code()) {
                update.getLatest_version_name();
                bottom2.setNewLab("New");
            }
            tools.add(bottom2);
        }
        return tools;
    }

}
