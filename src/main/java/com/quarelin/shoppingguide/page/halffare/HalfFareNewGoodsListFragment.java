/*
 * Shows the half-fare goods of one round as a pull-to-refresh list inside the activity's pager.
 * newInstance packs the round, the page index and the caller's stat path into arguments.
 * createView unpacks them and builds the stat strings, initData sets up the recycler and starts
 * loadData, and the presenter fills the list through the HalfFareListView getters. The first load,
 * retry and refresh all call presenter.loadGoodsList, each with its own code. The floating-button
 * getters pass on the host activity's static views.
 */
package com.quarelin.shoppingguide.page.halffare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.GuideApplication;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.model.RushBuyRoundBean;
import com.quarelin.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.quarelin.shoppingguide.page.mrbj.presenter.HalfFareListPresenterImpl;
import com.quarelin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 半价商品列表
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, HalfFareListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    private String roundShow;
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();//页面数据
    private LinearLayoutManager layoutManager;
    private HalfFareListPresenter presenter;
    private SkeletonScreen skeletonScreen;

    /**
     * roundText is roundShow as text and pageStat is the caller's path joined with a fixed
     * segment. fullStat is pageStat joined with roundText. onVisible reports with roundText and
     * pageStat, and getFullStat hands fullStat to the presenter.
     */
    String roundText, pageStat, fullStat;
    private int pageIndex;

    public static HalfFareNewGoodsListFragment newInstance(
            RushBuyRoundBean roundBean,
            int pageIndex,
            String pageFrom) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        // The index is stored as a boxed Integer through putSerializable, and getInt reads it back
        // because the stored value under that key is an Integer.
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFrom);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        // The page_obj argument must be non-null here, or getRound_show throws.
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        // getString falls back to an empty path when no caller path was stored or the stored one
        // is null.
        pageStat = StatHelper.joinPath(false, getArguments().getString("page_from_stat", ""), "\u6bcf\u65e5\u534a\u4ef7\u680f\u76ee\u9875");
        // String concatenation turns a null roundShow into the text "null", so roundText and
        // fullStat are never null.
        roundText = roundShow + "";
        fullStat = StatHelper.joinPath(
                false,
                pageStat,
                roundText
        );
    }

    @Override
    protected void initData() {
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 16 * 626, 5));
        // isPrepared must be true before loadData runs, and loadData's guard also needs the
        // fragment to be visible, so a hidden fragment skips the first load here.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // When roundShow is still null, the argument parsing from createView runs again so the
        // event below has its strings. If the round's round_show is itself null, this parsing
        // repeats on every visit.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            pageStat = StatHelper.joinPath(false, getArguments().getString("page_from_stat", ""), "\u6bcf\u65e5\u534a\u4ef7\u680f\u76ee\u9875");
            roundText = roundShow + "";
            fullStat = StatHelper.joinPath(
                    false,
                    pageStat,
                    roundText
            );
        }

        //上报页面事件
        try {
            // Any exception from reporting the event is caught and dropped, so the page tracking
            // call below still runs.
            StatHelper.onEvent(
                    activity.getApplicationContext(),
                    "click",
                    roundText,
                    pageStat,
                    "normal",
                    null
            );
        } catch (Exception e) {
        }

        PageStatTracker.trackPage(GuideApplication.getContext(), roundShow + "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    protected void loadData() {
        // Runs only when the fragment is both visible and prepared. With no adapter yet, the
        // presenter builds the list and loads it with code 70004. Once an adapter exists, it only
        // records the last visible row, which replaces the 1 set just before.
        if (isVisibleToUser && isPrepared) {
            if (recyclerGoodsList != null) {
                presenter.setPosition(1);
                if (recyclerGoodsList.getAdapter() == null) {
                    if (getContext() != null) {
                        presenter.initList();
                        presenter.loadGoodsList(70004);
                    }
                } else {
                    presenter.setPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getFullStat() {
        return fullStat;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These five getters forward to HalfFareNewActivity's static fields. They return the views
        // stored by the latest initView, or null before that and after onDestroy.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    @Override
    public TextView getFloatCurrentNum() {
        return HalfFareNewActivity.getFloatCurrentNum();
    }

    @Override
    public TextView getFloatTotalNum() {
        return HalfFareNewActivity.getFloatTotalNum();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001; retry uses 70002 and the first load uses 70004.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void showLoading(String msg) {
        // hideLoading first returns the status view to its content and hides any earlier skeleton.
        // A skeleton layout without shimmer is then bound over loadStatusView until the next
        // hideLoading hides it.
        hideLoading();
        skeletonScreen = Skeleton
                .bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        // Like showError, this clears the loading state and skeleton before switching the status
        // view.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> {
                presenter.loadGoodsList(70002);
            });
        }
    }

}
