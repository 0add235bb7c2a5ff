/*
 * Grid layout manager whose vertical scrolling can be switched off, so that a nested grid leaves
 * scrolling to its parent.
 */
package com.lordatix.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭滚动的网格布局，用在滚动页面中
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: disabling always blocks vertical scrolling, while enabling
        // still defers to the base class, which returns false for a horizontal grid.
        return scrollEnabled && super.canScrollVertically();
    }
}
