/*
 * Lazily created singleton that tracks whether the app session is active. release drops the
 * instance, so the next getInstance builds a new one with active true again.
 */
package com.quarelin.shoppingguide.manager;

/**
 * 应用会话：首页打开期间为活动状态，退出应用时结束
 */
public class SessionManager {

    private static SessionManager instance;

    private boolean active = true;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 结束会话，下次使用时重新开始
     */
    public void release() {
        synchronized (SessionManager.class) {
            // Callers still holding the old instance keep it, and their setActive calls no longer
            // affect what getInstance returns.
            instance = null;
        }
    }
}
