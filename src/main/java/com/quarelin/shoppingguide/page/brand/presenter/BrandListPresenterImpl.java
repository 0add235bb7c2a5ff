/*
 * Builds the brand detail list and fills it page by page from the brand detail request. prepare
 * sets up the recycler, a header view and a scroll listener that shows the top container once the
 * header has scrolled off. It must run before loadData, because showGoods and onFailed use the
 * adapter and header it creates. loadData builds the request from the intent_id extra and a page
 * number, then on the main thread passes the result to showGoods or onFailed. The page index in
 * state changes only after a successful page, so a failed load more asks for the same page again.
 */
package com.quarelin.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBeanJava;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.brand.BrandListView;
import com.quarelin.shoppingguide.page.brand.adapter.BrandGoodsListAdapter;
import com.quarelin.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.quarelin.shoppingguide.page.brand.model.BrandDetailState;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌详情：品牌（启动参数 intent_id）的信息作列表头，商品分页加载；列表头滑出后显示上方的标题栏
 */
public class BrandListPresenterImpl implements BrandListPresenter {

    /**
     * Type codes as listed on BrandPickPresenter: 70001 pull refresh, 70003 load more; any other
     * code is treated as a first load or retry and shows the loading view.
     */
    private static final int REFRESH = 70001;
    private static final int LOAD_MORE = 70003;

    private final BrandListView view;
    private final BrandDetailState state = new BrandDetailState();
    private BrandGoodsListAdapter adapter;
    private View header;
    /**
     * Holds every in-flight request so destroy can drop them all at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        BaseActivity activity = view.getHostActivity();
        BetterRecyclerView list = view.getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        adapter = new BrandGoodsListAdapter();
        // Inflated against the list for layout params but not attached, so the adapter can own it
        // as the header at position 0.
        header = LayoutInflater.from(activity).inflate(R.layout.layout_brand_detail_header, list, false);
        adapter.addHeaderView(header);
        adapter.setOnLoadMoreListener(() -> loadData(LOAD_MORE), list);
        list.setAdapter(adapter);
        // Hidden until the header has scrolled fully out of view; the listener below switches it.
        view.getContainer().setVisibility(View.GONE);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header is adapter position 0, so a first visible position of 1 or more means
                // it has left the screen and the container is shown.
                view.getContainer().setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Load more asks for the page after the last one shown, e.g. pageIndex 2 gives page 3;
        // every other type starts again at page 1.
        int page = type == LOAD_MORE ? state.getPageIndex() + 1 : 1;
        // Pull refresh and load more skip the full-page loading view.
        if (type != LOAD_MORE && type != REFRESH) {
            view.showLoading("");
        }
        BaseActivity activity = view.getHostActivity();
        Map<String, String> params = new HashMap<>();
        params.put("id", activity.getIntent().getStringExtra("intent_id"));
        params.put("page", page + "");
        requests.add(ApiClient.INSTANCE.getBrandDetail(ApiRequestHelper.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-success status or missing data takes the same path as a network error,
                    // but with a null throwable.
                    if (result.getStatus() != ApiStatus.SUCCESS || result.getData() == null) {
                        onFailed(page, null);
                        return;
                    }
                    // Stop the swipe spinner and hide the loading view before drawing, whichever
                    // type started the load.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.hideLoading();
                    showGoods(page, result.getData());
                }, e -> onFailed(page, e)));
    }

    private void showGoods(int page, BrandDetailInfoJava info) {
        List<NormGoodsBeanJava> goods = info.getGoodsList();
        boolean none = goods == null || goods.isEmpty();
        // Header fields are filled only from page 1, so a refresh updates them and load more
        // leaves them as they are.
        if (page == 1) {
            ((TextView) header.findViewById(R.id.tv_brand_name)).setText(info.getName());
            ((TextView) header.findViewById(R.id.tv_brand_desc)).setText(info.getDesc());
            Glide.with(view.getHostActivity()).load(info.getLogo()).into((ImageView) header.findViewById(R.id.img_brand_logo));
        }
        // Four cases: an empty first page shows the empty view, a first page with goods replaces
        // the list, an empty later page ends load more, and a later page with goods is appended.
        if (page == 1 && none) {
            view.showEmpty();
        } else if (page == 1) {
            adapter.setNewData(goods);
        } else if (none) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(goods);
            adapter.loadMoreComplete();
        }
        // Stored only after success, so the next load more asks for page + 1.
        state.setPageIndex(page);
    }

    private void onFailed(int page, Throwable e) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A page 1 failure replaces the screen with the error view; later pages only mark the
        // adapter's load more as failed.
        if (page == 1) {
            view.showError(e);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void destroy() {
        // Disposes every tracked request so no callback reaches the view after the screen closes.
        requests.clear();
    }
}
