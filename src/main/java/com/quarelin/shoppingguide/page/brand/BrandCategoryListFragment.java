/*
 * Shows one brand category page: a background image loaded from a URL, a background list and a
 * pull-to-refresh list, all filled by BrandPickPresenterImpl. newInstance packs the page's ID,
 * name, two string parameters, index, image URL and stat source into the arguments. initData reads
 * them back, loads the image and calls loadData, which starts the presenter only when the fragment
 * is visible and prepared and the list has no adapter yet. The presenter reads the values and
 * views through the BrandPickView getters. The first load, retry and pull-to-refresh call
 * presenter.loadData with 70004, 70002 and 70001, and loading shows as a shimmering skeleton over
 * the load-status view.
 */
package com.quarelin.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.quarelin.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.quarelin.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 品牌推荐二级
 */
public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, BrandPickView {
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

    private String pageUrl;
    private BrandPickPresenter presenter;
    private SkeletonScreen skeletonScreen;//骨架
    private int pageId;//类别id
    private String pageName;//类别名称
    private String pageParam1;
    private String pageParam2;
    private String pageFromStat;//页面来源
    private int pageIndex;//位置顺序

    /**
     * Every key set here is read back in initData, and all except page_url and page_from_stat are
     * read again in reloadArguments. The two params and the stat source are stored with
     * putSerializable but read with getString, which returns the stored String.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String pageParam1, String pageParam2, int pageIndex, String pageUrl, String pageStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", pageParam1);
        args.putSerializable("PAGE_STR_PARAM2", pageParam2);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageStat);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initData() {
        setRetryListener();
        // If a key is missing, the ID falls back to -1 and the index to 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // The stat path gets the one-based position: pageIndex 0 appends "1", and pageIndex 2
        // appends "3".
        pageFromStat = StatHelper.joinPath(false, getArguments().getString("page_from_stat"), "" + (pageIndex + 1));
        pageUrl = getArguments().getString("page_url");
        Glide.with(getContext())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);
        // isPrepared must be set before loadData, which does nothing until it is true. The refresh
        // listener is attached only after the first load request.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void reloadArguments() {
        super.reloadArguments();
        // Rereads the arguments only when the view exists and pageName has not been filled yet;
        // the image URL and the stat path are not refreshed here.
        if (isViewCreated && pageName == null) {
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
            pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void loadData() {
        // isPrepared 确保过了 initData
        if (isVisibleToUser && isPrepared) {
            try {
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.prepare();
                    presenter.loadData(70004);
                }
            } catch (Exception e) {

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

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with code 70001, which is kept apart from the first-load and
        // retry codes.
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
        return pageFromStat;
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

    @Override
    public void showLoading(String msg) {
        // Hides any earlier state and skeleton first, so the previous skeleton is gone before a
        // new one is bound. The new skeleton covers loadStatusView with a 1000 ms shimmer angled
        // at 30 degrees.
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
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        // Also hides the skeleton, so showError and showEmpty, which call this first, do not leave
        // it over their own state.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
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
                    // Retry reloads with code 70002.
                    presenter.loadData(70002);
                }
            });
        }
    }
}
