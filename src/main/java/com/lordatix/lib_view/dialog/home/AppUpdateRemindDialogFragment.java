/*
 * Update prompt dialog. Its text and button listeners are set in memory before it is shown and are
 * bound to the inflated layout in onCreateView. Nothing is stored in arguments, so none of it
 * survives recreation, and a restored instance closes itself.
 */
package com.lordatix.lib_view.dialog.home;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;

/**
 * 新版本提醒：更新说明、立即更新与以后再说
 */
public class AppUpdateRemindDialogFragment extends DialogFragment {

    /**
     * Must be set before the dialog is shown; null content shows empty text.
     */
    private CharSequence content;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;

    public static AppUpdateRemindDialogFragment newInstance() {
        return new AppUpdateRemindDialogFragment();
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        onConfirmClickListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建时更新说明与按钮回调都已丢失，关闭弹层
        if (savedInstanceState != null) {
            // Allowing state loss avoids an exception if the fragment manager's state has already
            // been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update_remind, container, false);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(content);
        // The buttons do not dismiss the dialog by themselves, so the supplied listener must do
        // that.
        view.findViewById(R.id.tv_update_confirm).setOnClickListener(onConfirmClickListener);
        view.findViewById(R.id.tv_update_cancel).setOnClickListener(onCancelClickListener);
        return view;
    }
}
