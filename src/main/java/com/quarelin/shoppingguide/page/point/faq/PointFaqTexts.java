/*
 * Fixed explanatory texts. SIGN_IN_RULE is the message in the sign-in rule dialog.
 */
package com.quarelin.shoppingguide.page.point.faq;

/**
 * 说明文字
 */
public class PointFaqTexts {

    public static final String INVITE_COUNT_NOTE = "全部粉丝：通过你的邀请码注册的全部用户。\n有效粉丝：其中已下过单的用户。";

    public static final String SIGN_IN_RULE = "每天可签到一次，签到可得积分。\n连续签到天数越多，当天所得积分越多；中断后从第1天重新计算。";
}
