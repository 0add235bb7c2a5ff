/*
 * Singleton over the current user's state. Login status comes from the user_info table, while the
 * invite code, avatar and serialized agent data live in the private preferences file "user". The
 * authorization rules here are constants.
 */
package com.quarelin.shoppingguide.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.site.SiteUtil;

/**
 * 当前用户：登录状态与邀请码
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * 已登录：user_info 表中有当前手机号的用户
     */
    public boolean isLogin(Context context) {
        // Depends only on the table, so clearUserInfo does not change this result.
        return User_Info.findUserInfo(context) != null;
    }

    public boolean hasInviteCode(Context context) {
        // A missing key and an empty string both count as no invite code.
        return !TextUtils.isEmpty(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("invite_code", ""));
    }

    /**
     * 清除保存的用户信息与邀请码（退出登录）
     */
    public void clearUserInfo(Context context) {
        // clear removes every key in "user", so invite_code, tb_avatar and top_user all go at
        // once.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 已完成淘宝授权（用户信息中的授权状态）
     */
    public boolean isTbAuthorized(Context context) {
        return SiteUtil.isAuthorized(context);
    }

    /**
     * 购买前须完成淘宝授权
     */
    public boolean isTbAuthRequired(Context context) {
        // Ignores context and always answers true.
        return true;
    }

    /**
     * 授权前先用百川登录淘宝：本应用未接入百川 SDK
     */
    public boolean isAlibcLoginEnabled(Context context) {
        // Ignores context and always answers false.
        return false;
    }

    public void saveTbAvatar(Context context, String avatarUrl) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("tb_avatar", avatarUrl).apply();
    }

    /**
     * 保存当前用户的代理信息（SharedPreferences "user"，键 top_user）
     */
    public void saveUserInfo(Context context, ProxyMineTopUserModel model) {
        // Stored as a JSON string produced by Gson, which replaces any earlier value.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("top_user", new Gson().toJson(model)).apply();
    }

    public void saveInviteCode(Context context, String inviteCode) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("invite_code", inviteCode).apply();
    }
}
