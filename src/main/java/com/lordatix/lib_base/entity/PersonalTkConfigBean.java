/*
 * One cell in the personal center; its image comes either as a network address in img or as a
 * local resource id set through setImgResourceId.
 */
package com.lordatix.lib_base.entity;

/**
 * 个人中心的一格：图片（网络或本地资源）、名称、角标文字与跳转
 */
public class PersonalTkConfigBean {

    private String img;
    /**
     * Defaults to 0, which Android never assigns as a resource id, so 0 can mark "no local image".
     */
    private int imgResourceId;
    private String name;
    /**
     * The corner text has a setter, so it can be changed after the bean is filled.
     */
    private String text;
    private JumpBean jump;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JumpBean getJump() {
        return jump;
    }
}
