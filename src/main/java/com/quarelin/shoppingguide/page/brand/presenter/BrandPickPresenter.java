package com.quarelin.shoppingguide.page.brand.presenter;

/**
 * 品牌特卖：一个分类的品牌列表。loadData 的类型：70001 下拉刷新，70002 重试，70003 加载更多，70004 首次加载
 */
public interface BrandPickPresenter {

    void prepare();

    /**
     * 70001 and 70003 skip the full-page loading view; every other type shows it.
     */
    void loadData(int type);

    void release();
}
