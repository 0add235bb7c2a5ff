/*
 * Logged-in user record with id, phone and nickname; a static lookup fetches the current user by
 * phone from the local user_info table.
 */
package com.lordatix.lib_base.entity.user;

import android.content.Context;

import com.lordatix.lib_base.site.SiteUtil;

/**
 * 登录用户，保存在表 user_info 中
 */
public class User_Info {

    private String u_id;
    private String u_phone;
    /**
     * No setter exists, and UserInfoBiz fills only u_id and u_phone, so a looked-up user has a
     * null nickname.
     */
    private String u_nickname;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    /**
     * 按手机号查询当前用户
     */
    public static User_Info findUserInfo(Context context) {
        // Builds the condition by concatenation; for example, phone 12345 gives u_phone=12345.
        // Returns UserInfoBiz's first matching row, or null.
        return new UserInfoBiz().findUserInfo("u_phone=" + SiteUtil.getUserPhone(context));
    }
}
