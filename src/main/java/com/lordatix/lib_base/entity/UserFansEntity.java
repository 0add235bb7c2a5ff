/*
 * One fan in the fans list: id, nickname, phone, avatar image, registration time, the fan's own
 * fan count and level.
 */
package com.lordatix.lib_base.entity;

/**
 * 粉丝
 */
public class UserFansEntity {

    private String id;
    private String nickName;
    private String phone;
    private String img;
    private String regTime;
    /**
     * fansNum and level are ints that read 0 when missing, while regTime stays a raw string.
     */
    private int fansNum;
    private int level;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg() {
        return img;
    }

    public String getRegTime() {
        return regTime;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getLevel() {
        return level;
    }
}
