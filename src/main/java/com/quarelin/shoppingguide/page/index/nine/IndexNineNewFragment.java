/*
 * A child fragment that hosts a top navigation RecyclerView, a tab indicator, a ViewPager and a
 * pull-to-refresh container, and lends these to a NinePinkagePresenter through the
 * NineTabbedListView getters. createView inflates the layout and finds the container views.
 * initData then adds the tab layout, ties refresh to the app bar offset, stores the float-button
 * views in static fields, marks the fragment prepared and calls lazyLoad. lazyLoad asks the
 * presenter for data only when the fragment is visible, prepared and its pager has no adapter.
 * Loading, error and success callbacks switch the LoadStatusView between states.
 */
package com.quarelin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.index.nine.presenter.NinePinkagePresenter;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.mvp.BaseChildFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineTabbedListView {

    /**
     * Static, so every instance of this fragment shares one refresh layout, the one found by the
     * most recent createView; the offset listener and the view getter both read it.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    /**
     * Last vertical offset reported by the app bar listener: 0 when fully expanded, negative while
     * it is collapsed. Public and static, so code outside this class can read it.
     */
    public static int appBarOffset = 0;

    private NinePinkagePresenter presenter;

    private String url = "";
    private boolean urlPending = false;

    private LinearLayout indexNineTopBase;

    private CustomTabLayout tabLayout;

    /**
     * 自定义实例化函数
     *
     * @param tag tag
     * @return IndexNineNewFragment
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, which the framework keeps
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static getters return the views that the latest initData stored, and they return null
     * until initData has run.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns false only for the back key code and true for every other key.
     */
    public boolean shouldHandleKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * CreateView
     *
     * @param inflater           Inflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown, so the annotated fields are null from
        // here until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A page view is recorded each time the fragment becomes visible, not only on first
        // creation.
        PageStatTracker.trackPage(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field; initData depends on it and on the views found here, so
        // createView must run first.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        indexNineTopBase = rootView.findViewById(R.id.index_nine_top_base);

        int statusHeight = DensityUtil.getStatusBarHeight();

        // Top padding equal to the status bar height pushes the top area's content below the
        // status bar.
        indexNineTopBase.setPadding(0, statusHeight, 0, 0);


        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

    }

    @Override
    protected void initData() {
        initRetryListener();
        // Inflated with attachToRoot false and then added by hand; the custom tab can only be
        // found inside indicatorBase after this addView.
        indicatorBase.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0f, 14.0f);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled. The offset listener below turns it on only while the app bar is
        // fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);
        //浮动按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Example: an offset of 0 (fully expanded) enables pull-to-refresh, while an
                // offset of -120 disables it until the bar expands again.
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // lazyLoad returns early unless isPrepared is true, so the flag has to be set before this
        // call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new NinePinkagePresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // Both the from-type extra and the serialized bean are required; if either is missing, the
        // intent is ignored.
        if (fromType != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            urlPending = true;
            if (urlPending) {
                // Uses the presenter, so initPresenter must already have run when an intent
                // arrives.
                presenter.handleUrl(url);
                urlPending = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            // A null adapter means the pager has not been filled yet. This stops repeated
            // visibility changes from reloading the data.
            if (viewpager.getAdapter() == null) {
                presenter.loadData(70002);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child manager nests the pager's page fragments under this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not used; only the status view's state changes.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        // Only installs the retry handler if the status view is already bound, which is why
        // initData calls this first. A retry reloads with the same code, 70002, as the first load.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
