/*
 * Parses full timestamps and formats dates back as day-only text.
 */
package com.lordatix.lib_base.utinity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期：解析 yyyy-MM-dd HH:mm:ss，显示 yyyy-MM-dd
 */
public class DateUtil {

    public static Date parseDate(String text) throws ParseException {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads;
        // text that does not match the pattern throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
