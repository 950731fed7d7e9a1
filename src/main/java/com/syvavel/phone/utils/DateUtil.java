/*
 * Converts between Date and text with SimpleDateFormat in the China locale, using a fresh
 * formatter per call so no formatter is shared between threads. The helpers below also compare
 * days, count the days in a month and format time spans.
 */
package com.syvavel.phone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss" unless a pattern is given.
 */
public class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parseDatetime(String str) {
        return str2Date(str, DEFAULT_PATTERN);
    }

    public static String formatDatetime(Date date) {
        return date2Str(date, DEFAULT_PATTERN);
    }

    public static String formatDatetime(Date date, String pattern) {
        return date2Str(date, pattern);
    }

    public static Date str2Date(String str) {
        return str2Date(str, DEFAULT_PATTERN);
    }

    /** An empty pattern means the default one; text that doesn't parse gives null. */
    public static Date str2Date(String str, String pattern) {
        // Null text gives null. The formatter is lenient, so "2024-13-01 00:00:00" rolls into
        // January of the next year.
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern.isEmpty() ? DEFAULT_PATTERN : pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Str(Date date) {
        return date2Str(date, DEFAULT_PATTERN);
    }

    public static String date2Str(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static boolean sameDay(Date a, Date b) {
        // Compares calendar days in the default time zone. Null becomes an empty string, so two
        // nulls match and a null never matches a date.
        return date2Str(a, "yyyyMMdd").equals(date2Str(b, "yyyyMMdd"));
    }

    /** Days in that month of that year, both given as numbers in text. */
    public static int calDaysInMonth(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar counts months from 0, hence the minus one: year "2024" and month "02" give 29.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** A span of milliseconds as hours, minutes and seconds: "HH:mm:ss". */
    public static String betweenHM(int ms) {
        // Example: 3,725,000 ms is 3725 s, shown as 01:02:05. Hours are not wrapped at 24, and a
        // negative span shows 00:00:00.
        int seconds = Math.max(0, ms / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
