/*
 * Adds item spacing converted from dp: a bottom gap on every item, plus half a gap on the left and
 * right for TYPE_GRID, so two neighbouring grid items are one full gap apart.
 */
package com.quarelin.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 列表项间距（dp）：每项下方留出间距；双列网格（TYPE_GRID）的每项左右再各留一半
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID = 10024;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converted once using the system density; the context argument is not read.
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (type == TYPE_GRID) {
            // Example: 10dp at density 3 is 30px, so each grid item gets 15px on each side, giving
            // 30px between neighbours and 15px at the outer edges; an odd pixel count loses one
            // pixel to integer division.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
