/*
 * Holds the fixed values of the statistics module: version numbers, channel names, and event
 * action and point type strings. It also holds two mutable switches that other classes read at run
 * time.
 */
package com.lordatix.lib_stat.config;

/**
 * 配置常量
 */
public class StatConstants {

    /**
     * 版本号
     */
    public static final int CONFIG_VERSION = 1;

    /**
     * SDK版本
     */
    public static final String SDK_VERSION = "1.0.3";

    /**
     * Retry ceiling of 3, the same count as StatUrlConfig.MAX_RETRY_COUNT.
     */
    public static final int RETRY_LIMIT = 3;

    public static final String DEFAULT_EMPTY = "";

    public static final String CHANNEL_ANDROID = "app-android";

    public static final String CHANNEL_LJXH = "app-android-ljxh";

    public static final String CHANNEL_DL_0 = "app-android-dl-0";

    public static final String CHANNEL_DL_1 = "app-android-dl-1";

    //设备status
    public static final String ACTION_LAUNCH = "launch";
    /**
     * Action names for device status events, alongside ACTION_LAUNCH above.
     */
    public static final String ACTION_INSTALL = "install";

    public static final String ACTION_CLICK = "click";

    /**
     * 打点类型
     */

    public static final String TYPE_APP_ACTION = "app_action";

    public static final String TYPE_APP_PAGE_ACTION = "app_page_action";

    public static final String TYPE_APP_CLICK_ACTION = "app_click_action";

    public static final String TYPE_APP_MODULE_SHOW_ACTION = "app_module_show_action";

    public static final String TYPE_HOME_CAT = "home_cat";

    public static final String TYPE_HOME_MODULE = "home_module";

    public static final String TYPE_HOME_SUB_CAT = "home_sub_cat";

    public static final String TYPE_SUPER_CAT = "super_cat";

    public static final String TYPE_MRBJ_CAT = "mrbj_cat";

    public static final String TYPE_DDQ_CAT = "ddq_cat";

    public static final String TYPE_NINE_NAV = "nine_nav";

    public static final String TYPE_NINE_CAT = "nine_cat";

    public static final String TYPE_NINE_REC = "nine_rec";

    public static final String TYPE_PAGE_VIEW = "page_view";

    public static final String TYPE_EXCEPTION = "exception";


    /**
     * 是否启用
     */
    public static boolean ENABLED = true;

    /**
     * Set from the debugLog argument of StatSdk.init. ENABLED above is checked by each StatSdk
     * recording call before any work is queued.
     */
    public static boolean DEBUG_LOG = false;


    /**
     * The private constructor blocks instantiation, since the class only carries static members.
     */
    private StatConstants() {
    }
}
