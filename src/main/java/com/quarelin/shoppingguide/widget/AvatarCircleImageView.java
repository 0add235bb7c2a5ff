/*
 * Clips an image view to an oval that fills its bounds, which gives a round avatar when width
 * equals height.
 */
package com.quarelin.shoppingguide.widget;

import android.content.Context;
import android.graphics.Outline;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆形头像
 */
public class AvatarCircleImageView extends AppCompatImageView {

    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is built from the view's current size each time the outline is asked
                // for, so it follows later changes in size.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping, the outline would shape only the shadow and not the drawn image.
        setClipToOutline(true);
    }
}
