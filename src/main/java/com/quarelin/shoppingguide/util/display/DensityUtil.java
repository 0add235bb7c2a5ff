/*
 * Converts dp to pixels and reads the screen width and status bar height from the system display
 * metrics, so no Context is needed.
 */
package com.quarelin.shoppingguide.util.display;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算
 */
public class DensityUtil {

    public static int dpToPx(double dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform has no status_bar_height resource.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
