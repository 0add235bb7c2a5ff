/*
 * Fills the personal-center screen. init must run first: it sets up the login entry and the tools
 * and activities grids over lists this class owns, and hides all three sections. refresh then
 * shows the login state and asks the model for the config and the banner. Each response shows its
 * section only when it has content, and request errors are only logged. Clicks on grid items open
 * login for signed-out users.
 */
package com.quarelin.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.ResponsePersonalTkConfigActivity;
import com.lordatix.lib_base.entity.ResponseSearchBanner;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.utinity.StringUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.page.index.personal.MineFragmentViews;
import com.quarelin.shoppingguide.page.index.personal.adapter.PersonalActivityAdapter;
import com.quarelin.shoppingguide.page.index.personal.adapter.TkToolsAdapter;
import com.quarelin.shoppingguide.page.index.personal.contract.PersonalContract;
import com.quarelin.shoppingguide.page.index.personal.repository.MineModelImpl;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心：登录状态、淘客工具、平台活动与顶部活动图。
 * 其 MineFragmentViews 的 getter 所返回的控件见各处注释。
 */
public class PersonalCenterPresenterImpl implements PersonalCallback {

    private final MineFragmentViews views;
    /**
     * The model's fetch calls return streams that refresh subscribes to directly.
     */
    private final PersonalContract.PersonalDataService model = new MineModelImpl();
    /**
     * The adapters in init are given these lists. fill changes them in place and then notifies, so
     * the adapters keep the same list objects.
     */
    private final List<PersonalTkConfigBean> tkTools = new ArrayList<>();
    private final List<PersonalTkConfigBean> activities = new ArrayList<>();
    private TkToolsAdapter tkToolsAdapter;
    private PersonalActivityAdapter activityAdapter;

    public PersonalCenterPresenterImpl(MineFragmentViews views) {
        this.views = views;
    }

    /**
     * 初始化：登录入口、两个网格（点击需登录）
     */
    @Override
    public void init() {
        Activity activity = views.getPageActivity();
        // tv_personal_login_register
        views.getLoginRegisterText().setOnClickListener(v -> {
            // For a signed-in user this click does nothing.
            if (!UserManager.getInstance().isLogin(activity)) {
                activity.startActivity(LoginActivity.newIntent(activity));
            }
        });
        tkToolsAdapter = new TkToolsAdapter(activity, tkTools);
        // Tool and activity clicks only open login for signed-out users; for signed-in users they
        // do nothing here.
        tkToolsAdapter.setOnItemClickListener((view, position) -> requireLogin(activity));
        views.getTkToolsGrid().setAdapter(tkToolsAdapter);
        activityAdapter = new PersonalActivityAdapter(activity, activities);
        activityAdapter.setOnItemClickListener((view, position) -> requireLogin(activity));
        // grid_personal_center_activity
        views.getActivityGrid().setAdapter(activityAdapter);
        // linear_personal_center_tk_tools_base, linear_personal_center_activity_base, linear_personal_center_config_act_base
        showBase(views.getTkToolsBaseLayout(), false);
        // The sections stay hidden until a response has content for them.
        showBase(views.getActivityBaseLayout(), false);
        showBase(views.getConfigActBaseLayout(), false);
    }

    /**
     * 登录状态：已登录显示昵称或隐藏中间四位的手机号，未登录显示登录入口
     */
    @Override
    public void showLoginState() {
        Activity activity = views.getPageActivity();
        // User info is read only when logged in, and a missing record is treated as logged out.
        User_Info user = UserManager.getInstance().isLogin(activity) ? User_Info.findUserInfo(activity) : null;
        if (user == null) {
            views.getLoginRegisterText().setText(R.string.label_login_register);
        } else {
            // The nickname is used when present; otherwise the phone number is passed through
            // StringUtil.formatPhone.
            views.getLoginRegisterText().setText(!TextUtils.isEmpty(user.getU_nickname())
                    ? user.getU_nickname() : StringUtil.formatPhone(user.getU_phone()));
        }
    }

    /**
     * 刷新：登录状态，再向服务器取个人中心配置与活动图
     */
    @Override
    public void refresh() {
        showLoginState();
        Activity activity = views.getPageActivity();
        // The two requests run independently. A failure is only logged, and the affected section
        // keeps its current state.
        model.fetchTkConfig(activity.getApplicationContext()).subscribe(this::showConfig,
                e -> AppLogger.error("PersonalCenterPresenter--fetchTkConfig->" + e));
        model.fetchSearchBanner(activity.getApplicationContext()).subscribe(this::showBanner,
                e -> AppLogger.error("PersonalCenterPresenter--fetchSearchBanner->" + e));
    }

    private void showConfig(ResponsePersonalTkConfigActivity response) {
        ResponsePersonalTkConfigActivity.DataBean data = response.getData();
        // A failed or empty response leaves both grids and their sections unchanged.
        if (response.getStatus() != ApiStatus.SUCCESS || data == null) {
            return;
        }
        fill(tkTools, data.getTools(), tkToolsAdapter, views.getTkToolsBaseLayout());
        fill(activities, data.getActivities(), activityAdapter, views.getActivityBaseLayout());
    }

    private void fill(List<PersonalTkConfigBean> items, List<PersonalTkConfigBean> data, android.widget.BaseAdapter adapter, LinearLayout base) {
        // Clearing first means a null list from the server empties the grid and hides its section.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        showBase(base, !items.isEmpty());
    }

    private void showBanner(ResponseSearchBanner banner) {
        List<ResponseSearchBanner.DataBean> list = banner.getData();
        // Only the first banner entry is used, and only when it has a picture URL.
        boolean show = banner.getStatus() == ApiStatus.SUCCESS && list != null && !list.isEmpty()
                && !TextUtils.isEmpty(list.get(0).getPic());
        if (show) {
            // Loaded into the image with a corner radius of 10.
            ImageLoader.with(views.getPageActivity()).loadRounded(list.get(0).getPic(), views.getConfigActImage(), 10.0F);
        }
        // Hidden in every failure case, including a non-success status and an empty list.
        showBase(views.getConfigActBaseLayout(), show);
    }

    private void requireLogin(Activity activity) {
        if (!UserManager.getInstance().isLogin(activity)) {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    private static void showBase(View base, boolean show) {
        base.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
