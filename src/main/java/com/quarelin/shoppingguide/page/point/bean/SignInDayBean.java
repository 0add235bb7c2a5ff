/*
 * Read-only holder for one day on the sign-in tree: its label text and the points for that day.
 */
package com.quarelin.shoppingguide.page.point.bean;

/**
 * 签到树的一天：日期文字与当天签到积分
 */
public class SignInDayBean {

    private String title;
    private int point;

    public String getTitle() {
        return title;
    }

    public int getPoint() {
        return point;
    }
}
