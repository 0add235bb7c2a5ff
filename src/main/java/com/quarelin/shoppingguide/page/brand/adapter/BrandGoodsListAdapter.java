/*
 * Single-layout list adapter that binds each goods bean's title, price, coupon and image into one
 * row.
 */
package com.quarelin.shoppingguide.page.brand.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBeanJava;

/**
 * 品牌商品：图片、标题、券后价与券额
 */
public class BrandGoodsListAdapter extends BaseQuickAdapter<NormGoodsBeanJava, BaseViewHolder> {

    public BrandGoodsListAdapter() {
        // A null data list makes the adapter start empty.
        super(R.layout.layout_brand_goods_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBeanJava item) {
        // Example: price "9.9" and coupon 5 show "¥9.9" and "5元券".
        helper.setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_coupon, item.getCouponPrice() + "元券");
        // mContext comes from the base adapter, and Glide loads the image asynchronously into the
        // row.
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_goods_pic));
    }
}
