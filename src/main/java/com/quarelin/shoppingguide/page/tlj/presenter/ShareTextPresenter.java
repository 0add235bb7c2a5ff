/*
 * Setup through init and filling through loadData for the text-sharing page.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

/**
 * 文字分享
 */
public interface ShareTextPresenter {

    void init();

    void loadData();
}
