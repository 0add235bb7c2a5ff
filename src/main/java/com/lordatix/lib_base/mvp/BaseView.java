/*
 * Callbacks a presenter uses to drive its screen: loading state, messages, toasts and errors, plus
 * a transformer tying requests to the view's lifetime.
 */
package com.lordatix.lib_base.mvp;

import io.reactivex.ObservableTransformer;

/**
 * MVP 的 View
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);

    void showToast(String msg);

    void showError(Throwable throwable);

    void showError(String msg);

    void onError(Throwable throwable);

    /**
     * 请求随 View 的销毁而结束
     */
    <T> ObservableTransformer<T, T> bindLifecycle();
}
