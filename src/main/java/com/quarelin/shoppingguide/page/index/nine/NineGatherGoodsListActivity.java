/*
 * An activity that shows a titled goods list in a RecyclerView inside a SwipeToLoadLayout, driven
 * by a NineGatherListPresenter. initView reads the title extra and wires the retry, refresh and
 * back-button listeners. initData sets up the list and requests the first load with code 70002,
 * but only while the recycler has no adapter. Through the NineGatherView getters the presenter
 * gets the recycler, the refresh layout, the float-button views, the page intent and the base
 * class's disposables. A pull-to-refresh reloads with code 70001, and the retry button reloads
 * with 70002.
 */
package com.quarelin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.index.nine.presenter.NineGatherListPresenter;
import com.quarelin.shoppingguide.page.index.nine.presenter.NineGatherListPresenterImpl;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Placeholder value that initView replaces with the intent's title extra before showing it.
     */
    private String title = "Title";
    private NineGatherListPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new NineGatherListPresenterImpl(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentData() {
        // Joins "_" and the intent_tag extra; if that extra is missing, Java string concatenation
        // gives "_null".
        pageTag = "_" + intent.getStringExtra("intent_tag");

    }

    @Override
    protected void initData() {
        // initList and the first load run only while the recycler has no adapter, so a later
        // initData does not set up the list twice.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the intent field set by the base class before the title view is filled in below.
        title = intent.getStringExtra("intent_title");

        initRetryListener();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Registers the activity as the back button's click listener; onClick finishes the
        // activity for that id.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);

        // Moves the title bar clear of the status bar via the shared status bar utility.
        StatusBarUtil.adjustTitleBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through without effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public CompositeDisposable getDisposables() {
        // Hands the presenter the base class's CompositeDisposable, so subscriptions the presenter
        // adds are held in the activity's container.
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // A refresh loads with code 70001, unlike the first load and the retry, which both use
        // 70002.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String title) {
        // The title argument is ignored; the null check covers calls made after the views have
        // been unbound.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the presenter for null because the retry handler is installed in
                    // initView and calls it later.
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
