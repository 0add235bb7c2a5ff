/*
 * Base activity that wires the MVP pieces in a fixed order. onCreate inflates getLayoutId, binds
 * views, takes the presenter from initPresenter and attaches this view, optionally registers with
 * the default EventBus, then calls initView, so views and presenter exist by then. onDestroy
 * undoes these steps, destroying the ViewLifecycle before the presenter is detached. Messages,
 * toasts and errors all end in ViewLifecycle.toast.
 */
package com.lordatix.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP Activity：加载布局、绑定控件、创建并关联 Presenter
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {

    private BasePresenter presenter;
    /**
     * One per activity instance, created with the field, so bindLifecycle never sees null.
     */
    private final ViewLifecycle lifecycle = new ViewLifecycle();

    protected abstract BasePresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Override to return true for subscribers; the answer must not change between onCreate and
     * onDestroy, because register and unregister are each guarded by it.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initPresenter may return null; every later presenter call is null-guarded, and
        // getPresenter then returns null.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        lifecycle.destroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroy();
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
        ViewLifecycle.toast(this, msg);
    }

    @Override
    public void showToast(String msg) {
        ViewLifecycle.toast(this, msg);
    }

    @Override
    public void showError(Throwable throwable) {
        // A throwable with no message passes null on to showMessage.
        showError(throwable.getMessage());
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onError(Throwable throwable) {
        // onError, both showError overloads and showMessage funnel into one toast, so overriding
        // showMessage changes all of them.
        showError(throwable);
    }
}
