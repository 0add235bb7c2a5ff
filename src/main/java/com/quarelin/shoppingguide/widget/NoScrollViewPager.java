/*
 * Drops all touch input so swiping never changes the page. Only selectPage, which forwards to
 * setCurrentItem, moves the pager.
 */
package com.quarelin.shoppingguide.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动切换的 ViewPager，只由代码切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets touches still reach the page content.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means the pager itself never takes a drag.
        return false;
    }

    public void selectPage(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
