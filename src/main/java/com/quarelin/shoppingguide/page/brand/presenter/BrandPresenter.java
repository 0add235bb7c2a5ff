/*
 * Category tabs contract: loadData fills the tabs, then release.
 */
package com.quarelin.shoppingguide.page.brand.presenter;

/**
 * 品牌特卖：分类标签
 */
public interface BrandPresenter {

    void loadData();

    void release();
}
