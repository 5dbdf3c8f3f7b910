/*
 * Keeps the last location fix in a static field and checks, before location-dependent work, that
 * location permission is held and a fix exists.
 */
package com.evravik.huoyuanbao.common;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

public class LocationHelper {
    private static AMapLocation mLocation;

    public static AMapLocation getLocation() {
        return mLocation;
    }

    public static void setLocation(AMapLocation location) {
        mLocation = location;
    }

    public static boolean isReady(Context context) {
        // Both coarse and fine permission must be granted. Each failing check toasts its own
        // reason and returns false, and the permission check runs first.
        if (!AndPermission.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ToastUtil.toast(context, "应用未获取定位权限，请打开定位权限");
            return false;
        }
        if (getLocation() == null) {
            ToastUtil.toast(context, "当前位置获取失败!\n1、请在系统设置中授予本APP位置信息权限\n2、请在通知栏或系统设置中检查定位服务是否开启\n3、请在附近空旷地带执行操作，避免定位信号异常");
            return false;
        }
        return true;
    }
}
