/*
 * Pairs the poster view callbacks, which show a QR code or an error image, with the repository
 * call that uploads a finished poster.
 */
package com.quarelin.shoppingguide.page.detail.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

/**
 * 分享海报：海报显示二维码，做好的海报保存到服务端
 */
public interface SharePosterContract {

    interface View {

        void showQrCode(String qrUrl, boolean isShowQr);

        void setQrErrorImage();
    }

    interface Repository {

        /**
         * Every argument besides the context is a String, hasQuan included.
         */
        Observable<BaseResult<SaveSharePicResponse>> saveSharePoster(Context context, String sign, String goodsId,
                                                                      String goodsImageUrls, String hasQuan, String cat);
    }
}
