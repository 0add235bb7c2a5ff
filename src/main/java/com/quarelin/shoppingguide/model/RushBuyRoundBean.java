/*
 * Holds two strings exposed through getters only. Being Serializable, a round can be handed over
 * in an Intent or Bundle.
 */
package com.quarelin.shoppingguide.model;

import java.io.Serializable;

/**
 * 每日半价的一场：场次（请求该场商品用）与显示的标题
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
