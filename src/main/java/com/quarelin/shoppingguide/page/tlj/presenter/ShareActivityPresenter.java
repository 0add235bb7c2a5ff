/*
 * Drives the share screen. init links tab clicks and swipes to the pager. loadData fetches the
 * share info, then builds a two-page pager of a text fragment and a picture fragment that both
 * receive the same ShareInfo. Tab styling lives in selectTab, which runs on every page change and
 * once after the pages are built.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.tlj.SharePicFragment;
import com.quarelin.shoppingguide.page.tlj.ShareTextFragment;
import com.quarelin.shoppingguide.page.tlj.ShareView;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 加载分享内容，文字、图片两页各拿到这份 ShareInfo；点标签或滑动切换
 */
public class ShareActivityPresenter implements SharePresenter {

    private final ShareView view;

    public ShareActivityPresenter(ShareView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.setRetryListener();
        // Tab clicks only move the pager; the title colours and indicators follow from the
        // page-change listener below.
        view.getTextTab().setOnClickListener(v -> view.getViewPager().setCurrentItem(0));
        view.getPicTab().setOnClickListener(v -> view.getViewPager().setCurrentItem(1));
        view.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void loadData() {
        view.showLoading("");
        ApiClient.INSTANCE.getShareInfo(ApiRequestHelper.buildParams(new HashMap<>(), view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-success status shows the error state with a null throwable; success
                    // with null data shows the empty state.
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        view.showError(null);
                    } else if (result.getData() == null) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                        showPages(result.getData());
                    }
                }, view::showError);
    }

    private void showPages(ShareInfo shareInfo) {
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the text page; any other position gets the picture page, and
                // getCount limits that to 1.
                return position == 0 ? ShareTextFragment.newInstance(shareInfo) : SharePicFragment.newInstance(shareInfo);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Setting an adapter does not go through the page-change listener, so the first tab is
        // styled here directly.
        selectTab(0);
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(view.getBaseActivity(), R.color.color_FE3738);
        int normal = ContextCompat.getColor(view.getBaseActivity(), R.color.color_333333);
        view.getTextTabTitle().setTextColor(position == 0 ? selected : normal);
        view.getPicTabTitle().setTextColor(position == 1 ? selected : normal);
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift
        // when switching.
        view.getTextTabIndicator().setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view.getPicTabIndicator().setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
