/*
 * Describes a home page that shows web content. On top of ListPageView, it exposes the
 * ExtendedWebView, the refresh container, the URL to load, the hosting Activity and an error hook
 * taking a message.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quarelin.shoppingguide.page.index.home.view.ExtendedWebView;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

public interface IndexHomeWebView extends ListPageView {
  ExtendedWebView getWebView();

  SwipeToLoadLayout getSwipeToLoadLayout();

  String getWebUrl();

  Activity getPageActivity();

  void showError(String msg);
}
