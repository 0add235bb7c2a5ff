package com.lordatix.lib_base.entity;

/**
 * 跳转：jump_value 为跳转的地址
 */
public class JumpBean {

    private String jump_value;

    public String getJump_value() {
        return jump_value;
    }
}
