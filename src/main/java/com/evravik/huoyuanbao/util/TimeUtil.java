package com.evravik.huoyuanbao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /**
     * Shortens a server time "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm"; other text comes back
     * unchanged.
     */
    public static String timeFormat(String time) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
