/*
 * Builds and starts the search screen intent. It supplies either the tapped search entry or a
 * default one, together with the event route and the originating page type.
 */
package com.quarelin.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quarelin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quarelin.shoppingguide.page.search.GoodsSearchNewActivity;
import com.lordatix.lib_base.entity.IntentDataBean;

/**
 * 商品搜索路由
 *
 */
public class GoodsSearchRouter {

    /**
     * 跳转到商品搜索
     *
     * @param from 发起跳转的页面
     * @param pageType 跳转来源
     * @param eventRoute 埋点路由
     * @param clickedSearchInfo 点击的搜索信息，为空时使用默认的搜索信息
     */

    public static void openSearchPage(Activity from,String pageType, String eventRoute, Goods_Search_Hot_New clickedSearchInfo) {
        Intent intent = new Intent(from,GoodsSearchNewActivity.class);

        Bundle bundle = new Bundle();
        // 使用点击的搜索信息
        if((clickedSearchInfo != null) && (clickedSearchInfo.getName() != null) && (!clickedSearchInfo.getName().equals(""))){
            bundle.putSerializable("intent_search_data_from",clickedSearchInfo);

            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            bundle.putSerializable("intentBean",intentDataBean);
        }else {
            // 使用默认的搜索信息
            Goods_Search_Hot_New data = new Goods_Search_Hot_New();
            data.setDescribe("搜索");
            data.setName("搜索");
            data.setType(0);
            data.setAssign(1);

            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            bundle.putSerializable("intentBean",intentDataBean);

            bundle.putSerializable("intent_search_data_from",data);
        }


        // pageType must be non-null, since equals is called on it. For every origin except the
        // level-one hot rank, CLEAR_TOP closes the activities above an existing search activity in
        // the task.
        if(!pageType.equals("intent_search_from_hot_rank_level_one")){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        //跳转来源，用于区分搜索请求的来源
        intent.putExtra("INTENT_FROM_TYPE",pageType);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }






}
