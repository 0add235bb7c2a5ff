/*
 * Shows one home-page category as a two-column goods grid with pull-to-refresh. initData reads the
 * arguments (name, id, tab index, stat source), sets up the grid and calls loadData.
 * IndexHomePresenterImpl fetches and fills the list, calling back through the IndexHomeGoodsView
 * getters and the loading, error and empty methods. Pull-to-refresh, the retry button and EventBus
 * login events each ask the presenter to reload.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.index.home.presenter.IndexHomePresenterImpl;
import com.quarelin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.GoodsListOrderByView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页-类目
 */
public class HomeCategoryNewFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexHomeGoodsView {


    // 视图控件
    @Bind(R.id.load_status_view) LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category) GoodsListOrderByView orderView;
    @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    // 骨架屏
    private SkeletonScreen skeletonScreen;

    // 跳转数据
    private String pageId = "";
    private String pageName = "";
    /**
     * Tab position from the arguments; stat labels use pageIndex + 1, so index 0 is reported with
     * the suffix 1.
     */
    private int pageIndex = 1;
    private String pageFromStat = "";
    /**
     * Built in initData from pageFromStat and the tab label; the presenter reads it through
     * getEventRoute.
     */
    private String pageStatKey = "";

    // 变量
    private IndexHomePresenterImpl presenter;
    private GridLayoutManager layoutManager;

    /**
     * pageName + "" stores the text "null" when pageName is null, and pageId is turned into a
     * string. So initData reads both back with getString.
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds rootView, which createView inflates. Binding must follow so that
        // the @Bind fields find their views in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Paired with the guarded unregister in onDestroyView, so each created view registers once
        // and is released when destroyed.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenterImpl(this);
    }

    @Override
    protected void initData() {

        String pageIdC = getArguments().getString("page_id");
        // Fields keep their "" defaults unless the argument is non-empty.
        if (!TextUtils.isEmpty(pageIdC)) {
            pageId = pageIdC;
        }
        String pageNameC = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageNameC)) {
            pageName = pageNameC;
        }
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // For example, pageIndex 2 gives the label suffix 3, joined after pageFromStat.
        pageStatKey = StatHelper.joinPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        // Needs loadStatusView bound, which onCreateView has already done.
        setRetryListener();

        recyclerGoodsList.setHasFixedSize(true);
        // Two columns; the presenter reads this manager through getGridLayoutManager, and loadData
        // uses it for the last visible position.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getContext().getApplicationContext(), SpaceItemDecoration.TYPE_GRID, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Set just before loadData so that its readiness check can pass; before this point,
        // loadData calls return without loading.
        isPrepared = true;

        loadData();
    }

    @Override
    protected void loadData() {

        // Loads only when the fragment is both visible and set up, so an early or hidden call is
        // skipped and a later call does the work.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        // Resets the position to 1 first. It stays 1 on the first load, and on later calls it is
        // replaced by the last visible item.
        presenter.updatePosition(1);

        // An attached adapter marks that the list was loaded before, so a repeat call only reports
        // the scroll position and does not refetch.
        if (recyclerGoodsList.getAdapter() != null) {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        } else {
            // Countdown and retry broadcast are set up here only, on the first load, and not on
            // later visible calls.
            presenter.initCountdown();
            presenter.initRetryBroadcast();
            // 首次加载
            presenter.loadGoodsList(70002);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取参数
        if (pageId == null) {
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            pageStatKey = StatHelper.joinPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // 统计
        StatHelper.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        // Page view tracked under the category name.
        PageStatTracker.trackPage(activity.getApplicationContext(), pageName);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLoaded) {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    // 登录状态变化时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster poster) {
        // Events can arrive before initPresenter has created the presenter; the check avoids a
        // null call then.
        if (presenter != null) {
            presenter.refreshOnLogin();
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Nulls the bound views, which is why the load-state methods check loadStatusView for
        // null.
        ButterKnife.unbind(this);

        // Guarded so unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /*****************************************   重写方法   **********************************************/

    @Override
    public void onItemClick(int position) {

    }

    /*****************************************   商品列表接口实现   **********************************************/

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return pageId;
    }

    @Override
    public String getCategoryName() {
        return pageName;
    }

    @Override
    public String getEventRoute() {
        return pageStatKey;
    }

    @Override
    public View getPlaceholderView() {
        // Like the other IndexHomeNewFragment getters below, this returns a view from that class's
        // static accessor, not one of this fragment's bound views.
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getPopCloseView() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getPickFixationBaseLayout() {
        return IndexHomeNewFragment.getNumBase();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeNewFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeNewFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeNewFragment.getLinearFloatBtnToTop();
    }

    /*****************************************   重写方法   **********************************************/

    @Override
    public void onRefresh() {

        // 下拉刷新
        presenter.loadGoodsList(70001);

    }


    /*****************************************   加载状态接口实现   **********************************************/

    @Override
    public void showLoading(String msg) {
        // Hides any skeleton still showing before skeletonScreen is overwritten; otherwise the old
        // one would stay visible with no reference left to hide it.
        hideLoading();
        // Covers loadStatusView with the category skeleton layout and a shimmer: 1000 ms per sweep
        // at a 30-degree angle.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        // Switches the status view to its content state and removes the skeleton; each check skips
        // a part that is not there.
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // Removes the skeleton first so the error state is not hidden under it; showEmpty does the
        // same.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // Retry fetches with the same code as the first load in loadData, not the pull-to-refresh
        // code.
        loadStatusView.setRetryClickListener(v -> {
            // Skips the reload when the fragment has no activity reference.
            if (activity != null) {
                presenter.loadGoodsList(70002);
            }
        });
    }

}
