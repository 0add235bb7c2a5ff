/*
 * Fills the picture page from the ShareInfo in its fragment's arguments. On share, it draws the
 * whole base layout into a bitmap, saves it to the media store and opens the system chooser with
 * that image. init must run before loadData, because loadData reads the ShareInfo that init takes
 * from the arguments.
 */
package com.quarelin.shoppingguide.page.tlj.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quarelin.shoppingguide.page.tlj.SharePicView;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;
import com.quarelin.shoppingguide.util.picload.QrBitmapUtil;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;

/**
 * 图片分享：背景图、二维码与提示语；分享按钮把这张图存进相册再发给其他应用
 */
public class SharePicPresenterImpl implements SharePicPresenter {

    private final SharePicView view;
    private ShareInfo shareInfo;

    public SharePicPresenterImpl(SharePicView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // If the fragment has no arguments, getArguments returns null and this line throws.
        shareInfo = (ShareInfo) view.getFragment().getArguments().getSerializable("page_obj");
        view.getShareButton().setOnClickListener(v -> share());
    }

    @Override
    public void loadData() {
        Glide.with(view.getHostActivity()).load(shareInfo.getImage()).into(view.getBackgroundImage());
        // Without a link no QR code is made, and the code image keeps whatever it held before.
        if (!TextUtils.isEmpty(shareInfo.getLink())) {
            view.getCodeImage().setImageBitmap(QrBitmapUtil.createQrBitmap(shareInfo.getLink()));
        }
        view.getCodeRemindText().setText(shareInfo.getRemind());
    }

    private void share() {
        ConstraintLayout base = view.getBaseLayout();
        // The size is the layout's current size; before layout, width or height is 0 and
        // Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        base.draw(new Canvas(bitmap));
        Activity activity = view.getHostActivity();
        // insertImage returns the new image's content URI as a string, or null when saving fails.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            ToastUtil.show("图片保存失败");
            return;
        }
        // The image type with EXTRA_STREAM hands the saved picture to the app picked in the
        // chooser.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
