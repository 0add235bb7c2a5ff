/*
 * Binds order rows of two kinds that share one layout: TYPE_ORDER rows read an OrderList, and
 * TYPE_POINT rows read an OrderListPoint. The proxyMode flag, fixed at construction, chooses which
 * views show. Both branches set the same four visibilities, so a recycled row is reset either way.
 * Each kind maps its own status codes onto the same three labels and colours. The copy button is
 * registered for the adapter's item-child click listener, which the owner of the adapter supplies.
 */
package com.quarelin.shoppingguide.page.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.order.item.OrderListItem;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPoint;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.List;

public class OrderListMultiAdapter extends BaseMultiItemQuickAdapter<OrderListItem, BaseViewHolder> {
    /**
     * True shows the status text and settle title and removes the paid-price block, false does the
     * reverse, and the earnings block shows in both cases.
     */
    private boolean proxyMode;

    public OrderListMultiAdapter(List<OrderListItem> data, boolean proxyMode) {
        super(data);
        this.proxyMode = proxyMode;
        addItemType(OrderListItem.TYPE_ORDER, R.layout.view_layout_proxy_order_list_item);
        // Both types use one layout, so a recycled view may have shown either kind before.
        addItemType(OrderListItem.TYPE_POINT, R.layout.view_layout_proxy_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        switch (item.getItemType()) {
            case OrderListItem.TYPE_ORDER:
                OrderList orderList = item.getOrderList();
                // A null OrderList leaves the recycled row's views as they were.
                if (orderList != null) {
                    // setVisible(id, false) makes a view INVISIBLE and keeps its space, while
                    // setGone(id, false) removes it from the layout.
                    if (proxyMode) {
                        helper.setVisible(R.id.tv_order_status, true);
                        helper.setVisible(R.id.linear_order_settle_title_base, true);
                        helper.setGone(R.id.linear_order_price_pay_base, false);
                        helper.setVisible(R.id.linear_order_proxy_earnings_base, true);
                    } else {
                        helper.setVisible(R.id.tv_order_status, false);
                        helper.setGone(R.id.linear_order_settle_title_base, false);
                        helper.setVisible(R.id.linear_order_price_pay_base, true);
                        helper.setVisible(R.id.linear_order_proxy_earnings_base, true);
                    }

                    String orderStatus = "";
                    // Order status 1, 2 and 3 become paid, settled and expired, each with its own
                    // colour. Any other code leaves the text empty and the colour unchanged.
                    switch (orderList.getOrderStatus()) {
                        case 1:
                            orderStatus = "已付款";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FF7F00));
                            break;
                        case 2:
                            orderStatus = "已结算";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FE3738));
                            break;
                        case 3:
                            orderStatus = "已失效";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_888888));
                            break;
                    }
                    helper.setText(R.id.tv_order_status, orderStatus);
                    helper.setText(R.id.tv_order_num, "订单号：" + orderList.getOrderNo());
                    // Makes taps on the copy button reach the adapter's item-child click listener.
                    helper.addOnClickListener(R.id.tv_order_copy);
                    SuperDraweeView imgOrderGoodsPic = helper.getView(R.id.img_order_goods_pic);
                    ImageLoader.with(mContext).loadRounded(orderList.getItemImage(), imgOrderGoodsPic, 5.0F);
                    helper.setText(R.id.tv_order_goods_name, orderList.getItemTitle());
                    helper.setText(R.id.tv_order_create_time, orderList.getOrderCreateTime());
                    helper.setText(R.id.tv_order_settlement_time, orderList.getOrderSettleTime());
                    // Concatenating with an empty string turns the amount into text, and the same
                    // text fills both price views, one for each mode.
                    String orderAmount = orderList.getOrderAmount() + "";
                    helper.setText(R.id.tv_order_goods_price1, orderAmount);
                    helper.setText(R.id.tv_order_goods_price, orderAmount);
                    helper.setText(R.id.tv_order_goods_earnings, orderList.getOwnAmount());
                }
                break;
            case OrderListItem.TYPE_POINT:
                OrderListPoint orderListPoint = item.getOrderListPoint();
                // A null OrderListPoint leaves the row unbound.
                if (orderListPoint != null) {
                    if (proxyMode) {
                        helper.setVisible(R.id.tv_order_status, true);
                        helper.setVisible(R.id.linear_order_settle_title_base, true);
                        helper.setGone(R.id.linear_order_price_pay_base, false);
                        helper.setVisible(R.id.linear_order_proxy_earnings_base, true);
                    } else {
                        helper.setVisible(R.id.tv_order_status, false);
                        helper.setGone(R.id.linear_order_settle_title_base, false);
                        helper.setVisible(R.id.linear_order_price_pay_base, true);
                        helper.setVisible(R.id.linear_order_proxy_earnings_base, true);
                    }

                    String orderStatus = "";
                    // Point status codes run one higher than order codes: 2, 3 and 4 give the
                    // labels that 1, 2 and 3 give above.
                    switch (orderListPoint.getStatus()) {
                        case 2:
                            orderStatus = "已付款";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FF7F00));
                            break;
                        case 3:
                            orderStatus = "已结算";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FE3738));
                            break;
                        case 4:
                            orderStatus = "已失效";
                            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_888888));
                            break;
                    }
                    helper.setText(R.id.tv_order_status, orderStatus);
                    helper.setText(R.id.tv_order_num, "订单号：" + orderListPoint.getTOrderNo());
                    helper.addOnClickListener(R.id.tv_order_copy);

                    SuperDraweeView imgOrderGoodsPic = helper.getView(R.id.img_order_goods_pic);
                    helper.setText(R.id.tv_order_goods_name, orderListPoint.getItemName());
                    helper.setText(R.id.tv_order_create_time, orderListPoint.getCreateTime());
                    // Point rows show a dash instead of a settle time and grey out the earnings
                    // text.
                    helper.setText(R.id.tv_order_settlement_time, "--");
                    helper.setTextColor(R.id.tv_order_goods_earnings, mContext.getResources().getColor(R.color.color_888888));
                    ImageLoader.with(mContext).loadRounded(orderListPoint.getPic(), imgOrderGoodsPic, 5.0F);
                    String orderAmount = orderListPoint.getAmount() + "";
                    helper.setText(R.id.tv_order_goods_price1, orderAmount);
                    helper.setText(R.id.tv_order_goods_price, orderAmount);
                }
                break;
        }
    }
}
