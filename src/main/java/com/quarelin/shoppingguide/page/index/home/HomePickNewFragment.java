/*
 * Shows a home tab page as a two-column staggered product list with pull-to-refresh, and acts as
 * the view for HomePickPresenterImpl. newInstance packs the page name, id, index and source into
 * arguments. initData reads them, records a stats event and sets up the grid; once isPrepared is
 * set it calls loadData, which either asks the presenter for a first refresh or reports the
 * current scroll position. The view accessors hand the presenter either this page's bound views or
 * views shared through static getters on IndexHomeNewFragment. Views are bound and the EventBus
 * subscription made in onCreateView, and both are released in onDestroyView.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;
import com.quarelin.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.quarelin.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.quarelin.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页新品上架页
 */

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, IndexHomeStaggeredView {
    // 页面配置参数
    private String pageName, pageId;
    /**
     * Tab index from the arguments, with a default of 1 when the key is absent. The stats labels
     * add one to it, so index 0 becomes the suffix 1.
     */
    private int pageIndex;

    // Presenter
    private HomePickPresenter presenter;
    /**
     * Kept so loadData can read visible positions and the presenter can reach it through
     * getStaggeredLayoutManager.
     */
    private StaggeredGridLayoutManager layoutManager;

    // View
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    // 定时
    private boolean buyTimerStarted = false;
    /**
     * Both flags are set in loadData, and visibleToUser is also set in onVisible and onInvisible.
     * In this class they are read only by the log lines.
     */
    private boolean visibleToUser = false;

    // 父控件
    private IndexHomeNewFragment indexHomeFragment;
    /**
     * Each host reference stays null unless the activity is an IndexActivity or the parent is an
     * IndexHomeNewFragment. onRefresh checks both before use.
     */
    private IndexActivity indexActivity;
    // 数据统计(fromStat：页面来源；statId：统计编号)
    private String fromStat = "", statId = "";

    /**
     * The keys written here are the ones initData and onVisible read back. fromType is stored as
     * the stats source.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String fromType) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromType);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view, so super.onCreateView must run first to produce it.
        ButterKnife.bind(this, view);
        // Registration lets Event receive LoginPoster posts. It is undone in onDestroyView.
        EventBus.getDefault().register(this);
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof IndexActivity) {
            indexActivity = (IndexActivity) fragmentActivity;
        }
        Fragment fragmentParent = getParentFragment();
        if (fragmentParent instanceof IndexHomeNewFragment) {
            indexHomeFragment = (IndexHomeNewFragment) fragmentParent;
        }
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // attachToRoot is false, leaving the fragment machinery to add the view to container.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }


    @Override
    protected void initData() {
        // pageIndex falls back to 1 and fromStat to an empty string when their keys are missing.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);

        fromStat = getArguments().getString("page_from_stat", "");
        // statId joins the source path with a fixed label plus the one-based index. For example,
        // pageIndex 2 gives the suffix 3.
        statId = StatHelper.joinPath(false, fromStat, "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1));
        // Any exception from the stats call is swallowed, including one from getActivity() being
        // null, so the list setup below still runs.
        try {
            StatHelper.onEvent(getActivity().getApplicationContext(), "click", "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1),
                    fromStat, "normal", null);
        } catch (Exception e) {
        }

        setRetryListener();
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, which lets it skip some layout passes.
        recyclerNewsArrival.setHasFixedSize(true);
        // Two spans; loadData relies on this count when it sizes its position array.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getContext().getApplicationContext(), 8));

        // isPrepared must be set before loadData, whose guard needs both it and isVisibleToUser.
        // The refresh listener is added only after the first load has been requested.
        isPrepared = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    /**
     * 页面跳转
     *
     * @param intent 传值
     */
    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.log("HomePickNewFragment----->" + intent);
        AppLogger.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);

        // The URL is used only when both the source-type extra and the intentBean extra are
        // present.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentDataBean != null) {
            intentDataBean.getType();
            // The URL goes into the static HomePickPresenterImpl.sUrl as well as to handleUrl;
            // onRefresh clears it to an empty string.
            HomePickPresenterImpl.sUrl = intentDataBean.getUrl();
            presenter.handleUrl(HomePickPresenterImpl.sUrl);
        }
    }

    /**
     * Runs on the main thread for each LoginPoster event. The null check skips the reload if
     * initPresenter has not yet created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        if (presenter != null) {
            presenter.reloadUser();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isRegistered check avoids unregistering a subscriber that was never registered, for
        // example if onCreateView did not complete.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base class handles the pause.
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        AppLogger.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + visibleToUser + "_" + buyTimerStarted);

        // Nothing is recorded while activity is null.
        if (activity != null) {
            visibleToUser = true;
            // A null pageId means initData has not yet filled the page fields, so they are read
            // from the arguments here with the same defaults.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                fromStat = getArguments().getString("page_from_stat", "");
                statId = StatHelper.joinPath(false, fromStat, "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1));
            }
            // Each time the page becomes visible, a click event and a page view are recorded.
            StatHelper.onEvent(activity.getApplicationContext(), "click", "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1),
                    fromStat, "normal", null);
            PageStatTracker.trackPage(activity.getApplicationContext(), pageName);
        }
    }

    @Override
    protected void onInvisible() {
        AppLogger.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + visibleToUser + "_" + buyTimerStarted);
        super.onInvisible();
        visibleToUser = false;
        if (isLoaded && activity != null) {
        }
    }

    @Override
    protected void loadData() {
        // Both flags must be true; initData sets isPrepared right before calling this.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported first, and is replaced below when an adapter already exists.
            presenter.updatePosition(1);
            buyTimerStarted = true;
            visibleToUser = true;
            // No adapter means nothing has loaded yet, so a full refresh is requested.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refresh();
            } else {
                // findFirstVisibleItemPositions fills the given array with one first-visible
                // position per span and returns it, so nLastIndex and nFirstIndex are the same
                // array. Index 1 is the second column; for example, [4, 5] reports 5.
                int[] nLastIndex = new int[2];
                int[] nFirstIndex = layoutManager.findFirstVisibleItemPositions(nLastIndex);
                presenter.updatePosition(nFirstIndex[1]);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    /**
     * Each status method checks loadStatusView because the field is null after unbind.
     */
    @Override
    public void showError(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showException();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    /**
     * Accessors like this one return views owned by the parent page through IndexHomeNewFragment's
     * static getters, so all instances of this page share them.
     */
    @Override
    public View getMsgPointView() {
        return IndexHomeNewFragment.getNormalView();
    }

    /**
     * Accessor names follow the shared view interface; what each returns here is the bound view
     * shown, such as tab_bar for the search base layout.
     */
    @Override
    public LinearLayout getSearchBaseLayout() {
        return tab_bar;
    }

    @Override
    public View getSignPicView() {
        return IndexHomeNewFragment.getBannerView();
    }

    @Override
    public View getStrategyBaseView() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getTabBaseView() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getCategoryPickView() {
        return vHomePickBac;
    }

    @Override
    public View getPopBaseView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getFloatCloseView() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getPopCloseView() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryPopOpen() {
        // Reads a static field rather than a getter, so it reflects whatever value is stored there
        // at the time of the call.
        return IndexHomeNewFragment.sCategoryPopOpen;
    }

    @Override
    public LinearLayout getNotSignBaseLayout() {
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


    @Override
    public RelativeLayout getPickRemindLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tv_home_title_find;
    }

    @Override
    public View getPlaceholderView() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getFloatLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_home_title_picked;
    }

    @Override
    public View getMsgBaseView() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getStaggeredLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onRefresh() {
        // Before reloading, the activity hook and the parent's refresh and stop calls run when
        // those hosts exist.
        if (indexActivity != null) {
            indexActivity.emptyHook();
        }

        if (indexHomeFragment != null) {
            indexHomeFragment.refreshHome();
            indexHomeFragment.stopHome();
        }
        // Clearing sUrl drops any URL left by onNewIntent before presenter.refresh runs.
        HomePickPresenterImpl.sUrl = "";
        presenter.refresh();
    }
}
