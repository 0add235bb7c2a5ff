/*
 * Declares the home pick feed's refresh, floating-button update, push URL, user reload and pause
 * steps.
 */
package com.quarelin.shoppingguide.page.index.home.presenter;

public interface HomePickPresenter {

    /**
     * 重新加载第一页
     */
    void refresh();

    /**
     * 列表停在 position 时的浮动按钮
     */
    void updatePosition(int position);

    /**
     * 打开推送带来的地址
     */
    void handleUrl(String url);

    /**
     * 登录用户变化
     */
    void reloadUser();

    void pause();
}
