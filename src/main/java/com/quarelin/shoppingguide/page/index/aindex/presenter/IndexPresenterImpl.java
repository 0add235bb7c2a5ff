/*
 * Builds the main screen's five tab fragments into a ViewPager and keeps the pager in step with
 * the bottom indicator; the config and data loaders are empty. initPager fills the fragment list
 * read by the pager adapter, the page count and getFragment, so it must run before getFragment,
 * and each call appends five more fragments. A page swipe selects the matching tab, and a tab
 * click selects the page without animation.
 */
package com.quarelin.shoppingguide.page.index.aindex.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.HomeAdSuperDialogPoster;
import com.quarelin.shoppingguide.page.index.aindex.IndexView;
import com.quarelin.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.quarelin.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quarelin.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.quarelin.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quarelin.shoppingguide.page.index.personal.MineFragment;
import com.quarelin.shoppingguide.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：五个标签页（首页、9.9、分类、疯抢、我的）与底部标签栏，广告弹层
 */
public class IndexPresenterImpl implements IndexPresenter {

    private final IndexView view;
    private final List<Fragment> fragments = new ArrayList<>();

    public IndexPresenterImpl(IndexView view) {
        this.view = view;
    }

    /**
     * 首页数据在各标签页中加载
     */
    @Override
    public void initData() {
    }

    /**
     * 应用配置：此处没有配置服务
     */
    @Override
    public void loadConfig() {
    }

    @Override
    public void refreshConfig() {
    }

    @Override
    public void loadBaseData() {
    }

    @Override
    public void initPager() {
        fragments.add(IndexHomeNewFragment.newInstance("home"));
        fragments.add(IndexNineNewFragment.newInstance("nine"));
        fragments.add(IndexCategoryPro2Fg.newInstance());
        fragments.add(IndexDdqNewFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        NoScrollViewPager pager = view.getViewPager();
        // The limit equals the fragment count, 5, so the pager keeps every tab's fragment attached
        // instead of recreating it.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instances rather than creating new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                view.getIndicatorView().setCurrentTab(position);
            }
        });
    }

    @Override
    public void initIndicator() {
        String[] titles = view.getBaseActivity().getResources().getStringArray(R.array.index_tab_titles);
        // Titles come from a string array resource whose order must match the fragment order in
        // initPager.
        view.getIndicatorView().setTabs(Arrays.asList(titles), position -> view.getViewPager().selectPage(position, false));
        // Highlights the tab for the page the pager shows now, for example 0 right after setup.
        view.getIndicatorView().setCurrentTab(view.getViewPager().getCurrentItem());
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void showAdDialog(HomeAdSuperDialogPoster poster) {
        // The poster argument is not read. The method only shows the ad container and makes the
        // close view hide it.
        view.getAdBaseView().setVisibility(View.VISIBLE);
        view.getAdCloseView().setOnClickListener(v -> view.getAdBaseView().setVisibility(View.GONE));
    }
}
