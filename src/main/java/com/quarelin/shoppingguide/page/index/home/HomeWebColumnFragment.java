/*
 * Shows a home tab page whose content is a web page in an ExtendedWebView, and acts as the view
 * for HomeWebColumnPresenterImpl. newInstance stores the page URL as a string argument. initData
 * reads it, hooks up pull-to-refresh, lets the presenter set up the page and then calls loadData,
 * which loads only once per instance and only while the page is visible. Pull-to-refresh and the
 * retry button do not check that once-only flag. Views and the EventBus subscription live from
 * onCreateView until onDestroyView.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.index.home.presenter.HomeWebColumnPresenter;
import com.quarelin.shoppingguide.page.index.home.presenter.HomeWebColumnPresenterImpl;
import com.quarelin.shoppingguide.page.index.home.view.ExtendedWebView;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页网页分区页
 */

public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        IndexHomeWebView {

    /**
     * Package-visible page URL, read by getWebUrl; it is null until initData reads it.
     */
    String pageParam;
    // Presenter
    private HomeWebColumnPresenter presenter;

    // View
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    /**
     * Set after the first loadPage so that later visibility changes do not reload the page;
     * onRefresh ignores it.
     */
    private boolean dataLoaded = false;

    public static HomeWebColumnFragment newInstance(String pageName, String pageParam, int pageIndex) {
        Bundle args = new Bundle();
        // String concatenation turns a null argument into the text "null", so a null pageParam is
        // stored as "null".
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + pageParam);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            try {
                // Hides the parent page's shared number base and floating button. Any exception
                // from the static getters, such as a null view, is ignored.
                IndexHomeNewFragment.getNumBase().setVisibility(View.GONE);
                IndexHomeNewFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // The flag is set only after loadPage has been called, so the load runs again on a
            // later visible call if loadPage throws.
            if (!dataLoaded) {
                presenter.loadPage();
                dataLoaded = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        if (presenter != null) {
            presenter.reloadUser();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initData() {
        setRetryListener();
        // A missing arguments bundle leaves pageParam null instead of stopping setup.
        try {
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // initPage runs before isPrepared is set, so it is always called before loadData can reach
        // loadPage.
        presenter.initPage();
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new HomeWebColumnPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Here registration comes before binding; both are reversed in onDestroyView.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getWebUrl() {
        // Returns whatever initData read, which may be the text "null" or null itself.
        return pageParam;
    }

    @Override
    public void onRefresh() {
        // Reloads through the presenter every time, whatever the value of dataLoaded.
        presenter.loadPage();
    }

    @Override
    public void showError(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showException();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // It is installed from initData, after the views are bound. Retry reloads the web view
        // directly rather than going through the presenter.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webviewColumn.reload();
                }
            });
        }
    }
}
