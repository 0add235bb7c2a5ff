package com.lordatix.lib_base.entity;

/**
 * 订单列表的标签
 */
public class OrderTabBean {
}
