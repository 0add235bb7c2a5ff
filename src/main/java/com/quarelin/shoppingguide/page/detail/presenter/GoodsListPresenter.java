package com.quarelin.shoppingguide.page.detail.presenter;

/**
 * 商家店铺的商品列表。loadGoodsList 的类型：70001 下拉刷新，70002 首次加载与重试，70003 加载更多
 */
public interface GoodsListPresenter {

    /**
     * Must run before loadGoodsList, because it creates the adapter that every load uses.
     */
    void initList();

    void loadGoodsList(int type);
}
