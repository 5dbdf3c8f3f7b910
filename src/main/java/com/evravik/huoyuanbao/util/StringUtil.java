package com.evravik.huoyuanbao.util;

import com.blankj.utilcode.util.ObjectUtils;

public class StringUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * true for null, an empty string, collection, map or array.
     */
    public static boolean isEmpty(Object object) {
        return ObjectUtils.isEmpty(object);
    }

    /**
     * An 18-character resident ID number: 17 digits, a valid birth date, and the ISO 7064 check
     * character (digit or X) at the end.
     */
    public static boolean isLegalId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * The last six characters of an ID number (the whole string when shorter).
     */
    public static String onGetId(String id) {
        if (id == null) {
            return "";
        }
        return id.length() > 6 ? id.substring(id.length() - 6) : id;
    }
}
