/*
 * Shows one category page of a snap-up ranking inside a SnapUpActivity, fetched through
 * SnapUpListPresenter. initView reads the launch arguments, builds the stat route, wires the list,
 * adapter and listeners, then calls lazyLoad, which fetches only when the page is visible,
 * prepared and still empty. The presenter answers through onDataLoaded, showLoading, hideLoading
 * and onError. onDataLoaded turns the response into one top row holding the first three goods plus
 * one row per further good. Row clicks open the goods detail tagged with statCode, and scrolling
 * reports exposure with the host activity's stat values.
 */
package com.quarelin.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.model.SnapUpListMultiItemPhp;
import com.quarelin.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.quarelin.shoppingguide.page.rank.contract.SnapUpListContract.SnapUpListView;
import com.quarelin.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.quarelin.shoppingguide.util.ExposureTracker;
import com.quarelin.shoppingguide.util.navigation.GoodsDetailRouter;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.entity.SnapUpListItemEntityPhp;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    private SnapUpListMultiAdapter adapter;
    /**
     * Replaced by a fresh list on every onDataLoaded; lazyLoad treats an empty list as "not loaded
     * yet".
     */
    private List<SnapUpListMultiItemPhp> items = new ArrayList<>();
    private SkeletonScreen skeletonScreen;
    /**
     * Set in onAttach and cleared in onDetach; fetch callbacks check it for null before using it.
     */
    private SnapUpActivity activity;
    /**
     * loadedCount is the number of adapter rows after the last load, where the top block counts as
     * one row; reportScroll compares it against its threshold.
     */
    private int pageId, pageIndex, loadedCount = 0;
    private String pageName, fromStat, categoryTitle, statCode;

    /**
     * initView reads these arguments back. fromStat is stored with putSerializable but read with
     * getString, which works because the value under that key is a String.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads cast the host, so attaching to any activity other than
        // SnapUpActivity throws ClassCastException.
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the view is torn down; the adapter is created in
        // initView, so this assumes initView has run.
        adapter.cancelCountDown();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses can override this to return another SnapUpListPresenter; createPresenter hands
     * back whatever it returns.
     */
    protected SnapUpListPresenter newPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initView(View view) {
        // A missing page_id becomes -1, and a missing page_index becomes 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = StatHelper.joinPath(false, getArguments().getString("page_from_stat", ""), "疯抢榜栏目页");
        // The category title ends with pageIndex + 1, so index 0 gives a title ending in 1.
        // statCode is fromStat with that title appended.
        categoryTitle = "疯抢榜分类" + (pageIndex + 1);
        statCode = StatHelper.joinPath(false, fromStat, categoryTitle);

        // Pull-to-refresh is switched off, so the list only reloads through retry, reload or
        // lazyLoad.
        swipeToLoadLayout.setRefreshEnabled(false);
        // Retry requests the same page again and does nothing while the fragment is detached.
        loadStatusView.setRetryClickListener(view1 -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(), pageId + "");
            }
        });

        // 商品列表
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), RecyclerView.VERTICAL, false));
        adapter = new SnapUpListMultiAdapter(items, pageId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        // The top block fills adapter row 0, so list row p holds rank p + 3; for
                        // example, row 1 holds the fourth good.
                        openGoodsDetail(position + 3, SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    case R.id.relative_rank_1_base:
                        // The three top views map to goods 0, 1 and 2 of the top row's data.
                        openGoodsDetail(1, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                }

            }
        });
        adapter.setOnReloadListener(() -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(), pageId + "");
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerGoodsList);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast holds only because a LinearLayoutManager is set above.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                reportScroll(lastVisibleItem, 10);
            }
        });

        // Setting isPrepared lets lazyLoad's guard pass, and calling lazyLoad right away covers a
        // page that is already visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Reports only when more than triggerSize rows are loaded: with 12 rows and a trigger of 10 it
     * reports, with exactly 10 it does not. Any exception is swallowed, including a null activity
     * after detach.
     */
    private void reportScroll(int lastVisibleItem, final int triggerSize) {
        try {
            // 已加载条数不超过阈值时不做上报
            if (loadedCount > triggerSize) {
                ExposureTracker.reportListExposure(lastVisibleItem, loadedCount + "", triggerSize, activity.getStatPageId(), activity.getStatPageName(), activity.getStatModule(), activity.getStatRoute(), recyclerGoodsList);
                ExposureTracker.reportPageExposure(0, activity.getStatPageType(), activity.getStatRoute());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Fetches only while the list is empty, so a page that has already loaded is not
            // fetched again when it is shown again.
            if (items == null || items.size() == 0) {
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(), pageId + "");
                }
            }
        }
    }

    private void openGoodsDetail(int rank, NormGoodsBean goodsBean) {
        // Only id, image and title are copied into the intent bean; the route comes from statCode.
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goodsBean.getId());
        detailBean.setImage(goodsBean.getImage());
        detailBean.setGoodsName(goodsBean.getTitle());

        // 路由地址
        detailBean.setEventRoute(statCode);
        GoodsDetailRouter.openGoodsDetail(getActivity(), detailBean);
    }

    @Override
    public void onDataLoaded(SnapUpListItemEntityPhp listEntity) {

        // Each response replaces the previous rows completely rather than appending to them.
        items = new ArrayList<>();
        loadedCount = 0;
        if (listEntity != null) {
            // The top row gets a copy of the response's banner, deadline and server time, with its
            // data limited to the top goods.
            SnapUpListItemEntityPhp itemEntity = new SnapUpListItemEntityPhp();
            itemEntity.setBanner(listEntity.getBanner());
            itemEntity.setDeadline(listEntity.getDeadline());
            itemEntity.setServer_time(listEntity.getServer_time());
            List<NormGoodsBean> goodsBeans = listEntity.getData();
            if (goodsBeans != null && goodsBeans.size() > 0) {
                List<NormGoodsBean> beans = new ArrayList<>();
                int length = goodsBeans.size();
                // With more than three goods, for example 7, goods 0 to 2 go into the top row and
                // goods 3 to 6 each get a list row, so loadedCount ends at 5.
                if (length > 3) {
                    SnapUpListMultiItemPhp bean = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_RANK_TOP);
                    for (int i = 0; i < 3; i++) {
                        beans.add(goodsBeans.get(i));
                    }
                    itemEntity.setData(beans);
                    bean.setRankTopSnap(itemEntity);
                    items.add(bean);
                    for (int i = 3; i < length; i++) {
                        SnapUpListMultiItemPhp item = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_RANK_LIST);
                        item.setRankListSnap(goodsBeans.get(i));
                        items.add(item);
                    }
                    adapter.setNewData(items);
                    // The whole list arrives in one response, so load-more is ended at once with
                    // the no-more text. This reads resources from activity, which must still be
                    // attached.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = items.size();
                } else {
                    SnapUpListMultiItemPhp bean = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_RANK_TOP);
                    for (NormGoodsBean goodsBean : goodsBeans) {
                        beans.add(goodsBean);
                    }
                    itemEntity.setData(beans);
                    bean.setRankTopSnap(itemEntity);
                    items.add(bean);
                    adapter.setNewData(items);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = items.size();
                }
            } else {
                // An empty goods list or a null response shows the empty state instead of rows.
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        // Any earlier skeleton is hidden first, so a repeated showLoading does not stack
        // skeletons.
        hideLoading();
        // The skeleton layout is shown over loadStatusView without shimmer until hideLoading hides
        // it.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call that arrives after the views have been unbound.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        hideLoading();
        // The error state's retry listener, set in initView, requests the same page again.
        loadStatusView.showError();
    }
}
