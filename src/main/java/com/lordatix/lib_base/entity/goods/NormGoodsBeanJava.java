/*
 * Goods entry without an id: title, image, price and couponPrice, all read-only strings.
 */
package com.lordatix.lib_base.entity.goods;

/**
 * 普通商品
 */
public class NormGoodsBeanJava {

    private String title;
    private String image;
    private String price;
    /**
     * Sits beside price; both are strings and either is null if missing.
     */
    private String couponPrice;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * 券后价
     */
    public String getPrice() {
        return price;
    }

    public String getCouponPrice() {
        return couponPrice;
    }
}
