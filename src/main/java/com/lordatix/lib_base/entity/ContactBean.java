package com.lordatix.lib_base.entity;

/**
 * 专属客服的一个联系方式（个人中心配置 customer_service 的一项）
 */
public class ContactBean {
}
