/*
 * Loads one round of half-price goods into a recycler list, page by page, and keeps the shared
 * floating button in step with that list. initList must run first. It builds the adapter, points
 * the adapter's load-more callback back at loadGoodsList with LOAD_MORE, and registers the float
 * helper as a scroll listener. loadGoodsList picks a page, sends it with the round, and on the
 * main thread either shows the page or passes the failure to onFailed. pageIndex moves only after
 * a successful response, so a failed load-more asks for the same page again.
 */
package com.quarelin.shoppingguide.page.mrbj.presenter;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.detail.adapter.GoodsListAdapter;
import com.quarelin.shoppingguide.page.halffare.HalfFareListView;
import com.quarelin.shoppingguide.util.recycler.FloatButtonHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 一场半价商品：分页加载，点击商品进入详情；浮动按钮由页面共用，切到本场时按本场的位置显示
 */
public class HalfFareListPresenterImpl implements HalfFareListPresenter {

    /**
     * Type codes for loadGoodsList. Any other value counts as a first load and also shows the
     * full-page loading view.
     */
    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final HalfFareListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButton;
    /**
     * Last page shown successfully. It is 0 until the first success, so a LOAD_MORE before then
     * requests page 1.
     */
    private int pageIndex;

    public HalfFareListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        // floatButton stays null until initList runs, so calls made earlier change nothing.
        if (floatButton != null) {
            floatButton.update(view.getRecyclerView(), position);
        }
    }

    @Override
    public void initList() {
        BetterRecyclerView list = view.getRecyclerView();
        adapter = new GoodsListAdapter(view.getHostActivity(), view.getFullStat());
        adapter.setOnLoadMoreListener(() -> loadGoodsList(LOAD_MORE), list);
        list.setAdapter(adapter);
        floatButton = new FloatButtonHelper(view.getFloatBtnLayout(), view.getFloatNumLayout(),
                view.getFloatCurrentNum(), view.getFloatTotalNum(), view.getFloatToTopLayout());
        list.addOnScrollListener(floatButton);
    }

    @Override
    public void loadGoodsList(int type) {
        // Example: with page 3 already shown, LOAD_MORE requests page 4, while REFRESH or a first
        // load starts again at page 1.
        int page = type == LOAD_MORE ? pageIndex + 1 : 1;
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("round", view.getRoundBean().getRound());
        params.put("page", page + "");
        ApiClient.INSTANCE.getHalfFareGoodsList(ApiRequestHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The pull-to-refresh spinner is stopped on every outcome, including a
                    // non-success status.
                    view.getSwipeLayout().setRefreshing(false);
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        // A non-success status is handled like a network error with no throwable,
                        // so a first-page failure calls showError(null).
                        onFailed(page, null);
                        return;
                    }
                    view.hideLoading();
                    pageIndex = page;
                    if (!adapter.showPage(page, result.getData())) {
                        view.showEmpty();
                    }
                }, e -> {
                    view.getSwipeLayout().setRefreshing(false);
                    onFailed(page, e);
                });
    }

    private void onFailed(int page, Throwable e) {
        // A failure on page 1 replaces the list with the error view. A failure on a later page
        // only marks the load-more footer as failed, so the rows already loaded stay.
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }
}
