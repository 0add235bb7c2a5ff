/*
 * Lays out RecyclerView children left to right in rows; when wrapping is on, a new row starts once
 * the next item would cross the right padding edge, and each row is as tall as its tallest item.
 * Every item is laid out in one pass on each onLayoutChildren, with no scrolling support, and only
 * the wrap setting changes the result.
 */
package com.quarelin.shoppingguide.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexWrap;

/**
 * 流式布局：子项按行从左到右排列，换行方式为 WRAP 时一行放不下就换到下一行
 */
public class MyFlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Compared with FlexWrap.WRAP; any other value, including the initial 0, keeps all items on
     * one line.
     */
    private int flexWrap;

    public MyFlexboxLayoutManager(Context context) {
        // recyclerview-v7 27.0.2 的 onMeasure 只读这个开关，不调用 isAutoMeasureEnabled()
        setAutoMeasureEnabled(true);
    }

    /**
     * 只按行排列（ROW）
     */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
    }

    /**
     * 行内靠左（FLEX_START）
     */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the loop add every position again from scratch on each layout pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The left > paddingLeft test keeps an item wider than the row on the current line
            // instead of wrapping it onto an empty one. Example: width 300, no padding, items 120
            // wide and 120 tall: items at 0 and 120 fit, the third at 240 would end at 360 > 300,
            // so it wraps to left 0, top 120.
            if (flexWrap == FlexWrap.WRAP && left > getPaddingLeft() && left + width > getWidth() - getPaddingRight()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // width and height include the margins, which layoutDecoratedWithMargins takes off
            // again to place the view.
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
