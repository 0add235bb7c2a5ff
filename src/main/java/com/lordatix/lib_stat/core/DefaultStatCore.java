/*
 * Implements every StatCore operation by delegating to other helpers. StatDataConstructBI builds
 * and stores records, while StatAgentBI and LogUploadHelper send them. Reading stored logs,
 * uploading and clearing run on the ThreadPoolManager pool, but event recording runs on the
 * caller's thread.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;

import com.lordatix.lib_base.json.JsonUtils;
import com.lordatix.lib_stat.db.helper.StatAgentBI;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.executor.ThreadPoolManager;
import com.lordatix.lib_stat.log.StatLogger;
import com.lordatix.lib_stat.model.StatLogList;

import java.util.Properties;

/**
 * 默认实现统计接入核心，所有接口方法均在当前类完成
 */
public class DefaultStatCore implements StatCore {

    private static StatCore instance;

    private Context context;

    public DefaultStatCore(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        StatDataConstructBI.initStat(context);
        StatAgentBI.init(context);
    }

    @Override
    public void uploadStatLogs() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatLogList statLogList = StatAgentBI.getStatLogList();
                if (statLogList != null) {
                    StatLogger.log("statLogList-->" + statLogList.toString());
                    // An empty batch is logged but not sent. A non-empty batch is serialized with
                    // JsonUtils and posted together with its maxId.
                    if (statLogList.getLogList().size() > 0) {
                        String logJson = JsonUtils.toJson(statLogList);
                        LogUploadHelper.getInstance(context).postLog(logJson, statLogList.getMaxId());
                        StatLogger.log("statLogList-->" + logJson);

                    }
                }
            }
        });

    }

    /**
     * Starting the app only triggers an upload of stored logs; nothing is recorded for the start
     * itself.
     */
    @Override
    public void recordAppStart() {
        // 数据上报
        uploadStatLogs();
    }

    @Override
    public void recordAppEnd() {

    }

    @Override
    public void recordEvent(Context context, String activityName, String actionId) {
        // initEventBI sets up the record from the two names and storeEventBI then saves it, so the
        // two calls must stay in this order.
        StatDataConstructBI.initEventBI(activityName, actionId);
        StatDataConstructBI.storeEventBI();
    }

    @Override
    public void recordCustomEvent(Context context, String group, String label, String content, String id, Properties customData) {
        // Follows the same two-step pattern: group and label are set first, then content, id and
        // custom data are passed when the record is stored.
        StatDataConstructBI.initEventCustomBI(group, label);
        StatDataConstructBI.storeEventCustomBI(content, id, customData);
    }

    @Override
    public void clearStatData() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstructBI.deleteData();
            }
        });
    }
}
