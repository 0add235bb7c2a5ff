/*
 * Binds each comment in the comments response to a row that shows the nickname, date and content;
 * the starting list is passed to the constructor.
 */
package com.quarelin.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 商品评价列表：昵称、日期、内容
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    public GoodsCommentsAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.view_layout_goods_comments_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        helper.setText(R.id.tv_comment_nick, item.getNick())
                .setText(R.id.tv_comment_date, item.getDate())
                .setText(R.id.tv_comment_content, item.getContent());
    }
}
