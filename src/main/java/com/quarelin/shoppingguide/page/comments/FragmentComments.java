/*
 * Shows the review list for one item id, under a header of keyword tags that can switch between a
 * compact and a full list. initView reads the id from the arguments, sets up the load status view,
 * pull-to-refresh and the list adapter, builds the header, then asks the GoodsCommentsPresenter to
 * load; refresh and retry repeat that same request. The presenter answers through showComments or
 * onError, which switch the load status view and stop the refresh spinner. Both header tag lists
 * share one adapter, and the expanded flag decides which of them is visible.
 */
package com.quarelin.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.quarelin.shoppingguide.page.comments.contract.GoodsCommentsContract;
import com.quarelin.shoppingguide.page.comments.presenter.GoodsCommentsPresenter;
import com.quarelin.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.quarelin.shoppingguide.util.MyFlexboxLayoutManager;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

/**
 * 页面描述：商品评价信息 - 列表
 */
public class FragmentComments extends BaseMvpFragment implements GoodsCommentsContract.View2 {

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
    private GoodsCommentsAdapter commentsAdapter;

    /**
     * Header views are assigned only in initHeader and are replaced each time the header is
     * rebuilt.
     */
    private RecyclerView singleLineComments;
    private RecyclerView comments;
    private CommentsTagFlexBoxAdapter tagAdapter;
    private AppCompatImageButton arrowButton;
    /**
     * false shows the compact tag list with a down arrow and true shows the full list with an up
     * arrow; the value is kept when the header is rebuilt.
     */
    private boolean expanded = false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can return another presenter, but
     * requestComments casts to GoodsCommentsPresenter, so the replacement must be of that type.
     */
    protected GoodsCommentsPresenter newPresenter(){
        return new GoodsCommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * Stores tbId under TB_ID_KEY; parseArguments reads it back in initView, so a fragment made
     * without this factory requests with a null id.
     */
    public static FragmentComments newInstance(String tbId) {
        FragmentComments fragment = new FragmentComments();
        Bundle bundle = new Bundle();
        bundle.putString(TB_ID_KEY, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both onAttach overloads cast the host, so any host other than GoodsDetailsCommentsActivity
     * throws ClassCastException at attach.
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
        // After detach the activity field is null, so the layout managers and the header inflater
        // can only be built while attached.
        activity = null;
    }

    private void parseArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(TB_ID_KEY);
        }
    }

    @Override
    protected void initView(View parentView) {
        parseArguments(getArguments());
        // The loading state stays until showComments or onError replaces it.
        load_status_view.showLoading();
        // Only pull-to-refresh drives reloads; the layout's own load-more is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> requestComments());
        load_status_view.setRetryClickListener(v -> requestComments());

        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));

        // initHeader creates tagAdapter, which showComments fills, so it has to run before the
        // first request.
        initHeader();

        swipeTarget.setAdapter(commentsAdapter);

        requestComments();
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        // The listener body is empty; the footer state comes from loadMoreEnd in showComments.
        commentsAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);

        singleLineComments = (RecyclerView) headerView.findViewById(R.id.rv_single_line_comments);
        comments = (RecyclerView) headerView.findViewById(R.id.rv_comments);
        arrowButton = (AppCompatImageButton) headerView.findViewById(R.id.btn_arrow);

        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            toggleExpand();
        });
        // Applies the current expanded value to the newly found views, so a rebuilt header keeps
        // the last chosen state.
        toggleExpand();

        // Two managers with identical settings are needed because a RecyclerView LayoutManager can
        // be attached to only one RecyclerView at a time.
        MyFlexboxLayoutManager singleLineLayoutManager = new MyFlexboxLayoutManager(activity);
        singleLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        singleLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        singleLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        comments.setLayoutManager(layoutManager);
        singleLineComments.setLayoutManager(singleLineLayoutManager);

        // A single adapter feeds both tag lists, so one setNewData call fills the compact and the
        // full list with the same keywords.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        comments.setAdapter(tagAdapter);
        singleLineComments.setAdapter(tagAdapter);
    }

    /**
     * Each call reloads the whole result for tbId; initView, pull-to-refresh and the retry button
     * all come through here.
     */
    private void requestComments() {
        ((GoodsCommentsPresenter) getPresenter()).loadComments(getContext(), tbId);
    }

    @Override
    public void showComments(GoodsDCommentsResponse response) {
        load_status_view.showContent();
        // Stops the spinner only when a pull-to-refresh started this load.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        // With keywords, a header removed by an earlier empty response is built again, with a new
        // tagAdapter; with null or empty keywords the header is dropped. For example, keywords []
        // followed by keywords [a, b] removes the header, then inflates a fresh one showing a and
        // b.
        if (response.getKeywords()!=null&&!response.getKeywords().isEmpty()){

            if (commentsAdapter.getHeaderLayoutCount() == 0) initHeader();

            tagAdapter.setNewData(response.getKeywords());
        } else {
            commentsAdapter.removeAllHeaderView();
        }

        if (response.getComments()!=null&&!response.getComments().isEmpty()) {
            commentsAdapter.setNewData(response.getComments());
            // Each response replaces the whole list and is then marked as the end, so no further
            // page is requested.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        } else {
            // Null or empty comments show the empty state, overriding showContent above, even when
            // keywords were just set.
            load_status_view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Unlike showComments, the spinner is stopped whether or not a refresh was running.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }

    private void toggleExpand() {
        if (!expanded) {
            singleLineComments.setVisibility(View.VISIBLE);
            comments.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineComments.setVisibility(View.GONE);
            comments.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
