/*
 * Binds one earnings-history record to a list row. The untyped convert callback casts each item
 * and hands it to convertHistory. That method fills in the date and three pairs of order count and
 * predicted income: all orders, own orders and fans' orders.
 */
package com.quarelin.shoppingguide.page.proxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.utinity.NumberFormatUtil;

import java.util.List;

public class EarningHistoryAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the data list must be a ProxyEarningsHistory, or this cast throws
        // ClassCastException.
        convertHistory(helper, (ProxyEarningsHistory) item);
    }

    public EarningHistoryAdapter(List data) {
        super(R.layout.view_layout_proxy_earnings_history_rec_item,data);
    }

    protected void convertHistory(BaseViewHolder helper, ProxyEarningsHistory history){
        helper.setText(R.id.tv_earning_history_date,history.getDate());

        // Each pair puts its count through formatNumber and its income through formatMoney, and
        // the same split repeats for the own and fans rows.
        helper.setText(R.id.tv_order_num,NumberFormatUtil.formatNumber(history.getAllOrderNum()));
        helper.setText(R.id.tv_pre_earning,NumberFormatUtil.formatMoney(history.getAllPayPredictIncome()));

        helper.setText(R.id.tv_own_order_num,NumberFormatUtil.formatNumber(history.getOwnOrderNum()));
        helper.setText(R.id.tv_own_pre_earning,NumberFormatUtil.formatMoney(history.getOwnPayPredictIncome()));

        helper.setText(R.id.tv_fans_order_num,NumberFormatUtil.formatNumber(history.getFanSOrderNum()));
        helper.setText(R.id.tv_fans_pre_earning,NumberFormatUtil.formatMoney(history.getFansPayPredictIncome()));
    }
}
