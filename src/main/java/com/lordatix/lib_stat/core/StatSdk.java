/*
 * Static entry point for statistics. init configures ids and logging and initializes the
 * StatController singleton, and setUploadPolicy chooses the policy and endpoint. The record
 * methods forward to the controller while StatConstants.ENABLED is true. Click and custom events
 * are queued on a dedicated background Looper thread, so they are stored one at a time in call
 * order. start and stop are aliases for recordAppStart and recordAppEnd.
 */
package com.lordatix.lib_stat.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.lordatix.lib_stat.config.StatConstants;
import com.lordatix.lib_stat.config.StatUrlConfig;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.log.StatLogger;

import java.util.Properties;

/**
 * 统计SDK，统计功能全部通过SDK向外提供
 */
public final class StatSdk {

    private static Context appContext;
    private static boolean initialized = false;
    /**
     * 当前日志数据上传策略
     */
    protected static UploadPolicy uploadPolicy;

    private StatSdk() {
    }

    private static Handler workHandler;

    /**
     * 当前数据上传策略
     */
    public enum UploadPolicy {
        /**
         * 初始化时上传日志数据
         */
        UPLOAD_POLICY_WHILE_INITIALIZE,
        /**
         * 销毁时上传数据
         */
        UPLOAD_POLICY_WHILE_DESTROY
    }

    static {
        // Runs at class load, so the TuiStat thread starts before any method is called and gives
        // workHandler its Looper; nothing here ever stops it.
        HandlerThread handlerThread = new HandlerThread("TuiStat");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * SDK初始化（采集APP基本信息）
     * <p>
     * innerAppId：渠道来源
     * debugLog：日志
     */
    public static void init(Context context, String innerAppId, boolean debugLog, boolean printEnabled) {
        // The context is stored as given, not as the application context. init should come first,
        // because the controller singleton keeps the context of its first getInstance call.
        appContext = context;
        StatDataConstructBI.APP_ID = innerAppId;
        StatConstants.DEBUG_LOG = debugLog;
        StatLogger.printEnabled = printEnabled;
        // The flags above are set before the controller's init, so any logging during it already
        // follows them.
        StatController.getInstance(appContext).init();
        initialized = true;

    }

    /**
     * 设置上传策略
     * <p>
     * policy：策略，{@link UploadPolicy}
     */
    public static void setUploadPolicy(UploadPolicy policy, String url) {
        StatLogger.log("DtkStatSdk---setUploadPolicy--url->" + url);
        // A null policy falls back to UPLOAD_POLICY_WHILE_INITIALIZE and ignores url. With a
        // policy set, a null or empty url keeps the current endpoint, e.g.
        // (UPLOAD_POLICY_WHILE_DESTROY, "") changes only the policy.
        if (policy == null) {
            uploadPolicy = UploadPolicy.UPLOAD_POLICY_WHILE_INITIALIZE;
        } else {
            uploadPolicy = policy;
            if (url != null && !url.equals("")) {
                StatUrlConfig.sendPointUrl = url;
            }
        }
    }

    /**
     * 应用启动数据统计
     */
    public static void recordAppStart() {
        if (StatConstants.ENABLED) {
            StatLogger.log("recordAppStart");
            StatController.getInstance(appContext).recordAppStart();
        }
    }

    /**
     * 应用启动
     */
    public static void start() {
        recordAppStart();
    }

    /**
     * 应用结束
     */
    public static void stop() {
        recordAppEnd();
    }

    /**
     * 应用销毁数据统计
     */
    public static void recordAppEnd() {
        if (StatConstants.ENABLED) {
            StatLogger.log("recordAppEnd");
            StatController.getInstance(appContext).recordAppEnd();
        }
    }

    /**
     * 点击数据统计，在工作线程中保存
     *
     * @param group：数据点所在的类别
     * @param action：事件
     */
    public static void recordEvent(final Context context, final String group, final String action) {
        if (StatConstants.ENABLED) {
            // The Thread is only used as a Runnable: workHandler.post runs its run() on the
            // TuiStat thread, and the Thread itself is never started.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    StatController.getInstance(appContext).recordEvent(context, group, action);
                }
            });
            workHandler.post(thread);
        }
    }

    /**
     * 携带自定义参数的点击数据统计，在工作线程中保存
     *
     * @param group:数据点所在的类别
     * @param action        事件
     * @param label         数据点的id
     * @param content       点击内容（可为空）
     * @param customData    用户自定义参数（可为空）
     */
    public static void recordCustomEvent(final Context context, final String group, final String action,
                                         final String label, final String content, final Properties customData) {
        if (StatConstants.ENABLED) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The arguments shift slots: action goes in as the controller's label, label
                    // as content, and content as id.
                    StatController.getInstance(appContext).recordCustomEvent(context, group, action,
                            label, content, customData);
                }
            });
            workHandler.post(thread);
        }
    }

    /**
     * 日志上传接口，SDK内部使用
     */
    protected static void uploadStatLogs() {
        if (StatConstants.ENABLED) {
            StatController.getInstance(appContext).uploadStatLogs();
        }
    }


}
