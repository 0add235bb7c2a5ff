/*
 * Drives one category's brand list. prepare wires the list, its load-more and click handlers and a
 * background recycler. loadData then fetches pages by category id, and showBrands fills the
 * adapter. Each first page schedules one delayed task on the list view, replacing any earlier one,
 * which posts CountdownTimerFinishEvent when the soonest running sale ends. When the host is
 * BrandActivity, scrolling updates floating position and back-to-top controls reached through
 * BrandActivity's static getters. prepare must run before loadData, since both use the adapter it
 * creates; release drops pending requests and the countdown task.
 */
package com.quarelin.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.brand.BrandActivity;
import com.quarelin.shoppingguide.page.brand.BrandDetailActivity;
import com.quarelin.shoppingguide.page.brand.BrandPickView;
import com.quarelin.shoppingguide.page.brand.adapter.BrandBacAdapter;
import com.quarelin.shoppingguide.page.brand.adapter.BrandPickListAdapter;
import com.quarelin.shoppingguide.page.brand.bean.BrandListItemData;
import com.quarelin.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.quarelin.shoppingguide.page.brand.model.BrandListState;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 一个分类的品牌：分页加载，点击品牌进入品牌详情；最先结束的特卖到时发出 CountdownTimerFinishEvent；
 * 在 BrandActivity 中时，滚动列表显示浮动的位置/总数，停下显示回到顶部
 */
public class BrandPickPresenterImpl implements BrandPickPresenter {

    /**
     * Codes from BrandPickPresenter's doc: 70001 pull refresh, 70003 load more; the other codes
     * show the loading view.
     */
    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final BrandPickView view;
    private final BrandListState state = new BrandListState();
    /**
     * Kept as one instance so removeCallbacks can find and cancel the exact runnable posted
     * earlier.
     */
    private final Runnable countdownFinish = () -> EventBus.getDefault().post(new CountdownTimerFinishEvent());
    private BrandPickListAdapter adapter;
    private final CompositeDisposable requests = new CompositeDisposable();

    public BrandPickPresenterImpl(BrandPickView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        Activity activity = view.getPageActivity();
        BetterRecyclerView list = view.getRecyclerList();
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BrandPickListAdapter();
        adapter.setOnLoadMoreListener(() -> loadData(LOAD_MORE), list);
        // Looks the brand up by position in the adapter's data and opens its detail page.
        adapter.setOnItemClickListener((quickAdapter, item, position) -> openBrand(adapter.getItem(position)));
        list.setAdapter(adapter);

        // A second recycler behind the list, filled by BrandBacAdapter from the page url.
        RecyclerView background = view.getBackgroundRecycler();
        background.setLayoutManager(new LinearLayoutManager(activity));
        background.setAdapter(new BrandBacAdapter(activity, view.getPageUrl()));

        // The floating controls are reached through BrandActivity's static getters, so other hosts
        // get no scroll listener.
        if (activity instanceof BrandActivity) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    showFloatButton(recyclerView);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    showFloatButton(recyclerView);
                }
            });
        }
    }

    @Override
    public void loadData(int type) {
        // e.g. last shown page 2 with LOAD_MORE gives page 3; any other type starts again at 1.
        int page = type == LOAD_MORE ? state.getPageIndex() + 1 : 1;
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getPageId() + "");
        params.put("page", page + "");
        requests.add(ApiClient.INSTANCE.getBrandList(ApiRequestHelper.buildParams(params, view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only the status is checked; null data on success reaches showBrands and
                    // counts as an empty page.
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        onFailed(page, null);
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    view.hideLoading();
                    showBrands(page, result.getData());
                }, e -> onFailed(page, e)));
    }

    /**
     * An empty first page shows the empty view, a first page with brands replaces the list and
     * restarts the countdown, an empty later page ends load more, and a later page with brands is
     * appended.
     */
    private void showBrands(int page, List<BrandListItemData> brands) {
        boolean none = brands == null || brands.isEmpty();
        if (page == 1 && none) {
            view.showEmpty();
        } else if (page == 1) {
            adapter.setNewData(brands);
            // Only the first page drives the countdown, so brands added by load more never shorten
            // it.
            startCountdown(brands);
        } else if (none) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(brands);
            adapter.loadMoreComplete();
        }
        // Set only on success, so a failed load more asks for the same page next time.
        state.setPageIndex(page);
    }

    private void onFailed(int page, Throwable e) {
        view.getSwipeLayout().setRefreshing(false);
        // A first page failure takes over the screen; later pages only mark load more as failed.
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void startCountdown(List<BrandListItemData> brands) {
        // MAX_VALUE means no brand has time left; e.g. remain times 0, 3600 and 120 give 120, so
        // the reload fires after 120000 ms.
        long soonest = Long.MAX_VALUE;
        for (BrandListItemData brand : brands) {
            if (brand.getRemainTime() > 0) {
                soonest = Math.min(soonest, brand.getRemainTime());
            }
        }
        // Cancel any earlier countdown first, so a refresh never leaves two pending reloads.
        view.getRecyclerList().removeCallbacks(countdownFinish);
        if (soonest != Long.MAX_VALUE) {
            // Seconds become milliseconds; a View's postDelayed runs the task on the main thread.
            view.getRecyclerList().postDelayed(countdownFinish, soonest * 1000);
        }
    }

    private void openBrand(BrandListItemData brand) {
        Activity activity = view.getPageActivity();
        // Logs the click with the brand name and the page stat before the detail page opens.
        StatHelper.onEvent(activity.getApplicationContext(), "click", brand.getName(), view.getPageStat(), "normal", null);
        // intent_id is the extra BrandListPresenterImpl reads to load this brand.
        activity.startActivity(new Intent(activity, BrandDetailActivity.class).putExtra("intent_id", brand.getId()));
    }

    /**
     * 离开顶部后显示浮动按钮：滚动中为 当前位置/总数，停下为回到顶部
     */
    private void showFloatButton(RecyclerView list) {
        // The cast holds because prepare gives this list a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        boolean scrolling = list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        // Shown once the first row has scrolled off the top.
        BrandActivity.getFloatButtonLayout().setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        BrandActivity.getFloatNumLayout().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        BrandActivity.getFloatToTopLayout().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // Positions are zero-based, so +1 gives the number of rows reached, e.g. last visible
        // position 9 shows 10 against the data size.
        BrandActivity.getFloatNumCurrentText().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
        BrandActivity.getFloatNumTotalText().setText(String.valueOf(adapter.getData().size()));
        // Bound again on every scroll event, with the list that raised it.
        BrandActivity.getFloatToTopLayout().setOnClickListener(v -> list.scrollToPosition(0));
    }

    @Override
    public void release() {
        requests.clear();
        // Keeps a pending countdown from posting the reload event after release.
        view.getRecyclerList().removeCallbacks(countdownFinish);
    }
}
