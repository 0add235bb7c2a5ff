package com.lordatix.lib_stat.core;

import android.content.Context;

import java.util.Properties;

/**
 * 核心代码
 */
public interface StatCore {
    /**
     * 初始化
     */
    void init();

    /**
     * 上传日志数据
     */
    void uploadStatLogs();

    /**
     * 统计开启
     */
    void recordAppStart();

    /**
     * 统计结束
     */
    void recordAppEnd();

    /**
     * 统计点击事件
     *
     * @param group: 分组（即出现的界面；如广告位等，无法确认可以定位到街面就行）
     * @param label:事件ID，区分app内点击数据（按钮单位），建议使用字符串表示
     */
    void recordEvent(Context context, String group, String label);

    /**
     * 数据统计，携带自定义参数，传输附加数据
     */
    void recordCustomEvent(Context context, String group, String label,
                           String content, String id, Properties customData);

    /**
     * 清除数据
     */
    void clearStatData();
}
