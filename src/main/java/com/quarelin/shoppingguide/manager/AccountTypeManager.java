/*
 * Singleton with fixed account rules. It maps a level code to a display name and returns a
 * constant account type and login mode, both 0.
 */
package com.quarelin.shoppingguide.manager;

/**
 * 账号等级
 */
public class AccountTypeManager {

    private static final AccountTypeManager instance = new AccountTypeManager();

    public static AccountTypeManager getInstance() {
        return instance;
    }

    /**
     * 等级名称：1 会员，2 超级会员，3 合伙人，4 运营商
     */
    public String getLevelName(String level) {
        // Any code other than "2", "3" or "4", including "1", falls to the default. A null level
        // throws NullPointerException from the string switch.
        switch (level) {
            case "2":
                return "超级会员";
            case "3":
                return "合伙人";
            case "4":
                return "运营商";
            default:
                return "会员";
        }
    }

    /**
     * 账户类型：0 = 旧版本账户（须登录、绑定邀请码），1 = 新版本账户。本应用的账户均为旧版本账户
     */
    public int getAccountType() {
        return 0;
    }

    /**
     * 跳转淘宝前的登录方式：0 = 须登录、绑定邀请码并完成淘宝授权，1 = 未登录时可选择直接购买。本应用为 0
     */
    public int getLoginMode() {
        return 0;
    }
}
