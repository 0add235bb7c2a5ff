/*
 * Holds the brand background row of a RecyclerView list. The constructor binds img_brand_bac
 * through ButterKnife and keeps the application context. loadImage sizes the image to the screen
 * width and loads it with Glide.
 */
package com.quarelin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 品牌背景图ViewHolder
 */

public class BrandBacVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    public BrandBacVH(View itemView, Activity activity) {
        super(itemView);
        // Binding has to happen here, because loadImage depends on img_brand_bac.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 加载背景图
     *
     * @param url 图片url
     */
    public void loadImage(String url) {
        int mScreenWidth = DensityUtil.getScreenWidth();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The MATCH_PARENT width set above is replaced by the screen width in pixels, so the image
        // spans the screen while its height follows the loaded content.
        layoutParams.width = mScreenWidth;
        img_brand_bac.setLayoutParams(layoutParams);

        // A null or empty url loads the bundled drawable instead, so the row still shows a
        // background.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(img_brand_bac);
        } else {
            Glide.with(context).load(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        }
    }
}
