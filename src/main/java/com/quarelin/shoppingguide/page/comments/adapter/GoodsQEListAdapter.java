/*
 * Binds each question's content to a row and registers the answers view as a child click target,
 * so its taps arrive through the adapter's child click listener.
 */
package com.quarelin.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 商品答疑列表：问题与“查看回答”
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.view_layout_goods_qe_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        helper.setText(R.id.tv_question_content, item.getContent())
                .addOnClickListener(R.id.tv_question_answers);
    }
}
