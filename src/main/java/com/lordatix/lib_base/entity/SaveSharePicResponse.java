package com.lordatix.lib_base.entity;

/**
 * 保存分享海报的结果（成败看 BaseResult 的 status）
 */
public class SaveSharePicResponse {
}
