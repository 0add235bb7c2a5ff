/*
 * A plain AppCompatImageView with only the XML constructor; images are set on it from outside like
 * any ImageView.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 网络图片控件，由 ImageLoader 加载
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
