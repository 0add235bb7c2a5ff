/*
 * Binds goods into a one-layout quick adapter and opens the goods detail screen when a row is
 * tapped. The constructor installs the click handler and convert fills each row. Presenters call
 * showPage after each network page arrives: page 1 replaces the data, later pages either append or
 * end load-more, and the boolean result tells the caller whether to show its empty state.
 */
package com.quarelin.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.util.navigation.GoodsDetailRouter;

import java.util.List;

/**
 * 商品列表：图片、标题、券后价；点击商品进入商品详情（eventRoute 为来源的统计路径）
 */
public class GoodsListAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    public GoodsListAdapter(Activity activity, String eventRoute) {
        super(R.layout.view_layout_goods_list_item, null);
        // The detail bean carries the tapped item's id, image and title plus the caller's
        // eventRoute, which GoodsListPresenterImpl passes as null.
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
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, mContext.getString(R.string.money_fla) + item.getPrice());
        ImageLoader.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.img_goods));
    }

    /**
     * 第 page 页的商品：第一页替换列表，之后的页追加，没有更多时结束加载更多。第一页没有商品时返回 false
     */
    public boolean showPage(int page, List<NormGoodsBean> goods) {
        boolean none = goods == null || goods.isEmpty();
        if (page == 1) {
            setNewData(goods);
        } else if (none) {
            loadMoreEnd();
        } else {
            addData(goods);
            loadMoreComplete();
        }
        // Returns false only for page 1 with null or empty goods. For example, showPage(1, empty)
        // gives false, while showPage(3, empty) ends load-more and gives true.
        return page > 1 || !none;
    }
}
