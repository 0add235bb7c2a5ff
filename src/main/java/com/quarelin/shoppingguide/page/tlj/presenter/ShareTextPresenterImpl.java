/*
 * Reads the ShareInfo from its fragment's arguments in init, and in loadData uses its text to fill
 * the edit box. The share button sends whatever the box holds at tap time as plain text. init must
 * come before loadData.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.quarelin.shoppingguide.page.tlj.ShareTextView;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;

/**
 * 文字分享：填入文案（用户改过的保留），分享按钮把编辑框里的文字发给其他应用
 */
public class ShareTextPresenterImpl implements ShareTextPresenter {

    private final ShareTextView view;
    private ShareInfo shareInfo;

    public ShareTextPresenterImpl(ShareTextView view) {
        this.view = view;
    }

    @Override
    public void init() {
        shareInfo = (ShareInfo) view.getFragment().getArguments().getSerializable("page_obj");
        view.getShareButton().setOnClickListener(v -> share());
    }

    @Override
    public void loadData() {
        // If the user cleared the box completely, the next loadData puts the server text back.
        if (TextUtils.isEmpty(view.getShareEditText().getText())) {
            view.getShareEditText().setText(shareInfo.getText());
        }
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, view.getShareEditText().getText().toString());
        view.getHostActivity().startActivity(Intent.createChooser(send, "分享到"));
    }
}
