/*
 * Shows the user's orders in a pull-to-refresh list, loaded in two stages. The first load asks
 * topUserPresenter for the user's identity. showMineTopUser then builds the adapter in agent mode
 * when identity is above 1, wires load-more and copy-on-tap, and requests the first order page.
 * Once the adapter exists, retry and refresh go straight to OrderListPresenter. Order items and
 * point items share one adapter list and are told apart by item type. showPointsEnd closes paging,
 * or shows the empty state when nothing was loaded.
 */
package com.quarelin.shoppingguide.page.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPoint;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.quarelin.shoppingguide.page.order.adapter.OrderListMultiAdapter;
import com.quarelin.shoppingguide.page.order.contract.MineTopUserContract;
import com.quarelin.shoppingguide.page.order.contract.OrderListContract;
import com.quarelin.shoppingguide.page.order.item.OrderListItem;
import com.quarelin.shoppingguide.page.order.presenter.MineTopUserPresenter;
import com.quarelin.shoppingguide.page.order.presenter.OrderListPresenter;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：先取当前用户的身份（代理显示订单状态与结算时间），再分页加载订单，订单加载完后接着加载 order/list 的订单
 */
public class OrderListActivity extends BaseMvpActivity implements OrderListContract.View2, MineTopUserContract.View2 {

    /**
     * 全部订单
     */
    private static final int STATUS_ALL = 1;

    /**
     * A second presenter used only for the identity lookup, separate from the one returned by
     * initPresenter. It is attached in initView and detached in onDestroy.
     */
    private final MineTopUserPresenter topUserPresenter = new MineTopUserPresenter();
    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * Stays null until showMineTopUser runs. loadData uses that null to decide whether identity
     * has loaded yet.
     */
    private OrderListMultiAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        StatusBarUtil.adjustTitleBar(this, topBar, false);
        topBar.addBackButton().setOnClickListener(v -> finish());
        topBar.setTitle("我的订单");
        loadStatusView = findViewById(R.id.load_status_view);
        loadStatusView.setEmpty(0, "暂无订单");
        loadStatusView.setRetryClickListener(v -> loadData(false));
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(() -> loadData(true));
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be attached before loadData, because the first call goes to topUserPresenter and it
        // reports back to this view.
        topUserPresenter.attachView(this);
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        topUserPresenter.detachView();
        super.onDestroy();
    }

    private OrderListPresenter presenter() {
        return (OrderListPresenter) getPresenter();
    }

    private void loadData(boolean isRefresh) {
        // If the identity request failed, adapter is still null, so retry and pull-to-refresh ask
        // for identity again rather than for orders.
        if (adapter == null) {
            topUserPresenter.loadMineTopUser(getApplicationContext());
        } else {
            presenter().refreshOrderList(getApplicationContext(), isRefresh, STATUS_ALL);
        }
    }

    @Override
    public void showMineTopUser(ProxyMineTopUserModel bean) {
        // Agent mode turns on only for identity above 1. Example: identity 2 gives true, while
        // identity 1 or a null bean gives false.
        adapter = new OrderListMultiAdapter(new ArrayList<>(), bean != null && bean.getIdentity() > 1);
        adapter.setOnLoadMoreListener(() -> presenter().loadMoreOrderList(getApplicationContext(), STATUS_ALL), recyclerView);
        // A tap on any child view of a row copies that row's order number.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> copyOrderNo(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        presenter().refreshOrderList(getApplicationContext(), false, STATUS_ALL);
    }

    private void copyOrderNo(OrderListItem item) {
        // Order items take the number from OrderList. Point items fall back to OrderListPoint's
        // TOrderNo.
        String orderNo = item.getOrderList() != null ? item.getOrderList().getOrderNo() : item.getOrderListPoint().getTOrderNo();
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("orderNo", orderNo));
        ToastUtil.show("订单号已复制");
    }

    private static OrderListItem item(OrderList order, OrderListPoint point) {
        OrderListItem item = new OrderListItem();
        // The item type follows whichever argument is non-null. If both are given, the order type
        // wins.
        item.setItemType(order != null ? OrderListItem.TYPE_ORDER : OrderListItem.TYPE_POINT);
        item.setOrderList(order);
        item.setOrderListPoint(point);
        return item;
    }

    @Override
    public void showOrderList(List<OrderList> data) {
        List<OrderListItem> items = new ArrayList<>();
        for (OrderList order : data) {
            items.add(item(order, null));
        }
        // Replaces the whole list, including point items from an earlier pass.
        adapter.setNewData(items);
        // An empty first page starts a load-more at once, so the next stage runs without the user
        // having to scroll.
        if (items.isEmpty()) {
            presenter().loadMoreOrderList(getApplicationContext(), STATUS_ALL);
        }
    }

    @Override
    public void appendOrderList(List<OrderList> data) {
        for (OrderList order : data) {
            // Items go straight into the adapter's backing list, and loadMoreComplete then resets
            // the footer.
            adapter.getData().add(item(order, null));
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void showOrderPoints(List<OrderListPoint> data) {
        // An empty batch of point records means there is nothing further to page.
        if (data.isEmpty()) {
            showPointsEnd();
            return;
        }
        for (OrderListPoint point : data) {
            adapter.getData().add(item(null, point));
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void showPointsEnd() {
        // With no rows at all the full empty view appears. Otherwise the footer shows the end text
        // and the loaded rows stay.
        if (adapter.getData().isEmpty()) {
            showEmptyState();
        } else {
            adapter.loadMoreEnd("没有更多订单了~");
        }
    }

    @Override
    public void showEmptyState() {
        loadStatusView.showEmpty();
    }

    @Override
    public void showLoadError() {
        // A paging error ends the footer with a pull-to-refresh hint instead of hiding the rows
        // already shown.
        adapter.loadMoreEnd("加载失败，下拉刷新重试");
    }

    @Override
    public void hideRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Also stops the refresh spinner, so a finished pull-to-refresh needs no separate call.
        loadStatusView.showContent();
        hideRefreshing();
    }

    @Override
    public void onError(Throwable throwable) {
        // Stops the spinner before showing the error view, which offers retry through
        // loadData(false).
        hideRefreshing();
        loadStatusView.showError();
    }
}
