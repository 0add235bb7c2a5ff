/*
 * Data for the 9.9 free-shipping page: navigations for the top bar and categories for goods, both
 * lists of HomeTabBean and null if absent.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 9.9 包邮页：顶部导航与商品分类
 */
public class NinePinkageBean {

    private List<HomeTabBean> navigations;
    private List<HomeTabBean> categories;

    public List<HomeTabBean> getNavigations() {
        return navigations;
    }

    public List<HomeTabBean> getCategories() {
        return categories;
    }
}
