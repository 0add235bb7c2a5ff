/*
 * Binds each navigation entry's name into a single-item layout. NinePinkagePresenter supplies the
 * entries later through setNewData.
 */
package com.quarelin.shoppingguide.page.index.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.HomeTabBean;

/**
 * 9.9 包邮页的顶部导航项
 */
public class NineNavigationAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public NineNavigationAdapter() {
        // Starts with no data.
        super(R.layout.view_layout_nine_navigation_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBean item) {
        helper.setText(R.id.tv_nine_navigation_name, item.getName());
    }
}
