package com.hzy.meigayu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm" strings or Unix seconds.
 */
public class TimeUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** "yyyy-MM-dd HH:mm" to epoch millis; 0 when it cannot be read. */
    public static long toMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Unix seconds as text, formatted with pattern (null: "yyyy-MM-dd HH:mm:ss"). */
    public static String formatDate(String seconds, String pattern) {
        long millis;
        try {
            millis = Long.parseLong(seconds.trim()) * 1000;
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(String seconds, String pattern) {
        return formatDate(seconds, pattern);
    }

    /** Delivery goes out the next day: tomorrow as "yyyy-MM-dd". */
    public static String getDefaultDeliverDay() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
