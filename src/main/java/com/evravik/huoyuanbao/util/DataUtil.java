package com.evravik.huoyuanbao.util;

import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * false for null, an empty string, collection, map or array.
     */
    public static boolean checkNotNull(Object object) {
        return ObjectUtils.isNotEmpty(object);
    }

    /**
     * true when a second click comes within one second of the last accepted one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether the vehicle type pulls a trailer, so trailer plate and papers are needed: tractor
     * types (牵引车), whose national type codes start with "Q".
     */
    public static boolean checkIfGua(String vehicleType) {
        if (ObjectUtils.isEmpty(vehicleType)) {
            return false;
        }
        if (vehicleType.toUpperCase(Locale.ROOT).startsWith("Q")) {
            return true;
        }
        String name = MyApplication.mCarType.get(vehicleType);
        return name != null && name.contains("牵引");
    }

    public static String getTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
