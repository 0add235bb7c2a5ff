package com.quarelin.shoppingguide.page.point.bean;

import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;

/**
 * 商品领券链接接口的返回
 */
public class ResponsePointCouponLink extends BaseResult<JsonElement> {
}
