/*
 * Loads the 9.9 config and renders it. The navigation grid is refilled from every response.
 * Category tabs and their HomeCategoryNewFragment pages are built only from the first response
 * that has categories while the pager has no adapter. categories and fragments share indexes with
 * the pager, so refresh reloads the config and also refreshes the fragment at the current item. A
 * category requested through handleUrl waits in pendingUrl until the categories exist; it is then
 * selected by id or name and cleared.
 */
package com.quarelin.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.lordatix.lib_base.entity.HomeTabBean;
import com.lordatix.lib_base.entity.NinePinkageBean;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.quarelin.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.quarelin.shoppingguide.page.index.nine.NineTabbedListView;
import com.quarelin.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 9.9 包邮页：顶部导航（点击进入该专区的商品列表），分类标签与各分类的商品页；刷新重新加载导航与当前分类的商品；handleUrl 切到该分类
 */
public class NinePinkagePresenter {

    private static final int REFRESH = 70001;
    /**
     * Source label passed to every category fragment.
     */
    private static final String FROM = "9.9包邮";

    private final NineTabbedListView view;
    private final List<HomeTabBean> categories = new ArrayList<>();
    private final List<HomeCategoryNewFragment> fragments = new ArrayList<>();
    private NineNavigationAdapter navigationAdapter;
    /**
     * Category id or name still waiting to be selected; it is kept until the categories are
     * loaded.
     */
    private String pendingUrl;

    public NinePinkagePresenter(NineTabbedListView view) {
        this.view = view;
    }

    /**
     * 70002 首次加载，70001 刷新
     */
    public void loadData(int type) {
        // Refresh relies on the swipe spinner, so only other types show the loading state.
        if (type != REFRESH) {
            view.showLoading("");
        }
        ApiClient.INSTANCE.getNineConfig(ApiRequestHelper.buildParams(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // A missing body is handled like a non-success status, with a null throwable.
                    if (result.getStatus() != ApiStatus.SUCCESS || result.getData() == null) {
                        view.onError(null);
                        return;
                    }
                    view.hideLoading();
                    show(result.getData());
                }, e -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // An IOException means the server could not be reached and gets the
                    // network-error state.
                    if (e instanceof IOException) {
                        view.onNetError();
                    } else {
                        view.onError(e);
                    }
                });
    }

    private void show(NinePinkageBean data) {
        // Built once as a five-column grid; a click opens the goods list for that navigation
        // entry.
        if (navigationAdapter == null) {
            navigationAdapter = new NineNavigationAdapter();
            navigationAdapter.setOnItemClickListener((adapter, item, position) -> openGather(navigationAdapter.getItem(position)));
            view.getNavigationRecyclerView().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 5));
            view.getNavigationRecyclerView().setAdapter(navigationAdapter);
        }
        // Navigation data is replaced on every response, including refreshes.
        navigationAdapter.setNewData(data.getNavigations());
        // Once the pager has an adapter, later responses only update the navigation, so categories
        // and fragments are never filled twice.
        if (view.getViewPager().getAdapter() != null || data.getCategories() == null) {
            return;
        }
        categories.addAll(data.getCategories());
        for (int i = 0; i < categories.size(); i++) {
            HomeTabBean category = categories.get(i);
            // Each fragment receives its category's name, its id and its index i in the tab list.
            fragments.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getId(), i, FROM));
        }
        // Keeps one page on each side of the current one alive.
        view.getViewPager().setOffscreenPageLimit(1);
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPagerFragmentManager()) {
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
                return categories.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        // Applies a url that arrived before the categories were loaded, now that the tabs exist.
        selectPendingUrl();
    }

    private void openGather(HomeTabBean navigation) {
        // The navigation id becomes the string tag that NineGatherListPresenterImpl sends with its
        // request.
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class)
                .putExtra("intent_tag", navigation.getId() + "")
                .putExtra("intent_title", navigation.getName()));
    }

    public void refresh() {
        loadData(REFRESH);
        // Before the categories load there are no fragments, so only the config is reloaded.
        if (!fragments.isEmpty()) {
            fragments.get(view.getViewPager().getCurrentItem()).onRefresh();
        }
    }

    /**
     * 切到编号或名称为 url 的分类
     */
    public void handleUrl(String url) {
        pendingUrl = url;
        selectPendingUrl();
    }

    private void selectPendingUrl() {
        // With no categories yet, the url stays pending for show to apply later.
        if (TextUtils.isEmpty(pendingUrl) || categories.isEmpty()) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            // The url is compared with the id as a string and with the name, and the first match
            // wins. For example, url "12" selects the category whose id is 12. Passing false
            // switches tabs without a scroll animation.
            if (pendingUrl.equals(categories.get(i).getId() + "") || pendingUrl.equals(categories.get(i).getName())) {
                view.getViewPager().setCurrentItem(i, false);
                break;
            }
        }
        // Cleared even when nothing matched, so an unknown url is dropped instead of being
        // retried.
        pendingUrl = null;
    }
}
