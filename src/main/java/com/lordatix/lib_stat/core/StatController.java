/*
 * Acts as the single gateway between StatSdk and a StatCore. Each protected method forwards to the
 * DefaultStatCore created on first use.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;

import java.util.Properties;

/**
 * 统计核心控制器，创建一个StatCore的默认实现
 */
public class StatController {

    private static StatController instance;

    private Context context;
    private StatCore core;

    private StatController(Context context, StatCore core) {
        this.context = context;
        this.core = core;
    }

    /**
     * Creation is synchronized and lazy. The first caller's context builds the controller and its
     * core, and contexts passed later are ignored.
     */
    protected static synchronized StatController getInstance(Context context) {
        if (instance == null) {
            instance = new StatController(context, new DefaultStatCore(context));
        }
        return instance;
    }

    /**
     * 初始化
     */
    protected void init() {
        core.init();
    }

    /**
     * 上传日志
     */
    protected void uploadStatLogs() {
        core.uploadStatLogs();
    }

    /**
     * 统计软件启动
     */
    protected void recordAppStart() {
        core.recordAppStart();
    }

    /**
     * 统计软件结束
     */
    protected void recordAppEnd() {
        core.recordAppEnd();
    }

    /**
     * group and label travel as the core's group and label. The core's implementation receives
     * them as activity name and action id.
     */
    protected void recordEvent(Context context, final String group, final String label) {
        core.recordEvent(context, group, label);
    }

    protected void recordCustomEvent(Context context, String group, final String label, final String content,
                                     final String id, final Properties customData) {
        core.recordCustomEvent(context, group, label, content, id, customData);
    }
}
