/*
 * Shows the question list for one item id, with pull-to-refresh and a load status view. initView
 * reads the id from the arguments, sets up the list and its listeners, then asks the
 * GoodsQEPresenter to load; refresh and retry repeat that request. Results arrive in showComments,
 * which replaces the list or shows the empty state, and failures arrive in onError. Taps on a
 * row's child views are passed on to the host GoodsDetailsCommentsActivity.
 */
package com.quarelin.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.quarelin.shoppingguide.page.comments.contract.GoodsQEContract;
import com.quarelin.shoppingguide.page.comments.presenter.GoodsQEPresenter;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * 页面描述：查看商品答疑列表
 */
public class FragmentGoodsQuestionList extends BaseMvpFragment implements GoodsQEContract.View2 {

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    // tbId
    public static String TB_ID_KEY = "tbID";
    // 淘宝ID
    private String tbId;
    // Activity
    private GoodsDetailsCommentsActivity activity;
    // 列表适配器
    private GoodsQEListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle bundle = new Bundle();
        bundle.putString(TB_ID_KEY, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(TB_ID_KEY);
        }
    }

    /**
     * The cast throws ClassCastException for any other host, and the stored activity is used by
     * requestData and the child click handler.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Overridable factory; requestData casts the presenter to GoodsQEPresenter, so a replacement
     * must be of that type.
     */
    protected GoodsQEPresenter newPresenter() {
        return new GoodsQEPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same list layout as FragmentComments, which supplies the three bound views.
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View parentView) {
        parseArguments(getArguments());
        load_status_view.showLoading();
        // Only pull-to-refresh drives reloads; the layout's own load-more is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> requestData());
        load_status_view.setRetryClickListener(v -> requestData());

        adapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(adapter);

        // Neither the position nor the view is passed on, so every child click in every row makes
        // the same activity call.
        adapter.setOnItemChildClickListener((quickAdapter, view, pos) -> {
            activity.onQuestionItemChildClick();
        });

        requestData();
    }

    /**
     * Passes the attached activity as the context, so it relies on being called between onAttach
     * and onDetach.
     */
    private void requestData() {
        ((GoodsQEPresenter) getPresenter()).loadData(activity, tbId);
    }

    @Override
    public void showComments(GoodsDCommentsResponse response) {
        load_status_view.showContent();
        // The spinner is stopped whether or not a refresh was running.
        swipeToLoadLayout.setRefreshing(false);
        if (response.getComments() != null && !response.getComments().isEmpty()) {
            adapter.setNewData(response.getComments());
        } else {
            // Null or empty comments show the empty state, and the adapter keeps whatever rows it
            // held before.
            load_status_view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }
}
