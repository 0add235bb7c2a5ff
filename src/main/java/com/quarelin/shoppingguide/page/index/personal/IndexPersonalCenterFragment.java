/*
 * Shows the personal-center screen as a child fragment and lends its views to a presenter that
 * fills them in. createView inflates the layout and sizes two top strips to the status bar height.
 * onCreateView binds the annotated fields to the view that the base class returns, and
 * onDestroyView releases them. initData wires the settings button, starts the presenter and
 * attaches a scroll listener that forwards offsets to ScrollViewUtil. The presenter is refreshed
 * in onStart and in onVisible. The getters implement MineFragmentViews, so the presenter built
 * with this fragment can reach the bound views through that interface.
 */
package com.quarelin.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.index.personal.presenter.PersonalCallback;
import com.quarelin.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.quarelin.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quarelin.shoppingguide.util.ScrollViewUtil;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.widget.MyGridView;
import com.quarelin.shoppingguide.widget.NotifyingScrollView;
import com.lordatix.lib_base.mvp.BaseChildFragment;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * 个人中心
 */

public class IndexPersonalCenterFragment extends BaseChildFragment
        implements View.OnClickListener, MineFragmentViews {
    @Bind(R.id.linear_personal_title_base)  //标题
            LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)  //设置
            LinearLayout linear_personal_to_setting;

    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)  //头像
            ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)  //登陆与注册
            TextView tv_personal_login_register;

    @Bind(R.id.relative_sign_base) //签到模块基础布局
            RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in) //签到按钮
            LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)  //签到结果
            TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
            LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)  //未签到提醒
            TextView tv_not_sign_remind;

    @Bind(R.id.linear_personal_point_info)  //累计积分
            LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)  //规则
            LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)  //累计积分数量
            TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)  //提现
            LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
            LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
            TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
            TextView tv_personal_module_point_info_estimate_last_month;

    @Bind(R.id.linear_personal_goods_status) //各种商品状态
            LinearLayout linear_personal_goods_status;

    @Bind(R.id.linear_to_my_order)   //我的订单布局
            LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)    //我的收藏布局
            LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)  //我的足迹布局
            LinearLayout linear_to_footprint;

    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base; //配置活动的基础layout
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;      //配置活动的图片

    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root; //骨架屏root

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;   //淘宝客工具base
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;  //平台活动base
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base; //用户功能base
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;


    /**
     * Assigned only in initPresenter. Until that runs it is null, which is why onVisible and
     * onStart check it before calling refresh.
     */
    private PersonalCallback presenter;

    /**
     * The tag travels in the argument Bundle under the key "tag", not in a field. The framework
     * keeps a fragment's arguments when it recreates the fragment, so the value survives that.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true for every key except back. For example, KEYCODE_BACK gives false and
     * KEYCODE_MENU gives true.
     */
    public boolean isNonBackKey(int keyCode, KeyEvent event) {
        return KeyEvent.KEYCODE_BACK != keyCode;
    }

    View topBase;
    View topBase1;

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //标题状态栏背景适配
        rootView = inflater.inflate(R
                        .layout.fragment_index_personal_center,
                container, false);
        // For example, if h is 60 px, both top strips become full width and 60 px tall.
        int h = DensityUtil.getStatusBarHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBase1 = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(h);
    }

    private void setTopBaseHeight(int h) {
        // A single LayoutParams instance is shared by both views, so any later change to it
        // affects both. These are RelativeLayout params, which assumes both strips sit inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = h;
        topBase.setLayoutParams(params);
        topBase1.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // This needs the @Bind fields to be bound already; if they are not, this line and the
        // scroll listener below throw a NullPointerException.
        linear_personal_to_setting.setOnClickListener(this);
        // initPresenter must have run before initData, because this call has no null check.
        presenter.init();
        bindScrollListener();

        // isPrepared is set only after the listeners and the presenter are set up, so lazyLoad
        // sees a fully prepared fragment.
        isPrepared = true;
        lazyLoad();
    }

    private void bindScrollListener() {
        // Each scroll event passes the new and the previous vertical offset to ScrollViewUtil
        // twice: once for topBase and once for the title bar. Both views are therefore handled
        // with identical positions.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView observableScrollView, int x, int y, int oldX, int oldY) {
                ScrollViewUtil.onScrollChanged(getActivity(), y, oldY, topBase);
                ScrollViewUtil.onScrollChanged(getActivity(), y, oldY, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A refresh happens each time the fragment becomes visible. The null check skips it if the
        // presenter has not been created yet.
        if (presenter != null) presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart refreshes too, so one appearance can trigger two refreshes, one here and one
        // from onVisible.
        if (presenter != null) presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so that view must contain every @Bind
        // id. The fields are usable only after this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released after the base class tears down. From here on the getters return
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the settings row registers this listener, so every other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }

    }

    private void openUserSetting() {
        // getContext() is null when the fragment is not attached, so this click path assumes the
        // fragment is attached.
        Intent it = new Intent(getContext(), UserSettingNewActivity
                .class);
        getContext().startActivity(it);
    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Each getter returns its bound field directly. None of them creates or looks up a view, so
     * each gives null before binding and after onDestroyView. Callbacks that finish after the view
     * is gone need to check for that.
     */
    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoImage() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    /**
     * The last-month and this-month getters map to the fields with the matching suffix. Keep these
     * pairs aligned when editing, since both return TextView and a swap would not be caught by the
     * compiler.
     */
    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBaseLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRootLayout() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
