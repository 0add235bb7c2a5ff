/*
 * Builds an AlertDialog with a title, a message and one positive button. Each setter applies its
 * value to the dialog at once, and create() simply returns it.
 */
package com.quarelin.shoppingguide.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：标题、内容与确定按钮
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * Private, so instances come only from the Builder.
     */
    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final ConfirmDialog dialog;

        public Builder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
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

        /**
         * The confirm button exists only once this is called, so without it the dialog has no
         * button; a null listener still gives a button that dismisses the dialog.
         */
        public Builder setConfirmListener(DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, "确定", listener);
            return this;
        }

        /**
         * Returns the same dialog on every call and does not show it.
         */
        public ConfirmDialog create() {
            return dialog;
        }
    }
}
