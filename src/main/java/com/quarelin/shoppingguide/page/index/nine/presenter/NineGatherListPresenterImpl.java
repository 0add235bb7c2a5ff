/*
 * Lists the goods for one tag taken from the launching intent. initList must run first: it builds
 * a vertical list with the goods adapter, a load-more hook and a floating-button scroll helper.
 * loadData then fetches one page per call and adds each request to the screen's disposables.
 * pageIndex holds the last page shown successfully, so load-more asks for the page after it. A
 * failed later page marks the load-more footer as failed. A failed first page shows the
 * network-error state for an IOException and the general error state otherwise.
 */
package com.quarelin.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.detail.adapter.GoodsListAdapter;
import com.quarelin.shoppingguide.page.index.nine.NineGatherView;
import com.quarelin.shoppingguide.util.recycler.FloatButtonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 9.9 凑单（启动参数 intent_tag）的商品，分页加载，点击商品进入详情，滚动时显示浮动按钮；
 * 连不上服务器时显示网络异常，其它失败显示出错
 */
public class NineGatherListPresenterImpl implements NineGatherListPresenter {

    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final NineGatherView view;
    private GoodsListAdapter adapter;
    /**
     * Updated only on success, so a failed load-more retries the same page.
     */
    private int pageIndex;

    public NineGatherListPresenterImpl(NineGatherView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        RecyclerView list = view.getGoodsRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        adapter = new GoodsListAdapter(view.getHostActivity(), null);
        adapter.setOnLoadMoreListener(() -> loadData(LOAD_MORE), list);
        list.setAdapter(adapter);
        list.addOnScrollListener(new FloatButtonHelper(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()));
    }

    @Override
    public void loadData(int type) {
        // For example, pageIndex 2 with LOAD_MORE requests page 3, while refresh and first load
        // both restart at page 1.
        int page = type == LOAD_MORE ? pageIndex + 1 : 1;
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        // NinePinkagePresenter.openGather puts the navigation id into the intent_tag extra.
        params.put("tag", view.getPageIntent().getStringExtra("intent_tag"));
        params.put("page", page + "");
        view.getDisposables().add(ApiClient.INSTANCE.getNineGatherGoodsList(ApiRequestHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        onFailed(page, null);
                        return;
                    }
                    view.hideLoading();
                    pageIndex = page;
                    adapter.showPage(page, result.getData());
                }, e -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    onFailed(page, e);
                }));
    }

    private void onFailed(int page, Throwable e) {
        // A failed later page keeps the list on screen and only flags the footer.
        if (page > 1) {
            adapter.loadMoreFail();
        } else if (e instanceof IOException) {
            view.onNetError();
        } else {
            view.onError(e);
        }
    }
}
