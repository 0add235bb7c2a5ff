/*
 * Adds equal spacing on all sides of every list item, optionally skipping the top of the first
 * one.
 */
package com.lordatix.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 列表项四周留出 space（dp）的间距；includeEdge 为 false 时第一项上方不留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spaceDp, boolean includeEdge) {
        // Converted once at construction, so the pixel size is fixed for the life of the
        // decoration.
        this.space = DensityUtil.dpToPx(spaceDp);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets left, right and bottom space. Adjacent items therefore sit two spaces
        // apart, for example 16 px for an 8 px space, and the top space is 0 only for position 0
        // when includeEdge is false.
        outRect.set(space, includeEdge || parent.getChildAdapterPosition(view) > 0 ? space : 0, space, space);
    }
}
