/*
 * Every public method goes through make. make drops calls that have no context or empty text and
 * builds the toast with the application context, so the toast holds no reference to the calling
 * screen. It shows the toast at once on the main thread, or posts it there through one shared
 * main-looper Handler.
 */
package com.evravik.huoyuanbao.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts for the screens. An empty message or a missing context shows nothing; calls from a
 * background thread are posted to the main thread.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        make(context, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showCenter(Context context, String msg) {
        make(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showBottom(Context context, String msg) {
        make(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    /**
     * A long toast, for messages with several lines.
     */
    public static void toast(Context context, String msg) {
        make(context, msg, Toast.LENGTH_LONG, -1);
    }

    private static void make(Context context, String msg, int duration, int gravity) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Falls back to the given context when getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, msg, duration);
                if (gravity != -1) {
                    // -1 keeps the platform's default position. BOTTOM is lifted 200 px off the
                    // edge, and CENTER gets no offset.
                    toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 200 : 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
