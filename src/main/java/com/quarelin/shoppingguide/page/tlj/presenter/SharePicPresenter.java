/*
 * Setup through init and filling through loadData for the picture page.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

/**
 * 图片分享
 */
public interface SharePicPresenter {

    void init();

    void loadData();
}
