/*
 * Contract a goods-list screen implements for its presenter. It gives getters for the host
 * activity, the launch intent, the list, the swipe layout and the floating-button parts, plus
 * callbacks for the loading, error, network-error and retry states.
 */
package com.quarelin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9 凑单商品列表页：加载中、内容、出错与网络异常（点击重试）
 */
public interface NineGatherView {

    Activity getHostActivity();

    /**
     * NineGatherListPresenterImpl adds each page request's subscription to this container.
     */
    CompositeDisposable getDisposables();

    RecyclerView getGoodsRecyclerView();

    Intent getPageIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    void showLoading(String title);

    void hideLoading();

    void onError(Throwable throwable);

    void onNetError();

    void initRetryListener();
}
