/*
 * Shrinks single-line text one pixel at a time on each layout until it fits the padded width.
 */
package com.lordatix.lib_view.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行文字放不下时缩小字号直到放下
 */
public class AutofitTextView extends AppCompatTextView {

    private final float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size from XML becomes the upper bound that each fitting pass starts from.
        maxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float size = maxTextSize;
        // Each pass starts measuring from the maximum, so the text can grow back after it gets
        // shorter or the view widens.
        getPaint().setTextSize(size);
        // Steps down 1 px at a time and stops at 1 px. Example: 40 px text too wide for 300 px is
        // tried at 39, then 38, and so on until it fits.
        while (size > 1 && getPaint().measureText(getText().toString()) > width) {
            getPaint().setTextSize(--size);
        }
        // setTextSize is only called on a change, because it requests another layout that would
        // run this method again.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
