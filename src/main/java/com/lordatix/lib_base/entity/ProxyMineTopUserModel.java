/*
 * Agent profile for the current user: identity level, authorization and logoff flags, balance,
 * invite code and image.
 */
package com.lordatix.lib_base.entity;

/**
 * 当前用户的代理信息：身份等级、授权、余额、邀请码
 */
public class ProxyMineTopUserModel {

    private int identity;
    /**
     * isAuthorized and logoff are int flags, not booleans; when the reply omits them they stay 0.
     */
    private int isAuthorized;
    private int logoff;
    private String accountAmount;
    private String inviteCode;
    private String img;

    public int getIdentity() {
        return identity;
    }

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public int getLogoff() {
        return logoff;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getImg() {
        return img;
    }
}
