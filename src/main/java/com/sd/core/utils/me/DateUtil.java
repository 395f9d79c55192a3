package com.sd.core.utils.me;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates to and from text.
 */
public class DateUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTime(long time) {
        return longToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The date "yyyy-MM-dd" that many days before time; a negative count is later.
     */
    public static String getTime(long time, long days) {
        return longToString(time - days * DAY, "yyyy-MM-dd");
    }

    public static long stringToLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    public static String longToString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
