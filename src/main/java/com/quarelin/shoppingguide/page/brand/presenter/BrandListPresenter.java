/*
 * Brand detail contract: call prepare first, then loadData by type.
 */
package com.quarelin.shoppingguide.page.brand.presenter;

/**
 * 品牌详情：品牌信息与商品列表。loadData 的类型同 BrandPickPresenter
 */
public interface BrandListPresenter {

    void prepare();

    void loadData(int type);

    void destroy();
}
