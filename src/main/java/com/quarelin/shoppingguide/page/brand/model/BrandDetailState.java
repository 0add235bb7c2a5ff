/*
 * Mutable holder for a brand detail page's state: the page index, the detail info and one goods
 * item. Each has a plain getter and setter with no checks, so unset objects read back as null and
 * the index reads back as 0.
 */
package com.quarelin.shoppingguide.page.brand.model;

import com.quarelin.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.lordatix.lib_base.entity.goods.NormGoodsBeanJava;

/**
 * 描述：品牌特卖 其他 栏目详情 相关业务状态保存 <p>
 */
public class BrandDetailState {

    private int pageIndex;
    private BrandDetailInfoJava detailInfo;
    private NormGoodsBeanJava goods;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public BrandDetailInfoJava getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(BrandDetailInfoJava detailInfo) {
        this.detailInfo = detailInfo;
    }

    public NormGoodsBeanJava getGoods() {
        return goods;
    }

    public void setGoods(NormGoodsBeanJava goods) {
        this.goods = goods;
    }
}
