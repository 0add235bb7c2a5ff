/*
 * Holds one process-wide int in a static field that any caller can read or overwrite.
 */
package com.quarelin.shoppingguide.util.state;

/**
 * 应用运行状态（如首页已启动为 4096）
 */
public class AppRunState {

    private static int state;

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        AppRunState.state = state;
    }
}
