/*
 * Hosts the daily half-fare screen, which has a title bar, a tab strip over a pager, a load-status
 * view and a floating button. After binding, initView stores the floating-button views in static
 * fields, reads the title from the start intent, inflates the tab strip into its container and
 * asks the presenter for data. The presenter is created in initPresenter and reaches the tab bar,
 * tabs and pager back through HalfFareActivityView. The static fields let the goods-list fragments
 * reach views owned by this activity, and onDestroy clears them.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.quarelin.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

/**
 * 每日半价页
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    private CustomTabLayout tabLayout;
    private HalfFareActivityPresenter presenter;
    /**
     * initView replaces this with the intent_title extra; if that extra is absent, the title
     * becomes null.
     */
    private String title = "Title";

    // 悬浮按钮控件，供列表页通过静态方法获取
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView floatCurrentNum, floatTotalNum;

    /**
     * Each of these five static getters returns null before initView has stored the views and
     * after onDestroy has cleared them.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatCurrentNum() {
        return floatCurrentNum;
    }

    public static TextView getFloatTotalNum() {
        return floatTotalNum;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These views are looked up with findViewById into the static fields that
        // HalfFareNewGoodsListFragment reads through the static getters.
        floatCurrentNum = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatTotalNum = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        title = getStartIntent().getStringExtra("intent_title");
        // The layout is inflated with attachToRoot false, so its layout params come from
        // indicatorBase, and the next line adds the view explicitly. The tab layout is then found
        // inside it.
        View indicator = LayoutInflater.from(
                getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false);
        indicatorBase.addView(indicator);
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17.0F, 20.0F);// 设置标签大小
        tabLayout.setScrollOffset(35);//偏移量
        tvTitle.setText(title);
        // A tap on the back area goes through onClick to goBack, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        setRetryListener();

        // presenter must already be set, so initPresenter has to run before initView; the retry
        // listener repeats this same request.
        presenter.requestData();
        //设置新的状态栏布局
        setTopPadding();
    }

    private void setTopPadding() {
        StatusBarUtil.adjustTitleBar(this, linear_top_bac, true);
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through HalfFareNewActivity$$ViewBinder. initView reads those
        // fields, so binding has to happen before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static views here stops them from holding this activity's views once it is
        // gone; after this the fragments get null from the getters.
        floatBtnLayout = null;
        floatNumLayout = floatToTopLayout = null;
        floatCurrentNum = floatTotalNum = null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from other ids match no case and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public Intent getStartIntent() {
        // Returns the intent field inherited from BaseFgActivity; initView reads the title extra
        // from it.
        return intent;
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * The message is ignored and the status view shows its own loading state. Each load-state
     * method does nothing while loadStatusView is null.
     */
    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Each retry tap calls presenter.requestData again, the same call initView makes
            // first.
            loadStatusView.setRetryClickListener(v -> {
                presenter.requestData();
            });
        }
    }

}
