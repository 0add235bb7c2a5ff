/*
 * Shows a full-width popup at the bottom with one text item. Tapping the item dismisses the popup
 * and opens the system share chooser with the app name as plain text.
 */
package com.quarelin.shoppingguide.widget.popshare;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;

/**
 * 分享APP：底部弹出，点击后交给系统分享
 */
public class SharePopup {

    public static PopupWindow show(Activity activity, View anchor) {
        TextView shareView = new TextView(activity);
        shareView.setText(R.string.share_app_to_friends);
        shareView.setGravity(Gravity.CENTER);
        // The final true makes the popup focusable, so it takes focus and the back key dismisses
        // it.
        PopupWindow popup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shareView.setOnClickListener(v -> {
            // Dismissing first means the popup is gone before the chooser opens.
            popup.dismiss();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app_to_friends)));
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The popup is returned so callers can dismiss it themselves.
        return popup;
    }
}
