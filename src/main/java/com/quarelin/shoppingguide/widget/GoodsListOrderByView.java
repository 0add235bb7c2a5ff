/*
 * Builds a row of equal-width text buttons from a string array resource and keeps the index of the
 * selected one. A click calls select, which ignores a repeat tap on the current button, recolours
 * every child through updateItems, and then tells the listener the new index.
 */
package com.quarelin.shoppingguide.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;

/**
 * 商品排序栏：综合、最新、销量、价格，点击切换排序并回调
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    private OnOrderChangeListener listener;
    /**
     * Index of the highlighted button. It starts at 0, so the first entry shows as selected
     * without any callback.
     */
    private int order;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] titles = context.getResources().getStringArray(R.array.goods_order_by);
        for (int i = 0; i < titles.length; i++) {
            TextView item = new TextView(context);
            item.setText(titles[i]);
            item.setGravity(Gravity.CENTER);
            // Copy of the loop index for the lambda, because the loop variable itself is not
            // effectively final.
            int index = i;
            item.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 splits the row evenly among the buttons.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the starting selection.
        updateItems();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 当前排序：按钮序号
     */
    public int getOrder() {
        return order;
    }

    /**
     * Colours change before the listener runs, so inside the callback getOrder already returns the
     * new index.
     */
    private void select(int index) {
        if (index == order) {
            return;
        }
        order = index;
        updateItems();
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    private void updateItems() {
        // The cast holds because only the constructor adds children, and each one is a TextView.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == order ? R.color.color_FE3738 : R.color.color_333333));
        }
    }
}
