/*
 * Read-only holder for the sign-in response. Either list may be null, and SignInPresenterImpl
 * swaps a null list for an empty one.
 */
package com.quarelin.shoppingguide.page.point.bean;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 签到信息：我的积分、今日是否已签到、连续签到天数、今日签到积分、七天的签到树与推荐商品
 */
public class SignInInfoBean {

    private int point;
    private boolean signed;
    private int days;
    private int todayPoint;
    /**
     * Indexed by tree position: entry i fills ball i.
     */
    private List<SignInDayBean> dayList;
    private List<NormGoodsBean> goodsList;

    public int getPoint() {
        return point;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getDays() {
        return days;
    }

    public int getTodayPoint() {
        return todayPoint;
    }

    public List<SignInDayBean> getDayList() {
        return dayList;
    }

    public List<NormGoodsBean> getGoodsList() {
        return goodsList;
    }
}
