/*
 * Drives the home screen: top-bar state from one request, a tab pager that starts with the pick
 * tab and grows with server tabs, a category grid over the same titles, and a closable floating
 * ad. titles and fragments are parallel lists read by the pager adapter and getPageFragment, and
 * titles also backs the grid, so the two lists must grow together in the same order. Failed
 * requests are only logged, which leaves the initTopBarData defaults and the single pick tab in
 * place.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.HomeTabBean;
import com.lordatix.lib_base.entity.HomeTopInfo;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.quarelin.shoppingguide.page.index.home.HomePickNewFragment;
import com.quarelin.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.quarelin.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.quarelin.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;
import com.quarelin.shoppingguide.util.navigation.GoodsSearchRouter;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：顶部栏（搜索提示、签到、消息）、标签页（精选与服务端下发的分类、网页分区）、分类面板、浮动广告
 */
public class IndexHomePresenter {

    /**
     * Source label passed to the pick and category fragments and used in the search statistics
     * path.
     */
    private static final String FROM = "首页";

    private final IndexHomeViewProvider view;
    private final List<String> titles = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Stays null until a successful top-bar response; initTopBarData checks it to decide whether
     * to apply defaults.
     */
    private HomeTopInfo topInfo;
    private String floatImg;
    /**
     * Set by the close button and never cleared here, so a closed ad stays hidden even when new
     * data arrives.
     */
    private boolean floatClosed;

    public IndexHomePresenter(IndexHomeViewProvider view) {
        this.view = view;
    }

    /**
     * 顶部栏数据
     */
    public void loadHomeData() {
        ApiClient.INSTANCE.getHomeTop(ApiRequestHelper.buildParams(new HashMap<>(), view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-success status or missing data leaves the top bar unchanged.
                    if (result.getStatus() == ApiStatus.SUCCESS && result.getData() != null) {
                        showTopBar(result.getData());
                    }
                }, e -> AppLogger.error("IndexHomePresenter--loadHomeData->" + e));
    }

    private void showTopBar(HomeTopInfo info) {
        topInfo = info;
        if (!TextUtils.isEmpty(info.getSearchHint())) {
            view.getSearchRecommendView().setText(info.getSearchHint());
        }
        // Only isSign equal to 1 counts as signed; 0 or 2, for example, shows the not-signed
        // layout.
        boolean signed = info.getIsSign() == 1;
        // 已签到、未签到的布局
        view.getSignedBaseLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBaseLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        // The dot shows for any positive count and hides for zero or less.
        view.getMsgPointView().setVisibility(info.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
        floatImg = info.getFloatImg();
        if (!TextUtils.isEmpty(floatImg)) {
            ImageLoader.loadImage(view.getPageActivity(), floatImg, view.getFloatImageView());
            // The ad shows only when an image URL arrives, and only if the layout exists and the
            // ad has not been closed.
            resumeFloatView();
        }
    }

    /**
     * 刷新后列表回到顶部，收起浮动按钮
     */
    public void stopHomeData() {
        // The static getter may return null, and nothing is done in that case.
        if (IndexHomeNewFragment.getRelativeFloatBtn() != null) {
            IndexHomeNewFragment.getRelativeFloatBtn().setVisibility(View.GONE);
        }
    }

    /**
     * 标签页：先放精选，再加服务端下发的标签
     */
    public void initTabData() {
        // The pick tab is always index 0 and is added before the adapter exists, so the pager has
        // one page even if the tab request fails.
        titles.add(view.getPageActivity().getString(R.string.home_tab_pick));
        fragments.add(HomePickNewFragment.newInstance(titles.get(0), "0", 0, FROM));
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Binds the tab strip to the single pick tab now; addTabs binds it again after the server
        // tabs arrive.
        view.getTabLayout().setViewPager(view.getViewPager());
        ApiClient.INSTANCE.getHomeTabs(ApiRequestHelper.buildParams(new HashMap<>(), view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiStatus.SUCCESS && result.getData() != null) {
                        addTabs(result.getData());
                    }
                }, e -> AppLogger.error("IndexHomePresenter--initTabData->" + e));
    }

    private void addTabs(List<HomeTabBean> tabs) {
        for (HomeTabBean tab : tabs) {
            // Taken before adding, so it is the new fragment's position: with only the pick tab
            // present, the first server tab gets 1.
            int index = fragments.size();
            titles.add(tab.getName());
            // Type 2 becomes a web column that loads the tab URL; any other type becomes a
            // category page keyed by the tab id.
            if (tab.getType() == 2) {
                fragments.add(HomeWebColumnFragment.newInstance(tab.getName(), tab.getUrl(), index));
            } else {
                fragments.add(HomeCategoryNewFragment.newInstance(tab.getName(), tab.getId(), index, FROM));
            }
        }
        // The pager must be notified to pick up the appended pages, and setViewPager then rebuilds
        // the strip with the new titles.
        view.getViewPager().getAdapter().notifyDataSetChanged();
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * 顶部栏数据未到时的状态：默认搜索提示、未签到、无新消息
     */
    public void initTopBarData() {
        // Skipped once real data has arrived, so a later call cannot overwrite it.
        if (topInfo != null) {
            return;
        }
        view.getSearchRecommendView().setText(R.string.home_search_hint);
        view.getSignedBaseLayout().setVisibility(View.GONE);
        view.getNotSignBaseLayout().setVisibility(View.VISIBLE);
        view.getMsgPointView().setVisibility(View.GONE);
    }

    /**
     * 浮动广告：有广告图时显示，点击关闭后不再显示
     */
    public void initFloatView() {
        // Closing only hides the layout and sets floatClosed; floatImg is kept.
        view.getFloatCloseLayout().setOnClickListener(v -> {
            floatClosed = true;
            view.getFloatBaseLayout().setVisibility(View.GONE);
        });
    }

    public void resumeFloatView() {
        // 首次创建页面时浮动广告布局在 initData 之后才取得
        if (view.getFloatBaseLayout() != null && !TextUtils.isEmpty(floatImg) && !floatClosed) {
            // The layout is null until the page has it, and the ad shows only when an image URL
            // exists and the ad was not closed.
            view.getFloatBaseLayout().setVisibility(View.VISIBLE);
        }
    }

    public void pauseFloatView() {
        if (view.getFloatBaseLayout() != null) {
            // Hides the ad without touching floatClosed, so resumeFloatView can show it again.
            view.getFloatBaseLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 分类面板：全部标签
     */
    public void initCategoryGrid() {
        // Uses the same titles list as the pager rather than a copy.
        view.getCategoryGridView().setAdapter(new ArrayAdapter<>(view.getPageActivity(), R.layout.view_layout_home_category_pop_item, titles));
    }

    public void refreshOnVisible() {
        loadHomeData();
    }

    public BaseFragment getPageFragment(int position) {
        // Positions follow pager order, with 0 always the pick tab.
        return fragments.get(position);
    }

    /**
     * 打开推送带来的地址
     */
    public void openPushUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getPageActivity().startActivity(new Intent(view.getPageActivity(), WebViewNativeActivity.class)
                    .putExtra("intent_webview_address", url));
        }
    }

    /**
     * 打开商品搜索
     */
    public void openSearch() {
        GoodsSearchRouter.openSearchPage(view.getPageActivity(), "intent_search_from_home", StatHelper.joinPath(false, FROM, "搜索"), null);
    }
}
