package com.quarelin.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价一场的商品。loadGoodsList 的类型：70001 下拉刷新，70002 重试，70003 加载更多，70004 首次加载；
 * setPosition：列表已看到的位置，用于浮动按钮
 */
public interface HalfFareListPresenter {

    void setPosition(int position);

    void initList();

    /**
     * Any type other than 70001 or 70003 behaves like first load: page 1 with the loading view.
     */
    void loadGoodsList(int type);
}
