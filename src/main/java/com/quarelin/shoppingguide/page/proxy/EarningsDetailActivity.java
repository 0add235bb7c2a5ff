/*
 * Shows an agent's balance summary plus two lists: earnings history by day, and paged settlement
 * records. The presenter from initPresenter loads the summary, and showDetail then starts today's
 * history and the first settlement page, so both lists load only after the summary succeeds. Three
 * more presenters are attached in initView and detached in onDestroy, and each reports back
 * through this activity's view interfaces. Tapping a settlement loads its earnings, which replace
 * the history list's contents. Each list has its own LoadStatusView, while loadStatusView tracks
 * only the summary.
 */
package com.quarelin.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.proxy.adapter.EarningHistoryAdapter;
import com.quarelin.shoppingguide.page.proxy.adapter.EarningSettleListAdapter;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsDetailContract;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryContract;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryListContract;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsSettleContract;
import com.quarelin.shoppingguide.page.proxy.presenter.EarningsDetailPresenter;
import com.quarelin.shoppingguide.page.proxy.presenter.HistoryPresenter;
import com.quarelin.shoppingguide.page.proxy.presenter.OrderListPresenter;
import com.quarelin.shoppingguide.page.proxy.presenter.SettleDetailPresenter;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.DateUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 收支明细：余额、累计收益与提现；按日的收益记录；结算记录（分页），点一条结算看这次结算的收益
 */
