package com.evravik.huoyuanbao.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * A number as text with two decimals, e.g. "350" -> "350.00", "12.345" -> "12.35". Empty
     * input gives "", text that is no number comes back unchanged.
     */
    public static String onSetDouble(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
