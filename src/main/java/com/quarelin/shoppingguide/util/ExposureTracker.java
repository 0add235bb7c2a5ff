/*
 * Records exposure statistics through StatSdk under the "exposure" action. List exposure is
 * throttled per RecyclerView by how far the last visible item has moved since that list's last
 * report. Page exposure is recorded once for each distinct combination of index, page type and
 * route, held in a static set for the life of the process.
 */
package com.quarelin.shoppingguide.util;

import android.support.v7.widget.RecyclerView;

import com.lordatix.lib_stat.core.StatSdk;
import com.quarelin.shoppingguide.GuideApplication;

import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 曝光统计：列表每多露出 triggerSize 条记一次，页面每个路由记一次
 */
public class ExposureTracker {

    private static final String ACTION_EXPOSURE = "exposure";
    /**
     * Weak keys let the entry for a RecyclerView go away once nothing else holds that list.
     */
    private static final Map<RecyclerView, Integer> listPositions = new WeakHashMap<>();
    private static final Set<String> pages = new HashSet<>();

    public static void reportListExposure(int lastVisibleItem, String loadedCount, int triggerSize, String pageId,
                                          String pageName, String module, String route, RecyclerView recyclerView) {
        Integer reported = listPositions.get(recyclerView);
        // The first call for a list always reports. Example: with triggerSize 10 and a last report
        // at 5, item 14 is skipped (14 - 5 = 9 < 10), and item 15 reports and stores 15. Scrolling
        // back up gives a negative difference, which is also skipped.
        if (reported != null && lastVisibleItem - reported < triggerSize) {
            return;
        }
        listPositions.put(recyclerView, lastVisibleItem);
        Properties p = new Properties();
        p.put("page_id", pageId);
        p.put("position", lastVisibleItem + "");
        p.put("loaded", loadedCount);
        StatSdk.recordCustomEvent(recyclerView.getContext(), route, ACTION_EXPOSURE, pageName, module, p);
    }

    public static void reportPageExposure(int index, String pageType, String route) {
        // add returns false for a key already seen, so repeats are dropped; the set is not cleared
        // anywhere here.
        if (pages.add(index + "/" + pageType + "/" + route)) {
            StatSdk.recordCustomEvent(GuideApplication.getContext(), route, ACTION_EXPOSURE, pageType, index + "", null);
        }
    }
}
