/*
 * Builds a horizontal bar whose title TextView is created in the constructor and takes all width
 * left over. addBackButton later inserts an image button in front of the title and returns it, so
 * the caller can attach the click listener. setTitle only changes the text of that one TextView.
 */
package com.lordatix.lib_view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：返回按钮与标题
 */
public class QMUITopBar extends LinearLayout {

    private final TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centers children vertically, so the back button and a shorter title line up on the
        // middle of the bar.
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // Width 0 with weight 1 lets the title fill whatever width the back button does not take.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public View addBackButton() {
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(android.R.drawable.ic_menu_revert);
        // Clearing the background leaves only the icon, without the default button frame.
        back.setBackground(null);
        // Index 0 puts the button left of the title, and each call adds one more button.
        addView(back, 0);
        return back;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
