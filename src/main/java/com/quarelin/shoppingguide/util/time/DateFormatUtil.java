/*
 * Formats a millisecond timestamp as its month or its day of month, without a leading zero, in the
 * default time zone.
 */
package com.quarelin.shoppingguide.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）取月、日
 */
public class DateFormatUtil {

    public static String getMonth(long millis) {
        return new SimpleDateFormat("M", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The pattern "d" gives "5", not "05", for the fifth, and "M" gives "3" for March.
     */
    public static String getDay(long millis) {
        return new SimpleDateFormat("d", Locale.CHINA).format(new Date(millis));
    }
}
