package com.quarelin.shoppingguide.page.index.nine.presenter;

/**
 * 9.9 凑单商品列表。loadData 的类型：70001 下拉刷新，70002 首次加载与重试，70003 加载更多
 */
public interface NineGatherListPresenter {

    /**
     * Must run before loadData, which uses the adapter created here.
     */
    void initList();

    void loadData(int type);
}
