/*
 * Holds one view reference between attachView and detachView; callers should check isViewAttached
 * before using getView, which returns null after detach.
 */
package com.lordatix.lib_base.mvp;

/**
 * MVP 的 Presenter，持有 View
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
