/*
 * Shows a goods list with pull-to-refresh. newIntent packs a tag and a title into the Intent;
 * initIntentData turns the tag into pageTag; initView sets the title and the refresh, back and
 * retry listeners; initData asks the GoodsListPresenter for the first load. The presenter receives
 * the activity as a GoodsListView and reaches the widgets, launch Intent and inherited disposables
 * only through the getters below. The show and hide methods map its load states onto the
 * LoadStatusView. The widget fields are package-private because the binder assigns them directly.
 */
package com.quarelin.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Context;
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
import com.quarelin.shoppingguide.page.detail.presenter.GoodsListPresenter;
import com.quarelin.shoppingguide.page.detail.presenter.GoodsListPresenterImpl;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

public class StoreGoodsListActivity extends BaseActivity implements OnRefreshListener,GoodsListView {
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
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
    /**
     * Created in initPresenter with this activity as its view. initData, onRefresh and the retry
     * click all call it, so it must be set before any of them runs.
     */
    private GoodsListPresenter presenter;
    /**
     * Holds this placeholder only until initView replaces it with the intent_title extra.
     */
    private String title="Title";
    /**
     * initIntentData reads the intent_tag extra and initView reads intent_title, so these keys
     * must match on both sides.
     */
    public static Intent newIntent(Context context, String intentTag, String title) {
        Intent intent = new Intent(context, StoreGoodsListActivity.class);
        intent.putExtra("intent_tag", intentTag);
        intent.putExtra("intent_title", title);

        // the title extra is always replaced by the fixed store title
        intent.putExtra("intent_title", "商家店铺");
        return intent;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentData() {
        // A missing tag gives null from getStringExtra, which string concatenation turns into
        // "_null" instead of throwing.
        pageTag="_"+intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // initList and the first load run only while no adapter is attached to the RecyclerView. A
        // later call that finds an adapter already set leaves the list alone.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            // The first load and the retry button both pass 70002, while pull-to-refresh in
            // onRefresh passes 70001. Only this argument tells the presenter which path called it.
            presenter.loadGoodsList(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_store_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setRetryListener();

        StatusBarUtil.adjustTitleBar(this, ll_title_bar,true);
    }

    @Override
    public void onClick(View v) {
        // Of the views set up in initView, only the back bar registers this activity as its click
        // listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public CompositeDisposable getDisposable() {
        // Returns the disposables field from BaseActivity, so subscriptions the presenter adds
        // share that container with the activity's own.
        return disposables;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getCurrentNumText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTotalNumText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        presenter.loadGoodsList(70001);
    }

    @Override
    public void showEmpty() {
        // loadStatusView is set by bind and set back to null by unbind, so each status method does
        // nothing once the views are unbound.
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            // The end of a load is shown by switching the status view to its content state.
            loadStatusView.showContent();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying repeats the first load's call, not the refresh call.
                    presenter.loadGoodsList(70002);
                }
            });
        }
    }
}
