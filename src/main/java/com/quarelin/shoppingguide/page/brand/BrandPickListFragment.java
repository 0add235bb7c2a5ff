/*
 * Fragment for one brand-sale column page that reads its settings from the arguments built by
 * newInstance, loads a header image and leaves data loading to a BrandPickPresenter, which reaches
 * back through the BrandPickView getters. initData fills the fields and triggers the first load,
 * which loadData performs only while the page is visible, prepared and without a list adapter.
 * Pull-to-refresh, the retry button and a CountdownTimerFinishEvent each reload with their own
 * code. The show and hide methods switch between a shimmering skeleton, an error state and an
 * empty state.
 */
package com.quarelin.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.quarelin.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.quarelin.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：品牌特卖栏目页 <p>
 */
public class BrandPickListFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener,
        BrandPickView {

    /**
     * Filled by the generated ViewBinder from fragment_brand_list and set back to null on unbind.
     */
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    /**
     * Set in initPresenter; loadData, onRefresh, the retry listener, Event and onDestroyView call
     * it without a null check.
     */
    private BrandPickPresenter presenter;

    private String pageParam1;
    private String pageParam2;
    private String pageUrl;
    /**
     * pageId falls back to -1 and pageIndex to 1 when the arguments lack them.
     */
    private int pageId, pageIndex;
    private String pageName;

    private String pageStat;
    /**
     * Skeleton currently shown over loadStatusView, kept so hideLoading can remove it; null until
     * the first showLoading.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Stores the settings under the keys that initData and reloadArguments read back, so the keys
     * must stay the same in all three places.
     */
    public static BrandPickListFragment newInstance(int pageId_,
                                                    String pageName_,
                                                    String param1_,
                                                    String param2_,
                                                    int index_,
                                                    String url_,
                                                    String from_stat_) {
        Bundle args_ = new Bundle();
        args_.putInt("page_id", pageId_);
        args_.putString("page_name", pageName_);
        args_.putSerializable("PAGE_STR_PARAM1", param1_);
        args_.putSerializable("PAGE_STR_PARAM2", param2_);
        args_.putInt("page_index", index_);
        args_.putSerializable("page_from_stat", from_stat_);
        args_.putString("page_url", url_);
        BrandPickListFragment fragment_ = new BrandPickListFragment();
        fragment_.setArguments(args_);
        return fragment_;
    }

    @Override
    protected void createView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initData() {
        // Installed first so the retry button works even if the load below fails.
        setRetryListener();
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        pageIndex = getArguments().getInt("page_index", 1);
        // Appends a fixed column segment ending in pageIndex + 1 to the caller's path; pageIndex 0
        // gives a segment ending in 1, and a missing index, which defaults to 1, gives 2.
        pageStat = StatHelper.joinPath(false,
                getArguments().getString("page_from_stat"),
                "\u54c1\u724c\u7279\u5356\u680f\u76ee\u9875/\u54c1\u724c\u7279\u5356\u5206\u7c7b" + (pageIndex + 1));
        pageUrl = getArguments().getString("page_url");
        Glide.with(getContext())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);
        // Must be true before loadData, which otherwise returns without loading.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void reloadArguments() {
        super.reloadArguments();
        // Only the id, name, two params and index are refreshed, and only when the view exists and
        // pageName was never set; pageStat and pageUrl keep their initData values.
        if (isViewCreated) {
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
                pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void loadData() {
        // 可见且已初始化时，列表尚未加载才请求数据
        if (isVisibleToUser && isPrepared) {
            try {
                // A non-null adapter is taken to mean the list is already loaded, so no new
                // request is made.
                if (recyclerList.getAdapter() == null) {
                    if (activity != null) {
                        // prepare runs before the first load, which uses code 70004, the same code
                        // the countdown event uses.
                        presenter.prepare();
                        presenter.loadData(70004);
                    }
                }
            } catch (Exception exp) {
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPickPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Event receives CountdownTimerFinishEvent only after this registration, which
        // onDestroyView undoes.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Reloads with code 70001 directly, skipping the visibility and adapter checks in
        // loadData.
        presenter.loadData(70001);
    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageParam1() {
        return pageParam1;
    }

    @Override
    public String getPageParam2() {
        return pageParam2;
    }

    @Override
    public String getPageStat() {
        return pageStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBackgroundRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Runs on the main thread after each finished countdown and reloads with code 70004,
     * regardless of visibility or adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CountdownTimerFinishEvent evet_) {
        presenter.loadData(70004);
    }

    @Override
    public void showLoading(String stat) {
        // Clears any earlier skeleton first, so only one at a time is bound to loadStatusView; the
        // new one shimmers over 1000 ms at a 30 degree angle.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        // Both are null-checked because this can run before the views are bound or before any
        // skeleton exists.
        if (null != loadStatusView) {
            loadStatusView.hideLoading();
        }
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // The skeleton is cleared first, so it does not stay over the error view.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        // The skeleton is cleared here too, so the empty view is not covered.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reloads with code 70002.
                    presenter.loadData(70002);
                }
            });
        }
    }
}
