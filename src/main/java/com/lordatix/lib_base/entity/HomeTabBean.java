/*
 * One tab or navigation entry; type selects how it opens, 1 meaning a goods category identified by
 * id and 2 meaning a web page at url.
 */
package com.lordatix.lib_base.entity;

/**
 * 首页、9.9 的标签与导航项：名称、类型（1 分类商品，2 网页）、编号、网页地址
 */
public class HomeTabBean {

    private String name;
    private int type;
    private int id;
    private String url;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
