package com.quarelin.shoppingguide.page.point.faq;

/**
 * 说明文字
 */
public class PointFaqTexts {

    public static final String INVITE_COUNT_NOTE = "全部粉丝：通过你的邀请码注册的全部用户。\n有效粉丝：其中已下过单的用户。";
}
