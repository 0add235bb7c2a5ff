package com.quarelin.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.util.navigation.GoodsDetailRouter;

/**
 * 首页商品：图片、标题、价格；点击进入商品详情
 */
public class HomeGoodsAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    public HomeGoodsAdapter(Activity activity, String eventRoute) {
        super(R.layout.view_layout_home_goods_item, null);
        setOnItemClickListener((adapter, view, position) -> {
            NormGoodsBean goods = getItem(position);
            IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
            detailBean.setId(goods.getId());
            detailBean.setImage(goods.getImage());
            detailBean.setGoodsName(goods.getTitle());
            detailBean.setEventRoute(eventRoute);
            GoodsDetailRouter.openGoodsDetail(activity, detailBean);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice());
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_goods_pic));
    }
}
