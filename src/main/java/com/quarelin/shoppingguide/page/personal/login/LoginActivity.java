/*
 * Provides intent factories for the login screen. One variant also stores a goods-detail bean
 * under the intentBean extra for use after login.
 */
package com.quarelin.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;

/**
 * 登录（登录服务不在此处提供）
 */
public class LoginActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * 登录后要进入的商品详情（intentBean）
     */
    public static Intent newIntent(Context context, IntentGoodsDetailBean intentBean) {
        // Builds on the plain factory, so both variants target the same activity.
        return newIntent(context).putExtra("intentBean", intentBean);
    }
}
