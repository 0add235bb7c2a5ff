/*
 * Serializable holder for the goods data on a share poster, with getters only. The class never
 * assigns its private fields itself, and the field names keep the snake_case form of the data they
 * are read from.
 */
package com.quarelin.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享海报上的商品：图片、价格、券、天猫/淘宝、标题、有效期（秒）
 */
public class GoodsShareBean implements Serializable {

    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * An int flag, not a boolean; nothing here interprets its values.
     */
    private int is_tmall;
    private long goods_end_time;
    /**
     * May be null, since nothing here initializes it.
     */
    private ArrayList<String> pics;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}
