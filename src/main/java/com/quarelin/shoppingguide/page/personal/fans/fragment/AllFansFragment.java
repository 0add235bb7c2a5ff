/*
 * Shows one paged list of fans, chosen by the arguments given to newInstance: all, direct or
 * indirect fans by type, or one agent's fans. initView sets up the skeleton placeholder,
 * pull-to-refresh, load-more, item clicks and, for type lists only, a header with totals, then
 * starts the first load. Requests go through FansPresenter, which calls back showFans or
 * showError. The fields page and replaceData carry paging state between a request and its
 * callback: a refresh resets to page 1 and replaces the rows, a load-more appends.
 */
package com.quarelin.shoppingguide.page.personal.fans.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.personal.fans.FansChildActivity;
import com.quarelin.shoppingguide.page.personal.fans.adapter.AllFansAdapter;
import com.quarelin.shoppingguide.page.personal.fans.contract.FansContract;
import com.quarelin.shoppingguide.page.personal.fans.presenter.FansPresenter;
import com.quarelin.shoppingguide.page.point.faq.PointFaqTexts;
import com.quarelin.shoppingguide.widget.dialog.ConfirmDialog;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.Locale;

public class AllFansFragment extends BaseMvpFragment implements FansContract.View2 {
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.skeleton_root)
    RelativeLayout skeleton_root;
    private SkeletonScreen skeletonScreen;

    private AllFansAdapter adapter;
    /**
     * Stays 0 when no arguments are set; 0 is not TYPE_AGENT, so the header is added and the
     * request goes by type "0".
     */
    private int type;
    private String agentId;

    private final int firstPage = 1;
    /**
     * Next page to request. showFans advances it, so after a page arrives it points one past the
     * last page received.
     */
    private int page = firstPage;
    /**
     * When true, the next non-empty result replaces the rows instead of appending; it is cleared
     * after that one replacement and by load-more.
     */
    private boolean replaceData = true;

    /**
     * These header views are created only for type lists, so they stay null for TYPE_AGENT, and
     * showFans checks them before use.
     */
    private AppCompatTextView allNumView;
    private AppCompatTextView effectiveNumView;
    private AppCompatImageView helpView;

    public static final int TYPE_ALL = 1;
    public static final int TYPE_DIRECT = 2;
    public static final int TYPE_INDIRECT = 3;

    public static final int TYPE_AGENT = 4;

    public static final String KEY_TYPE = "type";
    public static final String KEY_AGENT_ID = "agentId";

    /**
     * Without an agent id, parseArguments stores "", and FansPresenter skips the agent request for
     * an empty id.
     */
    public static AllFansFragment newInstance(int type) {
        AllFansFragment fragment = new AllFansFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static AllFansFragment newInstance(int type, String agentId) {
        AllFansFragment fragment = new AllFansFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_AGENT_ID, agentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * loadData casts getPresenter() to FansPresenter, so any override must return a FansPresenter
     * or a subclass of it.
     */
    protected FansPresenter newPresenter() {
        return new FansPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_fans;
    }

    @Override
    protected void initView(View rootView) {
        // Must run first, because the header decision and loadData both read type.
        parseArguments(getArguments());

        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_item_skeleton_fans_list)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();

        // The status view shows loading alongside the skeleton until the first callback hides
        // both.
        load_status_view.showLoading();

        swipeToLoadLayout.setOnRefreshListener(() -> {
            load_status_view.showRefresh();
            refreshData();
        });
        // Retry reuses the current page and replaceData, so a failed first load retries page 1 and
        // still replaces the rows.
        load_status_view.setRetryClickListener(v -> loadData());
        adapter = new AllFansAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Load-more appends: page was already advanced by the last showFans, and replaceData is
        // turned off.
        adapter.setOnLoadMoreListener(() -> {
            replaceData = false;
            loadData();
        }, swipeTarget);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_count_arrow) {
                UserFansEntity fansEntity = adapter.getItem(position);
                // Only fans who have their own fans open the child screen, which receives that
                // fan's nickname and id.
                if (fansEntity != null && fansEntity.getFansNum() > 0) {
                    activity.startActivity(FansChildActivity.newIntent(activity, fansEntity.getNickName(), fansEntity.getId()));
                }
            }
        });

        // Type lists get a header with totals and a help icon; agent lists show rows only.
        if (type != TYPE_AGENT) {
            if (adapter.getHeaderLayoutCount() == 0) {
                View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_fans, null);

                allNumView = headerView.findViewById(R.id.tv_all);
                helpView = headerView.findViewById(R.id.tv_help);
                helpView.setOnClickListener(v -> showHelpDialog());

                effectiveNumView = headerView.findViewById(R.id.tv_valiad);
                adapter.addHeaderView(headerView);
            }
        }

        swipeTarget.setAdapter(adapter);
        // The first load starts at page 1 and replaces the rows.
        refreshData();
    }

    private void parseArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing type defaults to TYPE_ALL, and a missing agent id defaults to "".
            type = bundle.getInt(KEY_TYPE, TYPE_ALL);
            agentId = bundle.getString(KEY_AGENT_ID, "");
        }
    }

    /**
     * Agent lists use the agent request. Other lists send type as decimal text, so TYPE_DIRECT is
     * sent as "2".
     */
    private void loadData() {
        if(type == TYPE_AGENT){
            ((FansPresenter) getPresenter()).requestFansByAgent(getContext(), page, agentId);
        } else {
            ((FansPresenter) getPresenter()).requestFansByType(getContext(), type + "", page);
        }
    }

    /**
     * page and replaceData are reset before the request is sent, so its callback sees page 1 and
     * replaces the rows.
     */
    private void refreshData() {
        replaceData = true;
        page = firstPage;
        loadData();
    }

    @Override
    public void showFans(UserFansResponse userFansResponse) {
        skeletonScreen.hide();

        load_status_view.showSuccess();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (userFansResponse != null) {
            // page is advanced before the empty check, so page == firstPage + 1 means this was the
            // first page: a refresh sends page 1 and the counter then reads 2.
            page++;
            ArrayList<UserFansEntity> fansList = userFansResponse.getFansList();
            if (fansList == null || fansList.size() == 0) {
                // An empty first page shows the full empty state ("you have no fans yet"); an
                // empty later page only ends load-more with "no more fans".
                if (page == firstPage + 1) {
                    adapter.loadMoreEnd();
                    load_status_view.setEmpty(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                    load_status_view.showEmpty();
                } else {
                    adapter.loadMoreEnd("没有更多粉丝了~");
                }

            } else {
                // Totals are refreshed only when the page has rows.
                if (allNumView != null) {
                    allNumView.setText(String.format(Locale.CHINESE, "%s人", userFansResponse.getAllNum()));
                }
                if (effectiveNumView != null) {
                    effectiveNumView.setText(String.format(Locale.CHINESE, "%s人", userFansResponse.getEffectiveNum()));
                }

                // The first non-empty result after a refresh replaces the list; clearing the flag
                // makes later pages append.
                if (replaceData) {
                    replaceData = false;
                    adapter.setNewData(fansList);
                } else {
                    adapter.addData(fansList);
                }
                // Re-arms load-more, so scrolling to the end triggers loadData for the next page.
                adapter.loadMoreComplete();
            }
        } else {
            // A null response does not advance page, so the first-page test compares with
            // firstPage itself.
            if (page == firstPage) {
                adapter.loadMoreEnd();
                load_status_view.setEmpty(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.showEmpty();
            } else {
                adapter.loadMoreEnd("没有更多粉丝了~");
            }
        }
    }

    @Override
    public void showFans(ArrayList<UserFansEntity> userFansEntities) {

        skeletonScreen.hide();
        load_status_view.showSuccess();
        // Here page advances before the empty check in every case, so the same firstPage + 1 test
        // marks the first page.
        page++;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (userFansEntities == null || userFansEntities.size() == 0) {
            if (page == firstPage + 1) {
                adapter.loadMoreEnd();
                load_status_view.setEmpty(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.showEmpty();
            } else {
                adapter.loadMoreEnd("没有更多粉丝了~");
            }

        } else {

            if (replaceData) {
                replaceData = false;
                adapter.setNewData(userFansEntities);
            } else {
                adapter.addData(userFansEntities);
            }
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(Throwable throwable) {
        // Errors leave page and replaceData unchanged, so a retry repeats the same request.
        super.showError(throwable);

        skeletonScreen.hide();
        load_status_view.showError();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void showHelpDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
        // The dialog closes with back or the confirm button, but not by touching outside it.
        builder.setCancelable(true);
        builder.setTitle("名词解释：");

        builder.setMessage(PointFaqTexts.INVITE_COUNT_NOTE);
        builder.setConfirmListener((dialogInterface, i) -> dialogInterface.dismiss());

        ConfirmDialog confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }
}
