/*
 * Adapter with exactly one item, which shows the background image from the URL given at
 * construction. A different image needs a new adapter.
 */
package com.quarelin.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.brand.adapter.vh.BrandBacVH;

/**
 * 品牌分类背景图
 */
public class BrandBacAdapter extends RecyclerView.Adapter<BrandBacVH> {

    private final Activity activity;
    private final String url;

    public BrandBacAdapter(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public BrandBacVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the item the parent's layout
        // params and leaves attaching to the RecyclerView.
        return new BrandBacVH(LayoutInflater.from(activity).inflate(R.layout.layout_brand_bac_item, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(BrandBacVH holder, int position) {
        holder.loadImage(url);
    }

    @Override
    public int getItemCount() {
        // Always one item, whatever url holds, even null.
        return 1;
    }
}
