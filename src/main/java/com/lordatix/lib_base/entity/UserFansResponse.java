/*
 * One page of the fans list: total and effective counts as strings, and the fans as an ArrayList
 * of UserFansEntity that is null if absent.
 */
package com.lordatix.lib_base.entity;

import java.util.ArrayList;

/**
 * 粉丝列表：全部人数、有效人数与本页粉丝
 */
public class UserFansResponse {

    private String allNum;
    private String effectiveNum;
    private ArrayList<UserFansEntity> fansList;

    public String getAllNum() {
        return allNum;
    }

    public String getEffectiveNum() {
        return effectiveNum;
    }

    public ArrayList<UserFansEntity> getFansList() {
        return fansList;
    }
}
