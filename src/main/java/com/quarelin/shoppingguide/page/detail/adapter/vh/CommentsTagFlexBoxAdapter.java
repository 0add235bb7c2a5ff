/*
 * Shows each comment keyword as a tag reading word(count), starting from the list given to the
 * constructor.
 */
package com.quarelin.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 评价关键词标签：关键词(次数)
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<GoodsDCommentsResponse.Keyword> data) {
        super(R.layout.view_layout_goods_comments_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Keyword item) {
        // A keyword "fast" with count 12 renders as fast(12).
        helper.setText(R.id.tv_comment_tag, item.getWord() + "(" + item.getCount() + ")");
    }
}
