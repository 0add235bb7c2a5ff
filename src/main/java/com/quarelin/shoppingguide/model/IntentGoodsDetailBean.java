/*
 * Parameters for opening the goods detail page. Because it is Serializable, the whole object can
 * travel as one Intent extra.
 */
package com.quarelin.shoppingguide.model;

import java.io.Serializable;

/**
 * 进入商品详情页的参数
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String image;
    private String goodsName;
    /**
     * An int, so it reads 0 when never assigned.
     */
    private int goodsType;
    private String origin;
    private String eventRoute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * 商品类型，见 GoodsSourceUtils.TYPE_*
     */
    public int getGoodsType() {
        return goodsType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
