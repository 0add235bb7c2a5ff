package com.quarelin.shoppingguide.page.brand.bean;

/**
 * 品牌特卖倒计时结束：品牌列表重新加载
 */
public class CountdownTimerFinishEvent {
}
