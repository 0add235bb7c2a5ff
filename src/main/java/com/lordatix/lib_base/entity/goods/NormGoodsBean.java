/*
 * Basic goods entry with id, title, image and price, all strings as received.
 */
package com.lordatix.lib_base.entity.goods;

/**
 * 普通商品
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    /**
     * Kept as text, so sorting by price needs parsing; for example, as text "9.9" sorts after
     * "10".
     */
    private String price;

    public String getId() {
        return id;
    }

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
}
