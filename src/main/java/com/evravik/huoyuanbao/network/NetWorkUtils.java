/*
 * Maps a server result code to success: zero passes, and any other code fails, with the first
 * overload also toasting the server message or a fixed fallback text.
 */
package com.evravik.huoyuanbao.network;

import android.content.Context;

import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.ToastUtil;

public class NetWorkUtils {

    /**
     * 网络操作返回码
     */
    public static boolean responseCode(Context context, int code, String msg) {
        boolean isTrue;
        if (code == 0) {
            isTrue = true;
        } else {
            String message = "当前内容为空";
            // When DataUtil.checkNotNull rejects msg, the fallback text is shown instead.
            if (DataUtil.checkNotNull(msg)) message = msg;
            ToastUtil.show(context, message);
            isTrue = false;
        }
        return isTrue;
    }


    /**
     * 网络操作返回码
     */
    public static boolean responseCode(Context context, int code) {
        boolean isTrue;
        if (code == 0) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        return isTrue;
    }

}
