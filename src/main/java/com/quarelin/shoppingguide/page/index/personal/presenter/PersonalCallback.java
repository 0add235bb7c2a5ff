/*
 * Three no-argument callbacks for login state, initialisation and refresh.
 */
package com.quarelin.shoppingguide.page.index.personal.presenter;

public interface PersonalCallback{

    void showLoginState();

    void init();

    void refresh();
}
