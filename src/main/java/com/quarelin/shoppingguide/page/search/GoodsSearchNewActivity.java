package com.quarelin.shoppingguide.page.search;

import android.support.v7.app.AppCompatActivity;

/**
 * 商品搜索（参数 intent_search_data_from：Goods_Search_Hot_New，intentBean，INTENT_FROM_TYPE）
 */
public class GoodsSearchNewActivity extends AppCompatActivity {
}
