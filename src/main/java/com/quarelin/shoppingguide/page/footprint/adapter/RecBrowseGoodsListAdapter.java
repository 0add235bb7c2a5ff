/*
 * Renders browse history as one clear row at position 0, followed by one row per stored goods
 * item. The clear row receives the expired items and the caller's listener, which the browse
 * activity uses to reload. Goods rows show title, image and either a price or an expired label.
 */
package com.quarelin.shoppingguide.page.footprint.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;
import com.quarelin.shoppingguide.page.footprint.adapter.vh.BrowseGoodsListClearVH;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录：首行为失效商品清理，其后为浏览过的商品
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int TYPE_CLEAR = 0;
    private static final int TYPE_GOODS = 1;

    private final Activity activity;
    private final List<Foot_Goods_Local> goods;
    private final ItemClickListener listener;

    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> goods, ItemClickListener listener) {
        this.activity = activity;
        this.goods = goods;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the clear row, so that row exists even when the goods list is empty.
        return position == 0 ? TYPE_CLEAR : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // One extra row for the clear row: three goods give four rows, and an empty list still
        // gives one.
        return goods.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CLEAR) {
            return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_browse_clear_failure, parent, false), activity);
        }
        // Goods rows use an anonymous subclass because ViewHolder is abstract, and binding looks
        // up their views by id each time.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_browse_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListClearVH) {
            // Expired items are collected again on every bind of the clear row, from the list held
            // since construction.
            List<Foot_Goods_Local> expired = new ArrayList<>();
            for (Foot_Goods_Local item : goods) {
                if (item.isExpired()) {
                    expired.add(item);
                }
            }
            ((BrowseGoodsListClearVH) holder).updateClearView(expired, listener);
            return;
        }
        // Subtract one for the clear row, so position 1 shows goods.get(0).
        Foot_Goods_Local item = goods.get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.tv_browse_goods_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_browse_goods_price)).setText(item.isExpired() ? "已失效" : "¥" + item.getPrice());
        ImageLoader.loadImage(activity, item.getImage(), (ImageView) holder.itemView.findViewById(R.id.img_browse_goods));
    }
}
