package com.quarelin.shoppingguide.page.favorite;

import android.support.v7.app.AppCompatActivity;

/**
 * 我的收藏
 */
public class CollectGoodsListActivity extends AppCompatActivity {
}
