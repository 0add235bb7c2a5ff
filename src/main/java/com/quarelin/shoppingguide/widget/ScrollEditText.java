/*
 * Lets a multi-line input keep vertical drags for itself while its text can scroll.
 */
package com.quarelin.shoppingguide.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多行输入框：内容可上下滚动时，滑动交给输入框自己，不让外层滚动控件抢走
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the text can scroll in at least one direction; otherwise the parent may
        // intercept as usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The parent is asked not to intercept for each event until the finger lifts or the
            // gesture is cancelled, and then interception is allowed again.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
