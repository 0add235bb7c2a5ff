/*
 * Mutable jump target: an int type telling how jump_value is to be read, the value itself (a link
 * or route) and a title.
 */
package com.lordatix.lib_base.entity;

/**
 * 跳转：类型、值（链接或路由）与标题
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;
    private String jump_title;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }
}
