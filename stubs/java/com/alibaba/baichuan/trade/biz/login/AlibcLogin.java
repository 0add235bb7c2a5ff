// Stand-in for Alibaba Baichuan's AlibcLogin (Taobao sign-in, not to be had here): nobody is signed in,
// signing in reports failure, signing out succeeds.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin instance = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        // Fails at once, where the SDK opens Taobao sign-in.
        callback.onFailure(-1, "no Taobao sign-in here");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, null, null);
    }
}
