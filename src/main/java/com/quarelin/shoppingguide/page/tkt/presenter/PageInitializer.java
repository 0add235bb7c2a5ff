/*
 * Contract for a page setup step run through a single init call.
 */
package com.quarelin.shoppingguide.page.tkt.presenter;

/**
 * 页面初始化接口
 */
public interface PageInitializer {

    void init();
}
