/*
 * openBaiDu, openGaode and openTecnet share one path. Each checks that its app is installed, or
 * shows a centred toast and returns. It then builds that app's own URI with the destination and
 * this app's package name. Finally open sends an ACTION_VIEW intent pinned to that package. Each
 * destination name is percent-encoded through encode. onGetDistance takes metres from getDistance
 * and formats them as a one-decimal kilometre string.
 */
package com.evravik.huoyuanbao.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

import java.util.Locale;

/**
 * Location service state, straight-line distances and navigation through the installed map apps.
 * Coordinates are the GCJ-02 ones the app gets from AMap.
 */
public class MapUtils {

    /**
     * These names serve both the install check and the intent's package, so each URI opens only in
     * its own app.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * Whether the system location service (GPS or network) is on.
     */
    public static boolean getLocationStatus(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider switched on counts; this reports the switch only, not whether the app
        // holds location permission.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Straight-line distance from loading to unloading point as HTML, e.g.
     * "全程约<font color='#FF5722'>12.3</font>公里". Missing coordinates give "全程约--公里".
     */
    public static String onGetDistance(double sendLat, double sendLng, double receiveLat, double receiveLng) {
        String km;
        // A point at exactly 0,0 counts as missing, so a real point at 0 latitude and 0 longitude
        // also shows "--".
        if ((sendLat == 0 && sendLng == 0) || (receiveLat == 0 && receiveLng == 0)) {
            km = "--";
        } else {
            // Metres become kilometres with one decimal, e.g. 12345 m gives "12.3"; Locale.CHINA
            // keeps "." as the decimal separator.
            km = String.format(Locale.CHINA, "%.1f", getDistance(sendLat, sendLng, receiveLat, receiveLng) / 1000);
        }
        return "全程约<font color='#FF5722'>" + km + "</font>公里";
    }

    /**
     * Great-circle distance in metres.
     */
    private static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // a and b are the latitude and longitude differences in radians.
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula: s is the central angle between the two points in radians.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // The angle is scaled by the Earth's equatorial radius in metres, e.g. 0.001 rad gives
        // about 6378 m.
        return s * 6378137.0;
    }

    public static void openBaiDu(Context context, double lat, double lng, String name) {
        if (!AppUtils.isAppInstalled(PN_BAIDU_MAP)) {
            ToastUtil.showCenter(context, "请先安装百度地图");
            return;
        }
        // coord_type=gcj02 tells Baidu the point is GCJ-02 and not in its own coordinates; lat and
        // lng use Java's default double text.
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + encode(name)
                + "&coord_type=gcj02&mode=driving&src=" + AppUtils.getAppPackageName();
        open(context, uri, PN_BAIDU_MAP);
    }

    public static void openGaode(Context context, double lat, double lng, String name) {
        if (!AppUtils.isAppInstalled(PN_GAODE_MAP)) {
            ToastUtil.showCenter(context, "请先安装高德地图");
            return;
        }
        // dlat and dlon carry the destination, and dname its encoded label.
        String uri = "amapuri://route/plan/?sourceApplication=" + AppUtils.getAppPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + encode(name) + "&dev=0&t=0";
        open(context, uri, PN_GAODE_MAP);
    }

    public static void openTecnet(Context context, double lat, double lng, String name) {
        if (!AppUtils.isAppInstalled(PN_TENCENT_MAP)) {
            ToastUtil.showCenter(context, "请先安装腾讯地图");
            return;
        }
        // Tencent takes the name in "to" and the point in "tocoord" as lat,lng.
        String uri = "qqmap://map/routeplan?type=drive&to=" + encode(name) + "&tocoord=" + lat + "," + lng
                + "&referer=" + AppUtils.getAppPackageName();
        open(context, uri, PN_TENCENT_MAP);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets this start from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only installation is checked beforehand; startActivity throws ActivityNotFoundException
        // if no activity in that package handles the URI.
        context.startActivity(intent);
    }

    private static String encode(String name) {
        // A null name becomes an empty parameter. Uri.encode percent-encodes Chinese and reserved
        // characters such as |, & and =.
        return Uri.encode(name == null ? "" : name);
    }
}
