/*
 * Wraps layout children together with one status TextView that it adds itself. Every show method
 * goes through showStatus, which shows either all the other children (null text) or only the
 * status view. Error states make the status view clickable so a tap reaches the retry listener;
 * loading and empty states do not. showSuccess, hideLoading, showRefresh and showException only
 * alias the basic states.
 */
package com.lordatix.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 加载状态：包住内容，按状态显示内容，或加载中、空数据、出错（点击重试）的提示
 */
public class LoadStatusView extends FrameLayout {

    private final TextView statusView;
    private String emptyText = "暂无数据";
    /**
     * 0 until setEmpty is called, which means no icon.
     */
    private int emptyIcon;
    private OnClickListener retryClickListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        statusView.setOnClickListener(v -> {
            // The click handler stays attached at all times, so isClickable is what limits retries
            // to the error states.
            if (retryClickListener != null && statusView.isClickable()) {
                retryClickListener.onClick(v);
            }
        });
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryClickListener = listener;
    }

    public void setEmpty(int iconRes, String text) {
        emptyIcon = iconRes;
        emptyText = text;
    }

    private void showStatus(String text, int icon, boolean retry) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: with the loading text, the status view is visible and every content child
            // is GONE; with null text it is the reverse.
            child.setVisibility(child == statusView ? (text == null ? GONE : VISIBLE) : (text == null ? VISIBLE : GONE));
        }
        statusView.setText(text);
        // icon is a drawable resource drawn above the text, and 0 draws none.
        statusView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        statusView.setClickable(retry);
    }

    public void showLoading() {
        showStatus("加载中...", 0, false);
    }

    public void showContent() {
        showStatus(null, 0, false);
    }

    public void showSuccess() {
        showContent();
    }

    public void hideLoading() {
        showContent();
    }

    public void showRefresh() {
        showContent();
    }

    public void showEmpty() {
        // Uses the text and icon most recently passed to setEmpty.
        showStatus(emptyText, emptyIcon, false);
    }

    public void showError() {
        showStatus("加载失败，点击重试", 0, true);
    }

    public void showException() {
        showError();
    }

    public void showNetError() {
        showStatus("网络异常，点击重试", 0, true);
    }
}
