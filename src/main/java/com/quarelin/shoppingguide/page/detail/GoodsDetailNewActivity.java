package com.quarelin.shoppingguide.page.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * 商品详情（参数 intentBean：IntentGoodsDetailBean）
 */
public class GoodsDetailNewActivity extends AppCompatActivity {
}