public class EarningsDetailActivity extends BaseMvpActivity implements EarningsDetailContract.DetailView,
        EarningsHistoryListContract.HistoryListView, EarningsSettleContract.SettleView, EarningsHistoryContract.HistoryView
{
    /**
     * Passed as the history type to loadHistoryList, together with today's formatted date.
     */
    private static final int HISTORY_BY_DAY = 1 ;

    /**
     * Go by the calls, not the class names. historyListPresenter (an OrderListPresenter) loads the
     * history list, settlePresenter (a HistoryPresenter) pages settlements, and
     * settleDetailPresenter loads one settlement's earnings.
     */
    private final OrderListPresenter historyListPresenter = new OrderListPresenter() ;
    private final HistoryPresenter settlePresenter = new HistoryPresenter() ;
    private final SettleDetailPresenter settleDetailPresenter = new SettleDetailPresenter() ;

    /**
     * Covers only the summary. showLoading, hideLoading and onError all act on it.
     */
    private LoadStatusView loadStatusView ;
    private LoadStatusView historyStatusView ;
    private LoadStatusView settleStatusView ;
    private EarningHistoryAdapter historyAdapter ;
    private EarningSettleListAdapter settleAdapter ;

    public static Intent newIntent(Context context)
    {
        return new Intent(context, EarningsDetailActivity.class) ;
    }

    @Override
    protected BasePresenter initPresenter()
    {
        return new EarningsDetailPresenter() ;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_proxy_earnings_detail;
    }

    @Override
    protected void initView()
    {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.addBackButton().setOnClickListener(v -> finish());
        topBar.setTitle(getString(R.string.app_title_proxy_earnings_detail));
        loadStatusView = findViewById(R.id.load_status_view);
        historyStatusView = findViewById(R.id.history_status_view);
        settleStatusView = findViewById(R.id.settle_status_view);
        historyListPresenter.attachView(this);
        settlePresenter.attachView(this);
        // All three presenters are attached before any load starts, so their callbacks have a view
        // to reach.
        settleDetailPresenter.attachView(this);

        RecyclerView recHistory = findViewById(R.id.rec_earning_history);
        recHistory.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data. Rows appear only through showList or appendSettles.
        historyAdapter = new EarningHistoryAdapter(null) ;
        recHistory.setAdapter(historyAdapter);

        RecyclerView recSettle = findViewById(R.id.rec_earning_settle);
        recSettle.setLayoutManager(new LinearLayoutManager(this));
        settleAdapter = new EarningSettleListAdapter(null) ;
        recSettle.setAdapter(settleAdapter);
        // Scrolling to the end of the settlement list asks settlePresenter for the next page.
        settleAdapter.setOnLoadMoreListener(() -> settlePresenter.loadSettles(getApplicationContext()), recSettle);
        // A settlement row is identified by its settleTime, which is passed on to load that
        // settlement's earnings.
        settleAdapter.setOnItemClickListener((adapter, view, position) -> settleDetailPresenter.loadHistory(getApplicationContext(),
                ((ProxyEarningsSettle) settleAdapter.getItem(position)).getSettleTime()));

        // Retry reloads only the summary. Its success in showDetail restarts both lists.
        loadStatusView.setRetryClickListener(v -> ((EarningsDetailPresenter) getPresenter()).loadDetail(getApplicationContext()));
        ((EarningsDetailPresenter) getPresenter()).loadDetail(getApplicationContext());
    }

    @Override
    protected void onDestroy()
    {
        historyListPresenter.detachView();
        settlePresenter.detachView();
        settleDetailPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDetail(ProxyEarningsDetail earningsDetail)
    {
        ((TextView) findViewById(R.id.tv_account_amount)).setText(getString(R.string.proxy_earnings_balance, PriceUtil.formatPrice(earningsDetail.getAccountAmount())));
        ((TextView) findViewById(R.id.tv_total_income)).setText(getString(R.string.proxy_earnings_total_income, PriceUtil.formatPrice(earningsDetail.getTotalIncome())));
        ((TextView) findViewById(R.id.tv_total_withdraw)).setText(getString(R.string.proxy_earnings_total_withdraw, PriceUtil.formatPrice(earningsDetail.getTotalWithdraw())));
        // Every showDetail, including one after a retry, reloads history for today's date.
        historyListPresenter.loadHistoryList(getApplicationContext(), HISTORY_BY_DAY, DateUtil.formatDate(new Date()));
        // The first settlement page is requested with isRefresh false.
        settlePresenter.refreshSettles(getApplicationContext(), false);
    }

    @Override
    public void showHistoryList(List<ProxyEarningsHistory> mList)
    {
        showList(historyStatusView, historyAdapter, mList);
    }

    /**
     * 一次结算的收益，显示在收益记录处
     */
    @Override
    public void showHistory(ProxyEarningsHistory earningsHistory)
    {
        // A null result shows the empty state. Otherwise the single record becomes a one-item list
        // that replaces the history rows.
        showList(historyStatusView, historyAdapter, earningsHistory == null ? null : Collections.singletonList(earningsHistory));
    }

    @Override
    public void showSettles(List<ProxyEarningsSettle> mList)
    {
        showList(settleStatusView, settleAdapter, mList);
    }

    private void showList(LoadStatusView statusView, BaseQuickAdapter adapter, List<?> mList)
    {
        // For null or empty input only the status view changes, and the adapter keeps its previous
        // rows behind it.
        if (mList == null || mList.isEmpty())
        {
            statusView.showEmpty();
        }
        else
        {
            statusView.showContent();
            adapter.setNewData(mList);
        }
    }

    @Override
    public void appendSettles(List<ProxyEarningsSettle> mList)
    {
        // The new page is appended after the existing rows, then the footer is reset for the next
        // load-more.
        settleAdapter.addData(mList);
        settleAdapter.loadMoreComplete();
    }

    @Override
    public void showSkeleton()
    {
        // Skeleton loading affects only the settlement list's status view.
        settleStatusView.showLoading();
    }

    @Override
    public void hideSkeleton()
    {
        settleStatusView.showContent();
    }

    @Override
    public void completeLoadMore()
    {
        settleAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd()
    {
        // Ends paging with an empty footer text.
        settleAdapter.loadMoreEnd("");
    }

    @Override
    public void showLoading(String msg)
    {
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading()
    {
        loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Only the summary status view shows the error. The list status views are left as they
        // are.
        loadStatusView.showError();
    }
}
