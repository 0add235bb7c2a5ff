/*
 * Mutable tool entry for the personal center: an icon by resource id or URL, a name, a jump type
 * and value, and small and big corner labels.
 */
package com.lordatix.lib_base.entity;

/**
 * 个人中心的工具项：图标、名称、角标与跳转类型
 */
public class PersonalToolsBean {

    /**
     * picResourceId is settable and defaults to 0, a value Android never uses for a resource;
     * picResourceUrl has no setter.
     */
    private int picResourceId;
    private String picResourceUrl;
    private String name;
    /**
     * This bean stores jump_type and jump_value directly instead of holding a JumpBean.
     */
    private int jump_type;
    private String jump_value;
    /**
     * newLab can be changed through its setter; newLabBig has a getter only.
     */
    private String newLab;
    private String newLabBig;

    public int getPicResourceId() {
        return picResourceId;
    }

    public void setPicResourceId(int picResourceId) {
        this.picResourceId = picResourceId;
    }

    public String getPicResourceUrl() {
        return picResourceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getNewLab() {
        return newLab;
    }

    public void setNewLab(String newLab) {
        this.newLab = newLab;
    }

    public String getNewLabBig() {
        return newLabBig;
    }
}
