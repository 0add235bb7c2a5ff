/*
 * Builds an AlertDialog with an icon, title, message and up to three buttons. The Builder creates
 * the dialog at once and applies icon, title and message to it immediately. Button texts, button
 * listeners and the close flag are only stored, and build() turns them into buttons. build()
 * should therefore come last, because button setters called after it do not reach the returned
 * dialog.
 */
package com.quarelin.shoppingguide.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用对话框：图标、标题、内容，确定按钮、额外按钮与关闭按钮
 */
public class CommonDialog extends AlertDialog {

    /**
     * Private, so instances come only from the Builder.
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * The one dialog this builder sets up; build() returns this same instance each time.
         */
        private final CommonDialog dialog;
        /**
         * The close button is shown only when this is set to true, and it defaults to false.
         */
        private boolean closeVisible;
        private DialogInterface.OnClickListener closeListener;
        private String extraButtonText;
        private DialogInterface.OnClickListener extraButtonListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder setCloseVisible(boolean visible) {
            closeVisible = visible;
            return this;
        }

        public Builder setIcon(int iconRes) {
            dialog.setIcon(iconRes);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setExtraButtonText(String text) {
            extraButtonText = text;
            return this;
        }

        public Builder setExtraButtonListener(DialogInterface.OnClickListener listener) {
            extraButtonListener = listener;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            closeListener = listener;
            return this;
        }

        public CommonDialog build() {
            // A button is added only when its text was set; a listener given without text is never
            // attached.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (extraButtonText != null) {
                // The extra button takes the neutral slot, so at most one extra button exists.
                dialog.setButton(BUTTON_NEUTRAL, extraButtonText, extraButtonListener);
            }
            if (closeVisible) {
                // Close is the negative button with a fixed label. A null closeListener still
                // gives a button that dismisses the dialog.
                dialog.setButton(BUTTON_NEGATIVE, "关闭", closeListener);
            }
            return dialog;
        }
    }
}
