/*
 * Shows one settlement record per row by casting each untyped item to ProxyEarningsSettle and
 * writing its settle time and sum into the row's two text views.
 */
package com.quarelin.shoppingguide.page.proxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;

import java.util.List;

public class EarningSettleListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any other item type fails this cast with ClassCastException.
        convertSettle(helper, (ProxyEarningsSettle) item);
    }

    public EarningSettleListAdapter(List data) {
        super(R.layout.view_layout_proxy_earnings_settle_rec_item,data);
    }


    protected void convertSettle(BaseViewHolder helper,ProxyEarningsSettle settle){
        helper.setText(R.id.tv_earning_settle_date,settle.getSettleTime());
        helper.setText(R.id.tv_earning_settle_sum,settle.getSumMoney());
    }
}
