// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib.LocationOpenApi),
// which reports a driver's trip for each shipping note (waybill) to the platform. This stand-in
// reports nowhere: init records its context; start / stop check their arguments and answer the
// listener on the main thread, onSuccess with the notes, or onFailure with a code and a message.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationOpenApi {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts reporting the given shipping notes. */
    public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        answer(infos, listener, true);
    }

    /** Stops reporting the given shipping notes. */
    public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        answer(infos, listener, false);
    }

    private static void answer(ShippingNoteInfo[] infos, final OnResultListener listener, boolean start) {
        final String code;
        final String message;
        if (sContext == null) {
            code = "100001";
            message = "SDK未初始化";
        } else if (infos == null || infos.length == 0) {
            code = "100002";
            message = "运单信息为空";
        } else {
            String missing = null;
            for (ShippingNoteInfo info : infos) {
                if (info == null || TextUtils.isEmpty(info.getShippingNoteNumber()) || TextUtils.isEmpty(info.getSerialNumber())) {
                    missing = "运单号或分单号为空";
                } else if (start && (TextUtils.isEmpty(info.getStartCountrySubdivisionCode())
                        || TextUtils.isEmpty(info.getEndCountrySubdivisionCode()))) {
                    missing = "起讫地区划代码为空";
                }
            }
            code = missing == null ? null : "100003";
            message = missing;
        }
        if (listener == null) return;
        final List<ShippingNoteInfo> list = infos == null ? new ArrayList<ShippingNoteInfo>() : Arrays.asList(infos);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) listener.onSuccess(list);
            else listener.onFailure(code, message);
        });
    }
}
