/*
 * Shows the brand list screen: a refreshable list with a load-status view and two title rows, each
 * with its own back button and title text. initView clears both titles and wires both back
 * buttons, retry and pull-to-refresh. It then adjusts the title base for the status bar and has
 * BrandListPresenterImpl prepare and load with code 70004. The presenter gets this activity as its
 * BrandListView and reaches the title container, swipe layout and list through the getters.
 * Refresh and retry reload with 70001 and 70002, and onDestroy destroys the presenter before the
 * activity's own teardown.
 */
package com.quarelin.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.quarelin.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * 品牌列表
 */
public class BrandDetailActivity extends BaseActivity implements OnRefreshListener, BrandListView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.linear_brand_change_title_base)
    LinearLayout linear_brand_change_title_base;

    @Bind(R.id.linear_left_back1)
    LinearLayout linear_left_back1;
    @Bind(R.id.tv_top_title1)
    TextView tv_top_title1;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView swipe_target;

    @Bind(R.id.relative_brand_detail_title_base)
    RelativeLayout relative_brand_detail_title_base;

    private BrandListPresenter presenter;
    /**
     * Starts as "Title" but initView replaces it before either title view shows it.
     */
    private String titleText = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initIntentData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = "";
        // Both title rows show the same text, so a change to the title must set both views.
        tv_top_title.setText(titleText);
        tv_top_title1.setText(titleText);

        linear_left_back.setOnClickListener(this);
        linear_left_back1.setOnClickListener(this);
        setRetryListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Adjusts the title base for the status bar before any loading starts.
        StatusBarUtil.adjustTitleBar(this, relative_brand_detail_title_base, false);

        // prepare is called before the first loadData, in the same order as in
        // BrandCategoryListFragment.
        presenter.prepare();
        presenter.loadData(70004);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first, before the base class runs its own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
            // Both back buttons share one case, so either title row closes the screen.
            case R.id.linear_left_back1:
                goBack();
                break;
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }

    @Override
    public LinearLayout getContainer() {
        return linear_brand_change_title_base;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return swipe_target;
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String msg) {
        // Unlike the category fragment, loading here uses the load-status view's own loading state
        // rather than a skeleton. The null check covers the field after the binder's unbind.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(70002);
                }
            });
        }
    }
}
