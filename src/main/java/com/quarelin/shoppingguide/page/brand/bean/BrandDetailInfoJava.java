/*
 * Read-only holder for a brand's name, logo and description, with the goods list shown on the same
 * page. The goods use the same bean type that BrandGoodsListAdapter binds.
 */
package com.quarelin.shoppingguide.page.brand.bean;

import com.lordatix.lib_base.entity.goods.NormGoodsBeanJava;

import java.util.List;

/**
 * 品牌详情：品牌信息与本页商品
 */
public class BrandDetailInfoJava {

    private String name;
    private String logo;
    private String desc;
    private List<NormGoodsBeanJava> goodsList;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public List<NormGoodsBeanJava> getGoodsList() {
        return goodsList;
    }
}
