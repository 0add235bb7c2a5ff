/*
 * Scroll listener that keeps a floating button in step with a product list: the button shows once
 * the list can scroll back up, a position/total counter appears while scrolling, and a back-to-top
 * control appears when idle. Both scroll callbacks end in update, which callers can also invoke
 * directly. It needs a LinearLayoutManager and a BaseQuickAdapter, because it casts the list's
 * manager and adapter to those types.
 */
package com.quarelin.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 商品列表的浮动按钮：离开顶部后显示，滚动中为 当前位置/总数，停下为回到顶部，点击回到顶部
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener {

    private final RelativeLayout floatLayout;
    private final LinearLayout numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final LinearLayout toTopLayout;

    public FloatButtonHelper(RelativeLayout floatLayout, LinearLayout numLayout, TextView currentText,
                             TextView totalText, LinearLayout toTopLayout) {
        this.floatLayout = floatLayout;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The + 1 turns the zero-based last visible index into a count of items seen, so index 19
        // shows 20; with no visible item, -1 becomes 0.
        update(recyclerView, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Also runs on state changes, so the counter and the back-to-top control swap as soon as
        // scrolling stops, even when no further onScrolled arrives.
        onScrolled(recyclerView, 0, 0);
    }

    /**
     * 按列表的位置（已看到第 position 个）更新按钮
     */
    public void update(RecyclerView list, int position) {
        boolean scrolling = list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        // canScrollVertically(-1) is false only when the list is at its top.
        floatLayout.setVisibility(list.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()));
        // The listener is replaced on every update and captures the list passed this time.
        toTopLayout.setOnClickListener(v -> {
            list.scrollToPosition(0);
            // Hidden at once; the next scroll callback works out the visibility again.
            floatLayout.setVisibility(View.GONE);
        });
    }
}
