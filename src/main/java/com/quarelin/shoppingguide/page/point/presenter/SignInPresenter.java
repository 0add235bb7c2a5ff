/*
 * Contract for the sign-in page: set it up once, then reload on demand.
 */
package com.quarelin.shoppingguide.page.point.presenter;

/**
 * 签到：initSignInData 准备页面并加载，refreshSignInData 重新加载
 */
public interface SignInPresenter {

    void initSignInData();

    void refreshSignInData();
}
