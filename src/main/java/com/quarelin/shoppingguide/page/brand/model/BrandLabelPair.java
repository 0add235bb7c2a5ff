/*
 * Pair of two strings marking a brand category label, set and read through plain accessors; both
 * start as null.
 */
package com.quarelin.shoppingguide.page.brand.model;

/**
 * 描述：品牌分类标识数据 <p>
 */

public class BrandLabelPair {
    String first;
    String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
