/*
 * Fragment base that ties MVP setup and teardown to the view rather than to the fragment.
 * onCreateView inflates getLayoutId, binds views, makes a fresh ViewLifecycle, creates and
 * attaches the presenter, then passes the new view to initView. onDestroyView destroys that
 * lifecycle, detaches the presenter and unbinds. Visibility hints are forwarded to
 * onFragmentVisible or onFragmentInvisible.
 */
package com.lordatix.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

/**
 * MVP Fragment：加载布局、绑定控件、创建并关联 Presenter
 */
public abstract class BaseMvpFragment extends Fragment implements BaseView {

    protected Activity activity;
    private BasePresenter presenter;
    /**
     * Null until the first onCreateView and replaced on each one, so bindLifecycle may be called
     * only once a view exists.
     */
    private ViewLifecycle lifecycle;

    protected abstract BasePresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; any other Context throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        lifecycle = new ViewLifecycle();
        // The presenter is rebuilt with each view, so a fragment whose view is recreated gets a
        // new presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The lifecycle is destroyed before the presenter is detached, the same order the activity
        // base uses.
        lifecycle.destroy();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return lifecycle.bind();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // getContext() returns null when the fragment is not attached.
        ViewLifecycle.toast(getContext(), msg);
    }

    @Override
    public void showToast(String msg) {
        ViewLifecycle.toast(getContext(), msg);
    }

    @Override
    public void showError(Throwable throwable) {
        showError(throwable.getMessage());
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onError(Throwable throwable) {
        showError(throwable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints are forwarded whether or not the fragment is added, so these callbacks can run
        // before onCreateView, when views and presenter do not yet exist.
        if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    /**
     * 页面（如 ViewPager 中的一页）对用户可见时
     */
    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }
}
