/*
 * Single-layout list adapter that binds a brand's name, description and logo image into each row.
 */
package com.quarelin.shoppingguide.page.brand.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.brand.bean.BrandListItemData;

/**
 * 品牌特卖列表：品牌 logo、名称与说明
 */
public class BrandPickListAdapter extends BaseQuickAdapter<BrandListItemData, BaseViewHolder> {

    public BrandPickListAdapter() {
        // Starts with no data, so rows appear only after data is given to the adapter.
        super(R.layout.layout_brand_pick_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListItemData item) {
        helper.setText(R.id.tv_brand_name, item.getName())
                .setText(R.id.tv_brand_desc, item.getDesc());
        // Glide loads the logo asynchronously into the row's ImageView, tied to the adapter's
        // context.
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.img_brand_logo));
    }
}
