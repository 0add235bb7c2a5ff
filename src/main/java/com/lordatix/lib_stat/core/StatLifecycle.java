/*
 * Declares a pair of start and end hooks for statistics recording.
 */
package com.lordatix.lib_stat.core;

public interface StatLifecycle {
    /**
     * 数据统计开始
     */
    void recordStart();

    /**
     * 数据统计结束
     */
    void recordEnd();
}
