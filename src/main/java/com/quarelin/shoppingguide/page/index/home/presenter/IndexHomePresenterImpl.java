/*
 * Drives one category's grid of goods. The first loadGoodsList call builds the adapter and wires
 * its load-more, scroll-state and sort-order listeners. Every call then requests one page of
 * category goods and passes the result to showGoods or onFailed on the main thread. The page field
 * holds the last page shown successfully, so load-more asks for the next page, while refresh and
 * first load start again at page 1. updatePosition reads the list's scroll state and the adapter's
 * item count to drive the floating button. refreshOnLogin reloads only once the adapter exists.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.index.home.IndexHomeGoodsView;
import com.quarelin.shoppingguide.page.detail.adapter.GoodsListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页分类：一个分类的两列商品，排序栏切换排序；首次加载显示骨架屏，下拉刷新、上拉分页；
 * 离开顶部后显示浮动按钮（滚动中 位置/总数，停下 回到顶部）
 */
public class IndexHomePresenterImpl {

    /**
     * Any type other than these two codes, such as 70002, is handled as a first load that shows
     * the page-wide loading state.
     */
    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final IndexHomeGoodsView view;
    private GoodsListAdapter adapter;
    /**
     * Set only in showGoods after a successful response, so a failed load-more asks for the same
     * next page again.
     */
    private int page;

    public IndexHomePresenterImpl(IndexHomeGoodsView view) {
        this.view = view;
    }

    /**
     * 列表停在 position 时的浮动按钮
     */
    public void updatePosition(int position) {
        // Before the first load there is no adapter to count items from, so the button is left
        // unchanged.
        if (adapter == null) {
            return;
        }
        // Any state other than idle, dragging or settling, counts as scrolling.
        boolean scrolling = view.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        view.getRelativeFloatBtn().setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnNum().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnToTop().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // Positions are zero-based, so first visible item 4 shows as 5, over the adapter's total
        // item count.
        view.getTvFloatBtnNumCurrent().setText(String.valueOf(position + 1));
        view.getTvFloatBtnNumTotal().setText(String.valueOf(adapter.getData().size()));
        // The listener is set again on every call. A click jumps to item 0 and calls
        // updatePosition(0), which hides the whole button because the position is not above 0.
        view.getLinearFloatBtnToTop().setOnClickListener(v -> {
            view.getRecyclerView().scrollToPosition(0);
            updatePosition(0);
        });
    }

    /**
     * 分类商品没有限时项，无需倒计时
     */
    public void initCountdown() {
    }

    /**
     * 出错后点击重试由页面的 setRetryListener 处理
     */
    public void initRetryBroadcast() {
    }

    /**
     * 70002 首次加载，70001 刷新，70003 下一页
     */
    public void loadGoodsList(int type) {
        // The wiring runs only on the first call; later calls reuse the same adapter and
        // listeners.
        if (adapter == null) {
            RecyclerView list = view.getRecyclerView();
            adapter = new GoodsListAdapter(view.getPageActivity(), view.getEventRoute());
            adapter.setOnLoadMoreListener(() -> loadGoodsList(LOAD_MORE), list);
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Reports the first visible item on each scroll-state change, so the counter
                    // updates when scrolling starts and stops rather than on every scrolled pixel.
                    updatePosition(view.getGridLayoutManager().findFirstVisibleItemPosition());
                }
            });
            // A new sort order reloads from page 1 as a refresh, so no loading state is shown.
            view.getOrderByView().setOnOrderChangeListener(order -> loadGoodsList(REFRESH));
        }
        // This local page shadows the field, so the callbacks use the page this request asked for.
        // For example, field 3 with LOAD_MORE requests 4, and every other type requests 1.
        int page = type == LOAD_MORE ? this.page + 1 : 1;
        // Refresh has the swipe spinner and load-more has the adapter footer, so only other types
        // show the loading state.
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        // The sort value is read from the order bar at request time.
        params.put("sort", view.getOrderByView().getOrder() + "");
        params.put("page", page + "");
        ApiClient.INSTANCE.getCategoryGoods(ApiRequestHelper.buildParams(params, view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The spinner is stopped on both the success path and the error path.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        // A non-success status reaches onFailed with a null throwable.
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
        // When showPage returns false the empty state is shown, but the page number is still
        // recorded.
        if (!adapter.showPage(page, goods)) {
            view.showEmpty();
        }
        this.page = page;
    }

    private void onFailed(int page, Throwable e) {
        // A failed page 1 (first load or refresh) switches to the error state. A failed later page
        // only marks the load-more footer as failed.
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * 登录用户变化后刷新
     */
    public void refreshOnLogin() {
        // Ignored until the first load has built the adapter.
        if (adapter != null) {
            loadGoodsList(REFRESH);
        }
    }
}
