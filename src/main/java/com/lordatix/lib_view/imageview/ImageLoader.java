/*
 * Wraps Glide loading into ImageView targets: an instance method loads with rounded corners, and
 * static methods load plain URLs and resources.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        // Creates a new loader on each call; it only holds the context for Glide.with.
        return new ImageLoader(context);
    }

    /**
     * 加载网络图片，圆角半径 radius（dp）
     */
    public void loadRounded(String url, ImageView view, float radius) {
        int px = DensityUtil.dpToPx(radius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is recomputed from the view's current size, so the corners stay
                // correct after a resize.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), px);
            }
        });
        // Clipping to the outline rounds whatever Glide draws, without transforming the bitmap
        // itself.
        view.setClipToOutline(true);
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImageRes(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
