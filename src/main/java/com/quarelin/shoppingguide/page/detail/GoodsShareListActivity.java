/*
 * Shows share statistics and a paged share history filtered by a status tab. initView adds one tab
 * per filter from the repository. Selecting a tab stores its position as the status and reloads
 * from page 1. initData loads the statistics once, ignoring errors, then the first history page.
 * loadHistory tracks the page number, and showHistory chooses between the full-screen status views
 * and the adapter's load-more states.
 */
package com.quarelin.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ShareHistoryListResponse;
import com.lordatix.lib_base.entity.ShareHistoryListResponse.ShareHistory;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.detail.model.ShareStatisticsRepository;

import java.util.List;

/**
 * 分享记录：分享统计；按状态筛选的分享记录，分页加载
 */
public class GoodsShareListActivity extends BaseActivity {

    private final ShareStatisticsRepository repository = new ShareStatisticsRepository();
    private LoadStatusView loadStatusView;
    private BaseQuickAdapter<ShareHistory, BaseViewHolder> adapter;
    /**
     * Status sent with the history request: the selected tab's position as text, starting at 0.
     */
    private String status = "0";
    /**
     * Last requested history page; reset to 1 on a first load and stepped up for load more.
     */
    private int page;

    public static Intent createIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        StatusBarUtil.adjustTitleBar(this, topBar, true);
        // The activity is the listener, and its onClick treats the click as back.
        topBar.addBackButton().setOnClickListener(this);
        topBar.setTitle(getString(R.string.goods_share_list_title));
        TabLayout tabs = findViewById(R.id.tab_share_status);
        for (String filter : repository.getStatusFilters()) {
            tabs.addTab(tabs.newTab().setText(filter));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index becomes the status, e.g. the third tab sends 2, and the list
                // reloads from page 1.
                status = String.valueOf(tab.getPosition());
                loadHistory(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadStatusView = findViewById(R.id.load_status_view);
        loadStatusView.setEmpty(0, getString(R.string.goods_share_empty));
        loadStatusView.setRetryClickListener(v -> loadHistory(true));
        RecyclerView list = findViewById(R.id.rec_share_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first history page fills it.
        adapter = new BaseQuickAdapter<ShareHistory, BaseViewHolder>(R.layout.item_goods_share_history, null) {
            @Override
            protected void convert(BaseViewHolder helper, ShareHistory item) {
                helper.setText(R.id.tv_share_title, item.getTitle())
                        .setText(R.id.tv_share_time, item.getShareTime())
                        .setText(R.id.tv_share_status, item.getStatus());
            }
        };
        adapter.setOnLoadMoreListener(() -> loadHistory(false), list);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Statistics failures are ignored, so the three text views keep whatever they showed
        // before.
        disposables.add(repository.fetchGoodsStatistics(this).subscribe(result -> {
            if (result.getStatus() == ApiStatus.SUCCESS && result.getData() != null) {
                ((TextView) findViewById(R.id.tv_share_num)).setText(getString(R.string.share_statistics_share, result.getData().getShareNum()));
                ((TextView) findViewById(R.id.tv_order_num)).setText(getString(R.string.share_statistics_order, result.getData().getOrderNum()));
                ((TextView) findViewById(R.id.tv_estimate_income)).setText(getString(R.string.share_statistics_income, result.getData().getEstimateIncome()));
            }
        }, e -> { }));
        loadHistory(true);
    }

    private void loadHistory(boolean first) {
        // A first load resets to page 1, otherwise the page moves on, e.g. 2 becomes 3.
        page = first ? 1 : page + 1;
        if (first) {
            // Only first loads show the full-screen loading view.
            loadStatusView.showLoading();
        }
        // Success and error both go through showHistory; an error arrives as a null result.
        disposables.add(repository.fetchShareHistory(this, status, "", page)
                .subscribe(result -> showHistory(first, result), e -> showHistory(first, null)));
    }

    private void showHistory(boolean first, BaseResult<ShareHistoryListResponse> result) {
        // A null result means the request failed with an error.
        boolean ok = result != null && result.getStatus() == ApiStatus.SUCCESS;
        List<ShareHistory> items = ok && result.getData() != null ? result.getData().getList() : null;
        // First loads use the status view (error, empty or content); later pages use the adapter's
        // load-more states.
        if (first && !ok) {
            loadStatusView.showError();
        } else if (first && (items == null || items.isEmpty())) {
            loadStatusView.showEmpty();
        } else if (first) {
            loadStatusView.showContent();
            adapter.setNewData(items);
        } else if (!ok) {
            // Undo the step taken in loadHistory, so the next load more asks for the same page
            // again.
            page--;
            adapter.loadMoreFail();
        } else if (items == null || items.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(items);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back button registers this listener.
        goBack();
    }
}
