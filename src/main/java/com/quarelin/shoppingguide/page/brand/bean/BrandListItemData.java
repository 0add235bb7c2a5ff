/*
 * One brand in the brand sale list, with its id, name, logo, description and the time left on its
 * sale; fields are only read through getters.
 */
package com.quarelin.shoppingguide.page.brand.bean;

/**
 * 品牌特卖列表中的一个品牌
 */
public class BrandListItemData {

    private String id;
    private String name;
    private String logo;
    private String desc;
    /**
     * Values of zero or below are skipped when BrandPickPresenterImpl schedules the list reload.
     */
    private long remainTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 特卖剩余秒数
     */
    public long getRemainTime() {
        return remainTime;
    }
}
