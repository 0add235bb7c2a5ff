/*
 * Fills the home pick list from paged requests and drives its floating button. The first refresh
 * creates the adapter, routes load-more to load(page + 1), sends scroll-state changes to
 * updatePosition and shows the loading view. Every refresh then loads page 1. Each load stores its
 * Disposable in request so that pause can cancel it.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.index.home.IndexHomeStaggeredView;
import com.quarelin.shoppingguide.page.detail.adapter.GoodsListAdapter;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页精选：两列瀑布流商品，下拉刷新、上拉分页；离开顶部后显示浮动按钮（滚动中 位置/总数，停下 回到顶部）
 */
public class HomePickPresenterImpl implements HomePickPresenter {

    /**
     * 推送带来的待打开地址
     */
    public static String sUrl = "";

    private final IndexHomeStaggeredView view;
    private GoodsListAdapter adapter;
    /**
     * The last page shown successfully. Failures leave it unchanged, so load-more retries the same
     * next page.
     */
    private int page;
    /**
     * Holds only the most recent request; starting a new load replaces the reference.
     */
    private Disposable request;

    public HomePickPresenterImpl(IndexHomeStaggeredView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        if (adapter == null) {
            RecyclerView list = view.getRecyclerView();
            adapter = new GoodsListAdapter(view.getPageActivity(), "首页精选");
            adapter.setOnLoadMoreListener(() -> load(page + 1), list);
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Returns one entry per span, and the first span's entry is used as the list
                    // position.
                    int[] first = view.getStaggeredLayoutManager().findFirstVisibleItemPositions(null);
                    updatePosition(first[0]);
                }
            });
            // The loading view appears only on the first refresh; later refreshes rely on the
            // swipe indicator.
            view.showLoading("");
        }
        load(1);
    }

    private void load(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        request = ApiClient.INSTANCE.getHomePickGoods(ApiRequestHelper.buildParams(params, view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The swipe indicator stops on both success and failure, before the result is
                    // checked.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        onFailed(page, null);
                        return;
                    }
                    view.hideLoading();
                    showGoods(page, result.getData());
                }, e -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    onFailed(page, e);
                });
    }

    private void showGoods(int page, List<NormGoodsBean> goods) {
        if (!adapter.showPage(page, goods)) {
            view.showEmpty();
        }
        this.page = page;
    }

    private void onFailed(int page, Throwable e) {
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void updatePosition(int position) {
        if (adapter == null) {
            return;
        }
        // While scrolling, the counter shows; when idle, back-to-top shows. For example, at
        // position 9 while dragging with 40 loaded items, the counter reads 10 and 40.
        boolean scrolling = view.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        // The whole float button hides when the first visible item is position 0.
        view.getRelativeFloatBtn().setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnNum().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnToTop().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        view.getTvFloatBtnNumCurrent().setText(String.valueOf(position + 1));
        view.getTvFloatBtnNumTotal().setText(String.valueOf(adapter.getData().size()));
        // The listener is replaced on every update. Tapping it jumps to the top and calls
        // updatePosition(0), which hides the float button.
        view.getLinearFloatBtnToTop().setOnClickListener(v -> {
            view.getRecyclerView().scrollToPosition(0);
            updatePosition(0);
        });
    }

    @Override
    public void handleUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getPageActivity().startActivity(new Intent(view.getPageActivity(), WebViewNativeActivity.class)
                    .putExtra("intent_webview_address", url));
        }
    }

    @Override
    public void reloadUser() {
        if (adapter != null) {
            load(1);
        }
    }

    @Override
    public void pause() {
        // Cancels only an unfinished request, then stops the refresh indicator, because the
        // disposed request's callbacks will not run.
        if (request != null && !request.isDisposed()) {
            request.dispose();
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }
}
