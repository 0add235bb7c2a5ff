package com.lordatix.lib_base.entity;

import com.google.gson.JsonElement;

/**
 * 用户中心接口的返回：data 按接口不同而不同，如淘宝授权地址 {"url": "..."}
 */
public class ResponseUserCenter extends BaseResult<JsonElement> {
}
