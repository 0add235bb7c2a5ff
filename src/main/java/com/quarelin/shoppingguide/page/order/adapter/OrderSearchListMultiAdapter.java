/*
 * Binds the rows that OrderSearchFg builds. Each TYPE_ORDER row shows one OrderSearchList with its
 * trade id, claim status, image, title, price and order type. The single TYPE_CLAIM row uses its
 * own layout and carries the claim button and an optional reminder.
 */
package com.quarelin.shoppingguide.page.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.order.item.OrderSearchItem;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.List;

public class OrderSearchListMultiAdapter extends BaseMultiItemQuickAdapter<OrderSearchItem, BaseViewHolder> {
    /**
     * Takes a raw List, so the element type is not checked here, and OrderSearchFg passes a list
     * of OrderSearchItem.
     */
    public OrderSearchListMultiAdapter(List data) {
        super(data);
        addItemType(OrderSearchItem.TYPE_ORDER, R.layout.view_layout_proxy_order_search_result_item);
        addItemType(OrderSearchItem.TYPE_CLAIM, R.layout.view_layout_proxy_order_search_result_item_claim);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchItem item) {
        switch (item.getItemType()) {
            case OrderSearchItem.TYPE_ORDER:
                OrderSearchList orderSearchList = item.getOrderSearchList();
                if (orderSearchList != null) {
                    helper.setText(R.id.tv_order_search_order_no, "订单号：" + orderSearchList.getTradeId());
                    // A claim value other than 0 or 1 sets no status text or colour.
                    int claim = orderSearchList.getClaim();
                    // 可认领状态 0：可认领，1：不可认领
                    if (claim == 0) {
                        helper.setText(R.id.tv_order_search_order_status, "可认领");
                        helper.setTextColor(R.id.tv_order_search_order_status, mContext.getResources().getColor(R.color.color_FE3738));
                    } else if (claim == 1) {
                        helper.setText(R.id.tv_order_search_order_status, "不可认领");
                        helper.setTextColor(R.id.tv_order_search_order_status, mContext.getResources().getColor(R.color.color_888888));
                    }
                    SuperDraweeView imgOrderSearchGoodsPic = helper.getView(R.id.img_order_search_goods_pic);

                    ImageLoader.with(mContext).loadRounded(orderSearchList.getItemImg(), imgOrderSearchGoodsPic, 5.0F);
                    helper.setText(R.id.tv_order_search_goods_title, orderSearchList.getItemTitle());
                    // The money_fla string resource is put in front of the total price.
                    helper.setText(R.id.tv_order_search_order_price, mContext.getResources().getString(R.string.money_fla)
                            + orderSearchList.getAlipayTotalPrice());
                    helper.setText(R.id.tv_order_search_order_type, orderSearchList.getOrderType());
                }
                break;
            case OrderSearchItem.TYPE_CLAIM:
                // remind is true when any order had claim 1, so the reminder shows only then.
                if (item.getRemind()) {
                    helper.setVisible(R.id.tv_order_search_result_remind, true);
                }
                // Taps on the claim button go to OrderSearchFg's item-child listener, which starts
                // the retrieval.
                helper.addOnClickListener(R.id.tv_order_claim);
                break;
        }
    }
}
