/*
 * Shows the results of an order search that arrives as a JSON string. newInstance stores the
 * string in the fragment arguments, and initView sets up the top bar and RecyclerView before
 * parseSearchResults turns the JSON into one row per order plus a trailing claim row. Tapping the
 * claim button asks OrderRetrievePresenter to retrieve the order held in tradeId. The back button
 * asks the host OrderSearchActivity to remove the result fragment, through the activity reference
 * kept from attach to detach. Of the view callbacks, only showMessage does anything, and it shows
 * a toast.
 */
package com.quarelin.shoppingguide.page.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.order.adapter.OrderSearchListMultiAdapter;
import com.quarelin.shoppingguide.page.order.contract.OrderRetrieveContract;
import com.quarelin.shoppingguide.page.order.item.OrderSearchItem;
import com.quarelin.shoppingguide.page.order.presenter.OrderRetrievePresenter;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchFg extends BaseMvpFragment implements OrderRetrieveContract.View2 {
    /**
     * Bundle key under which newInstance stores the JSON and parseSearchResults reads it back.
     */
    public static String RESULT_KEY = "result_str";
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.rec_order_search_list)
    RecyclerView recOrderSearchList;
    private OrderSearchActivity activity;
    private OrderSearchListMultiAdapter adapter;
    /**
     * Overwritten for each parsed order, so after parsing it holds the last order's trade id, and
     * it stays null when nothing is parsed.
     */
    private String tradeId;
    /**
     * Empty list the adapter starts with, which setNewData replaces with the parsed rows.
     */
    private List<OrderSearchItem> items = new ArrayList<>();

    public static OrderSearchFg newInstance(String result) {
        OrderSearchFg fgSearchResult = new OrderSearchFg();
        Bundle args = new Bundle();
        args.putString(RESULT_KEY, result);
        fgSearchResult.setArguments(args);
        return fgSearchResult;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an OrderSearchActivity, and any other host throws
        // ClassCastException here.
        activity = (OrderSearchActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (OrderSearchActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the back handler's null check skips the call once the fragment has left the
        // activity.
        this.activity = null;
    }

    protected OrderRetrievePresenter createPresenter() {
        return new OrderRetrievePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search_result;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.adjustTitleBar(activity, topBar, false);
        topBar.addBackButton().setOnClickListener(v -> {
            if (activity != null) {
                activity.removeResultFragment();
            }
        });
        topBar.setTitle("查询结果");

        recOrderSearchList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(),
                OrientationHelper.VERTICAL, false));
        adapter = new OrderSearchListMultiAdapter(items);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_claim:
                        ((OrderRetrievePresenter) getPresenter()).retrieveOrder(activity.getApplicationContext(), tradeId);
                        break;
                }
            }
        });
        recOrderSearchList.setAdapter(adapter);
        // Must run after the adapter is created, since parsing ends with adapter.setNewData.
        parseSearchResults();
    }

    @Override
    public void onRetrieveComplete() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    private void parseSearchResults() {
        String result = getArguments().getString(RESULT_KEY);
        // A null or empty string skips parsing and leaves the list empty.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            try {
                // The TypeToken carries the generic element type, so Gson builds OrderSearchList
                // objects instead of untyped maps.
                List<OrderSearchList> orderSearchLists = gson.fromJson(result, new TypeToken<List<OrderSearchList>>() {
                }.getType());
                // A JSON null or an empty array shows no rows, not even the claim row.
                if (orderSearchLists != null && orderSearchLists.size() > 0) {
                    List<OrderSearchItem> orderSearchItems = new ArrayList<>();
                    OrderSearchItem orderSearchItem;
                    // Set when any order has claim 1, and it becomes the claim row's remind flag.
                    boolean claim = false;

                    for (OrderSearchList orderSearchList : orderSearchLists) {
                        tradeId = orderSearchList.getTradeId();
                        orderSearchItem = new OrderSearchItem();
                        if (orderSearchList.getClaim() == 1) {
                            claim = true;
                        }
                        orderSearchItem.setItemType(OrderSearchItem.TYPE_ORDER);
                        orderSearchItem.setOrderSearchList(orderSearchList);
                        orderSearchItems.add(orderSearchItem);
                    }

                    // The claim row always follows the order rows, so two orders give three items:
                    // order, order, claim.
                    orderSearchItem = new OrderSearchItem();
                    orderSearchItem.setItemType(OrderSearchItem.TYPE_CLAIM);
                    orderSearchItem.setRemind(claim);
                    orderSearchItems.add(orderSearchItem);
                    adapter.setNewData(orderSearchItems);
                }
            } catch (Throwable e) {
                // an unparsable result leaves the list empty
            }
        }
    }
}
