/*
 * Base for paged fragments. onCreateView has the subclass build rootView, binds views and sets
 * isViewCreated, and onViewCreated then calls initData, which sets isPrepared. setUserVisibleHint
 * drives loading each time the page becomes visible. The flags are shared with subclasses, which
 * check them in loadData.
 */
package com.quarelin.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment 基类：createView 填充 rootView，绑定控件后调用 initPresenter，视图创建完成后调用 initData；
 * 对用户可见时调用 reloadArguments、onVisible、loadData，不可见时调用 onInvisible
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity activity;
    protected boolean isViewCreated;
    protected boolean isPrepared;
    /**
     * Starts true, so a fragment that never receives a visibility hint still counts as visible.
     */
    protected boolean isVisibleToUser = true;
    /**
     * Once true it stays true, even after onDestroyView.
     */
    protected boolean isLoaded;

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    /**
     * 控件已绑定：初始化并置 isPrepared
     */
    protected abstract void initData();

    /**
     * 已准备好且可见时加载数据
     */
    protected abstract void loadData();

    public abstract void onNewIntent(Intent intent);

    protected void reloadArguments() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other Context type throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView must assign rootView, because both the binding and the return value use it.
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        isViewCreated = true;
        return rootView;
    }

    /**
     * 子类的 onCreateView 返回之后（其 ButterKnife.bind 已完成）才 initData
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onRestoreState(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            reloadArguments();
            onVisible();
            // The hint can arrive before onCreateView, so loadData may run with no view and must
            // check isPrepared itself.
            loadData();
            // Example: a hint before initData leaves isLoaded false. A later hint after isPrepared
            // became true sets isLoaded, and it never returns to false.
            isLoaded = isLoaded || isPrepared;
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The bound widgets are gone, so the next view must pass through initData again before
        // loading counts as ready.
        isViewCreated = false;
        isPrepared = false;
        super.onDestroyView();
    }
}
