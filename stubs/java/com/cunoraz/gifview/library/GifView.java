// Stand-in for cunoraz's GifView (not served): shows the GIF resource's image.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class GifView extends AppCompatImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        // This stub sets a still image, unlike the library's GifView, which plays the GIF.
        setImageResource(resId);
    }
}
