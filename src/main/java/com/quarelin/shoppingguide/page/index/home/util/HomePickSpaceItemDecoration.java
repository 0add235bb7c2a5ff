/*
 * Gives every item in a RecyclerView the same gap of half the spacing on each side, so
 * neighbouring items end up one full spacing apart.
 */
package com.quarelin.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 首页瀑布流的间距（dp）：每项四周各留半个间距
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // Converted from dp to pixels once, when the decoration is created.
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: an odd spacing such as 5 px gives 2 px per side.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
