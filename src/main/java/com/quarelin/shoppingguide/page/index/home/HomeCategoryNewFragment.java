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
import com.quarelin.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.quarelin.shoppingguide.page.index.home.presenter.IndexHomePresenterImpl;
import com.quarelin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quarelin.shoppingguide.util.stat.track.helper.PageStatTracker;
import com.quarelin.shoppingguide.util.stat.track.helper.StatHelper;
import com.quarelin.shoppingguide.widget.GoodsListOrderByView;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页-类目
 */
public class HomeCategoryNewFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.a_2, IndexHomeGoodsView {


    // 视图控件
    @Bind(R.id.load_status_view) LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category) GoodsListOrderByView orderView;
    @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    // 骨架屏
    private com.ethanhua.skeleton.e_2 skeletonScreen;

    // 跳转数据
    private String pageId = "";
    private String pageName = "";
    private int pageIndex = 1;
    private String pageFromStat = "";
    private String pageStatKey = "";

    // 变量
    private IndexHomePresenter presenter;
    private GridLayoutManager layoutManager;

    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.a().a(this);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenterImpl(this);
    }

    @Override
    protected void initViews() {

        String pageIdC = r().getString("page_id");
        if (!TextUtils.isEmpty(pageIdC)) {
            pageId = pageIdC;
        }
        String pageNameC = r().getString("page_name");
        if (!TextUtils.isEmpty(pageNameC)) {
            pageName = pageNameC;
        }
        pageIndex = r().getInt("page_index", 1);
        pageFromStat = r().getString("page_from_stat", "");
        pageStatKey = StatHelper.buildStatKey(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        initRetryListener();

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(x(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(x().getApplicationContext(), 10024, 0);
        recyclerGoodsList.a(spaceItemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        isPrepared = true;

        loadData();
    }

    @Override
    protected void loadData() {

        if (!isVisible || !isPrepared) {
            return;
        }

        presenter.updatePosition(1);

        if (recyclerGoodsList.getAdapter() != null) {
            presenter.updatePosition(layoutManager.v());
        } else {
            presenter.initCountdown();
            presenter.initRetryBroadcast();
            // 首次加载
            presenter.loadGoodsList(70002);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取参数
        if (pageId == null) {
            pageName = r().getString("page_name");
            pageId = r().getString("page_id");
            pageIndex = r().getInt("page_index", 1);
            pageFromStat = r().getString("page_from_stat", "");
            pageStatKey = StatHelper.buildStatKey(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // 统计
        StatHelper.trackEvent(mActivity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        PageStatTracker.trackPage(mActivity.getApplicationContext(), pageName);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hasLoaded) {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    // 登录状态变化时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster poster) {
        if (presenter != null) {
            presenter.refreshOnLogin();
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        ButterKnife.unbind(this);

        if (EventBus.a().b(this)) {
            EventBus.a().c(this);
        }

    }

    /*****************************************   重写方法   **********************************************/

    @Override
    public void a(int position) {

    }

    /*****************************************   商品列表接口实现   **********************************************/

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPickFixationText1() {
        return pageId;
    }

    @Override
    public String getPickFixationText2() {
        return pageName;
    }

    @Override
    public String getPickFixationText() {
        return pageStatKey;
    }

    @Override
    public View getPlaceholderView() {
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
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return IndexHomeNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNotSignBaseLayout() {
        return IndexHomeNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getSearchRecommendView() {
        return IndexHomeNewFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getNotSignRemindView() {
        return IndexHomeNewFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getMsgBaseLayout() {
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
        hideLoading();
        skeletonScreen = Skeleton.a(loadStatusView)
                .a(R.layout.view_layout_skeleton_home_category)
                .a(true)
                .c(1000)
                .b(R.color.skeleton_shimmer_color)
                .d(30)
                .a();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
        if (skeletonScreen != null) {
            skeletonScreen.b();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showNoData() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        loadStatusView.setRetryClickListener(v -> {
            if (mActivity != null) {
                presenter.loadGoodsList(70002);
            }
        });
    }

}
