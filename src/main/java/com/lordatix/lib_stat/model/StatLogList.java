package com.lordatix.lib_stat.model;

import java.util.List;
import java.util.Map;

/**
 * 待上传的日志数据
 */
public class StatLogList {

    private final List<Map<String, String>> logList;

    public StatLogList(List<Map<String, String>> logList) {
        this.logList = logList;
    }

    public List<Map<String, String>> getLogList() {
        return logList;
    }

    @Override
    public String toString() {
        return "StatLogList" + logList;
    }
}
