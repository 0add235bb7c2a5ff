/*
 * Read-only holder for the category page: a top image URL and a list of categories, each with an
 * id, a name and its own background image.
 */
package com.quarelin.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * 品牌特卖分类：顶部背景图与各分类
 */
public class BrandCategoryBean {

    private String topImg;
    private List<Category> list;

    public String getTopImg() {
        return topImg;
    }

    public List<Category> getList() {
        return list;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class Category {

        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * 分类背景图
         */
        public String getImg() {
            return img;
        }
    }
}
