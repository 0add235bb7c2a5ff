/*
 * Renders withdrawal records as rows of one white card. Each row's corners are rounded by its
 * place in the list. The account is masked through AccountMasker, and the numeric status picks the
 * label, colors, failure icon and click target. The amount is written last, prefixed by a currency
 * string resource.
 */
package com.quarelin.shoppingguide.page.proxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.util.text.AccountMasker;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.utinity.NumberFormatUtil;

import java.util.List;

public class WithdrawListQuickAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertWithdraw(helper,(ProxyEarningsWithdrawListEntity) item);
    }

    public WithdrawListQuickAdapter(List data) {
        super(R.layout.view_layout_proxy_withdraw_record_rec_item,data);
    }

    protected void convertWithdraw(BaseViewHolder helper, ProxyEarningsWithdrawListEntity withdraw){
        // Row views are recycled, so the square-cornered shape is set first; without it a middle
        // row could keep rounded corners from an earlier position.
        helper.setBackgroundRes(R.id.linear_item_base,R.drawable.view_shape_rect_ffffff);
        // first and last items get rounded corners
        boolean isFirst = helper.getAdapterPosition() == 0;
        boolean isLast = helper.getAdapterPosition() == getData().size() - 1;
        if(isFirst){
            helper.setBackgroundRes(R.id.linear_item_base,R.drawable.view_shape_rect_ffffff_10dp_top);
        }
        if(isLast){
            helper.setBackgroundRes(R.id.linear_item_base,R.drawable.view_shape_rect_ffffff_10dp_bottom);
        }
        // With a single item, position 0 is both first and last, so both branches above run and
        // this check then replaces them with the fully rounded shape; the order of the three ifs
        // matters.
        if(isLast && isFirst){
            helper.setBackgroundRes(R.id.linear_item_base,R.drawable.view_shape_rect_ffffff_10dp);
        }
        helper.setText(R.id.tv_withdraw_account, AccountMasker.mask(withdraw.getZfbAccount()));
        // Only status 3 shows the failure-reason icon, greys the amount and registers
        // linear_withdraw_qa_base for the adapter's child-click listener. Statuses 1 and 2 set the
        // label and its color, and default hides the icon and resets the amount color without
        // touching the label.
        switch (withdraw.getStatus()){
            case 1:
                helper.setVisible(R.id.img_withdraw_failed_reason,false);
                helper.setText(R.id.tv_withdraw_status_str,"提现中");
                helper.setTextColor(R.id.tv_withdraw_status_str,mContext.getResources().getColor(R.color.color_FF7F00));
                helper.setTextColor(R.id.tv_withdraw_amount, mContext.getResources().getColor(R.color.color_333333));
                break;
            case 2:
                helper.setVisible(R.id.img_withdraw_failed_reason,false);
                helper.setText(R.id.tv_withdraw_status_str,"提现成功");
                helper.setTextColor(R.id.tv_withdraw_status_str,mContext.getResources().getColor(R.color.color_15BF49));
                helper.setTextColor(R.id.tv_withdraw_amount, mContext.getResources().getColor(R.color.color_333333));
                break;
            case 3:
                helper.setVisible(R.id.img_withdraw_failed_reason,true);
                helper.setText(R.id.tv_withdraw_status_str,"提现失败");
                helper.setTextColor(R.id.tv_withdraw_status_str,mContext.getResources().getColor(R.color.color_888888));
                helper.setTextColor(R.id.tv_withdraw_amount, mContext.getResources().getColor(R.color.color_999999));
                helper.addOnClickListener(R.id.linear_withdraw_qa_base);
                break;
            default:
                helper.setVisible(R.id.img_withdraw_failed_reason,false);
                helper.setTextColor(R.id.tv_withdraw_amount, mContext.getResources().getColor(R.color.color_333333));
                break;
        }
        helper.setText(R.id.tv_withdraw_time,withdraw.getCreateTime());
        // This runs after the switch, so the amount keeps the color chosen there; its text is the
        // money_fla string followed by formatNumber of the amount.
        helper.setText(R.id.tv_withdraw_amount,mContext.getResources().getString(R.string.money_fla) + NumberFormatUtil.formatNumber(withdraw.getAmount()));
    }
}
