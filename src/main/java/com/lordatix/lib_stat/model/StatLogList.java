/*
 * Holds one snapshot of pending logs together with the highest row id it covers.
 */
package com.lordatix.lib_stat.model;

import java.util.List;
import java.util.Map;

/**
 * 待上传的日志数据
 */
public class StatLogList {

    private final List<Map<String, String>> logList;

    /**
     * 快照中最大的行 id（不上传）
     */
    private final transient long maxId;

    public StatLogList(List<Map<String, String>> logList, long maxId) {
        this.logList = logList;
        this.maxId = maxId;
    }

    public long getMaxId() {
        return maxId;
    }

    public List<Map<String, String>> getLogList() {
        return logList;
    }

    @Override
    public String toString() {
        return "StatLogList" + logList;
    }
}
