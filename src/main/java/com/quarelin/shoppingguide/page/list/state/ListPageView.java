/*
 * Five callbacks that let a presenter switch a list screen between the loading, content, error and
 * empty states and set up retry.
 */
package com.quarelin.shoppingguide.page.list.state;

/**
 * 列表页的状态：加载中、内容、出错、空数据，出错时点击重试
 */
public interface ListPageView {

    void showLoading(String msg);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void setRetryListener();
}
