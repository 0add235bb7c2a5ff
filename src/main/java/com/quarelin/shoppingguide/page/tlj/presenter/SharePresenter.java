/*
 * Setup through init and loading through loadData for the share screen, as ShareActivityPresenter
 * implements them.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

/**
 * 分享页
 */
public interface SharePresenter {

    void init();

    void loadData();
}
