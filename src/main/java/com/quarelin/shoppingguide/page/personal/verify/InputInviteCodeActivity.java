/*
 * Provides intent factories for the invite-code screen. One variant also stores a goods-detail
 * bean under the intentBean extra.
 */
package com.quarelin.shoppingguide.page.personal.verify;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;

/**
 * 填写邀请码
 */
public class InputInviteCodeActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, InputInviteCodeActivity.class);
    }

    /**
     * 填写邀请码后要进入的商品详情（intentBean）
     */
    public static Intent createIntent(Context context, IntentGoodsDetailBean intentBean) {
        // Builds on the plain factory, so both variants open the same activity.
        return createIntent(context).putExtra("intentBean", intentBean);
    }
}
