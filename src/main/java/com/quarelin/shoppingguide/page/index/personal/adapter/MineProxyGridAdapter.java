/*
 * Fills grid cells from a list of PersonalTkConfigBean entries, inflating one cell layout per item
 * and showing the item's image resource and text. The quick adapter base class calls convert for
 * each bound cell, and convert hands off to bindItem.
 */
package com.quarelin.shoppingguide.page.index.personal.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;

import java.util.ArrayList;

public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {
    public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> list) {
        super(R.layout.layout_cell_mine_proxy_area, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PersonalTkConfigBean item) {
        AppCompatImageView imageView = helper.getView(R.id.imageView);
        // The resource id is applied as the view background, not its image source, so the drawable
        // is drawn to the view's full bounds.
        imageView.setBackgroundResource(item.getImgResourceId());

        helper.setText(R.id.tv_label, item.getText());
    }
}
