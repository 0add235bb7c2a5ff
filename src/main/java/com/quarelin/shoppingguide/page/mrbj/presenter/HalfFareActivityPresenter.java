/*
 * Single-method contract; requestData starts loading the half-price rounds.
 */
package com.quarelin.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价页：加载各场次，每场一页
 */
public interface HalfFareActivityPresenter {

    void requestData();
}
