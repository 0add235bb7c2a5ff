/*
 * Mutable holder for a brand list column's state: page index, search keyword, the chosen category
 * label pair, the chosen sort pair and a list item. The setters store references as given and
 * check nothing, so the pairs and the item read back as null until they are set, and the index
 * reads back as 0.
 */
package com.quarelin.shoppingguide.page.brand.model;

import com.quarelin.shoppingguide.page.brand.bean.BrandListItemData;

/**
 * 描述：品牌特卖 其他 栏目 业务状态数据 <p>
 */
public class BrandListState {
    private int pageIndex;
    private String keyword;

    private BrandLabelPair labelPair;
    private BrandSortPair sortPair;
    private BrandListItemData listItem;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public BrandLabelPair getLabelPair() {
        return labelPair;
    }

    public void setLabelPair(BrandLabelPair labelPair) {
        this.labelPair = labelPair;
    }

    public BrandSortPair getSortPair() {
        return sortPair;
    }

    public void setSortPair(BrandSortPair sortPair) {
        this.sortPair = sortPair;
    }

    public BrandListItemData getListItem() {
        return listItem;
    }

    public void setListItem(BrandListItemData listItem) {
        this.listItem = listItem;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
