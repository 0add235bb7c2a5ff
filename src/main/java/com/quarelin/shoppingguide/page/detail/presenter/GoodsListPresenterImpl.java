/*
 * Loads a store's goods page by page into a GoodsListAdapter and reports progress through
 * GoodsListView. initList must run before loadGoodsList, because the request callbacks use the
 * adapter it creates. initList also routes load-more back into loadGoodsList and attaches the
 * floating-button scroll helper. Each load sends the intent_tag extra and a page number, and
 * pageIndex changes only after a successful response.
 */
package com.quarelin.shoppingguide.page.detail.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.detail.GoodsListView;
import com.quarelin.shoppingguide.page.detail.adapter.GoodsListAdapter;
import com.quarelin.shoppingguide.util.recycler.FloatButtonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家店铺（启动参数 intent_tag）的商品，分页加载，点击商品进入详情，滚动时显示浮动按钮
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    /**
     * Type codes from the interface. Any other value, such as 70002, counts as a first load and
     * shows the loading view.
     */
    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final GoodsListView view;
    private GoodsListAdapter adapter;
    private int pageIndex;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getActivity()));
        adapter = new GoodsListAdapter(view.getActivity(), null);
        adapter.setOnLoadMoreListener(() -> loadGoodsList(LOAD_MORE), list);
        list.setAdapter(adapter);
        list.addOnScrollListener(new FloatButtonHelper(view.getFloatLayout(), view.getFloatNumLayout(),
                view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout()));
    }

    @Override
    public void loadGoodsList(int type) {
        // Load-more asks for the page after the last successful one, so with pageIndex 2 it
        // requests page 3. Every other type restarts at page 1.
        int page = type == LOAD_MORE ? pageIndex + 1 : 1;
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("tag", view.getLaunchIntent().getStringExtra("intent_tag"));
        params.put("page", page + "");
        view.getDisposable().add(ApiClient.INSTANCE.getStoreGoodsList(ApiRequestHelper.buildParams(params, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-success status is handled like a network error: page 1 shows the error
                    // view and later pages mark load-more as failed.
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        onFailed(type, page, null);
                        return;
                    }
                    onLoaded(type);
                    view.hideLoading();
                    // Set only here, so after a failed page the next load-more requests that same
                    // page again.
                    pageIndex = page;
                    if (!adapter.showPage(page, result.getData())) {
                        view.showEmpty();
                    }
                }, e -> onFailed(type, page, e)));
    }

    private void onLoaded(int type) {
        view.getSwipeLayout().setRefreshing(false);
        if (type == REFRESH) {
            view.onRefreshDone();
        }
    }

    private void onFailed(int type, int page, Throwable e) {
        onLoaded(type);
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }
}
