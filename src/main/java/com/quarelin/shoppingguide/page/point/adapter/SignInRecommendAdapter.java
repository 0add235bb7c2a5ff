/*
 * Turns a list of recommended goods into rows followed by a single footer row. The position equal
 * to the goods count is the footer. Every other position binds the title, price and image of a
 * NormGoodsBean and opens goods detail when tapped. setNewData swaps the list reference and
 * redraws everything.
 */
package com.quarelin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.page.point.adapter.vh.SignInRecommendFooterVH;
import com.quarelin.shoppingguide.util.navigation.GoodsDetailRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页推荐商品，末尾一行底部提示；点击商品进入商品详情
 */
public class SignInRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;

    private final Activity activity;
    /**
     * Starts empty, so before any data the adapter shows only the footer.
     */
    private List<NormGoodsBean> goods = new ArrayList<>();

    public SignInRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewData(List<NormGoodsBean> goods) {
        // Keeps the caller's list reference and must not receive null. SignInPresenterImpl passes
        // an empty list in place of null.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 goods, positions 0 to 2 are goods and position 3 is the footer.
        return position == goods.size() ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which is always present.
        return goods.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_FOOTER) {
            return new SignInRecommendFooterVH(inflater.inflate(R.layout.layout_sign_in_recommend_footer, parent, false), activity);
        }
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. Child views
        // are looked up on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_brand_goods_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type.
        if (holder instanceof SignInRecommendFooterVH) {
            ((SignInRecommendFooterVH) holder).setFooterVisible(goods, activity.getString(R.string.sign_in_recommend_footer));
            return;
        }
        NormGoodsBean item = goods.get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_goods_price)).setText("¥" + item.getPrice());
        Glide.with(activity).load(item.getImage()).into((ImageView) itemView.findViewById(R.id.img_goods_pic));
        // A new listener is set on each bind, so a recycled row opens the goods it currently
        // shows.
        itemView.setOnClickListener(v -> {
            IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
            detailBean.setId(item.getId());
            detailBean.setImage(item.getImage());
            detailBean.setGoodsName(item.getTitle());
            GoodsDetailRouter.openGoodsDetail(activity, detailBean);
        });
    }
}
