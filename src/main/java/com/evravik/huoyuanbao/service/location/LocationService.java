/*
 * Keeps continuous high-accuracy AMap location tracking running inside a foreground service.
 * onCreate takes a wake lock, ensures the notification channel exists, posts the ongoing
 * notification through startForeground and then starts the location client. Each successful fix is
 * stored in LocationHelper, posted as a sticky PositionEvent on the default EventBus, and used to
 * start WatcherService. mWakeLock is shared by the acquire and release helpers, and onDestroy
 * stops the client before releasing the lock.
 */
package com.evravik.huoyuanbao.service.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.PositionEvent;
import com.evravik.huoyuanbao.service.watcher.WatcherService;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service {
    private static final String TAG ="LocationService" ;
    AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    public static final String CHANNEL_ID = "com.evravik.huoyuanbao.LocationService";
    public static final String CHANNEL_NAME = "示例物流位置服务";
    NotificationCompat.Builder mBuilder;
    Notification notification;
    NotificationManager notificationManager;
    EventBus eventBus;

    public LocationService() {
    }
    /**
     * Null means no lock is held, which is how acquireWakeLock avoids creating a second lock and
     * how releaseWakeLock avoids a double release.
     */
    PowerManager.WakeLock mWakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be used through start calls.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        acquireWakeLock();
        // On Android O and later the channel must exist before a notification built with
        // CHANNEL_ID is posted.
        registerNotificationChannel();
        eventBus=EventBus.getDefault();
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo_v3))
                .setContentTitle("示例物流司机端服务正在运行...")
                .setSmallIcon(R.mipmap.ic_logo_v3)
                .setContentText("如有正在进行的运单建议不要关闭应用，否则可能会导致运单状态异常。")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);
        // Below API 24 the title becomes the app name instead of the running message.
        if(Build.VERSION.SDK_INT < 24){
            mBuilder.setContentTitle(this.getResources().getString(R.string.app_name));
        }
        notification = mBuilder.build();
        // The notification with id 2421 is shown and the service becomes foreground before
        // getPosition runs, so tracking starts only after that.
        startForeground(2421, notification);
        getPosition();

    }

    /**
     * 初始化高德定位SDK接收器
     */
    public void getPosition(){
        //定位初始化
        try {
            // Privacy consent is recorded before the client is constructed, then recorded again
            // after construction.
            AMapLocationClient.updatePrivacyShow(getBaseContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getBaseContext(),true);

            mLocationClient = new AMapLocationClient(getApplicationContext());

            //隐私合规接口
            AMapLocationClient.updatePrivacyShow(getBaseContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getBaseContext(),true);

            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);

            //持续定位，不只定位一次
            mLocationOption.setOnceLocation(false);
            // With an interval of 5000 and single-shot modes off, fixes arrive roughly every five
            // seconds until stopLocation is called.
            mLocationOption.setOnceLocationLatest(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //注册定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A failure here is only printed, which can leave mLocationClient null; onDestroy
            // checks for that.
            e.printStackTrace();
        }
    }

    /**
     * 位置变化监听
     */
    public AMapLocationListener mLocationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                Log.i(TAG, "amapLocation is null!");
                return;
            }
            if (amapLocation != null) {
                // Only LOCATION_SUCCESS fixes are stored and published; any other result is just
                // logged with its error code.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    Log.d(TAG, "onLocationChanged: "+amapLocation.getLatitude()+","+amapLocation.getLongitude());
                    LocationHelper.setLocation(amapLocation);
                    // A sticky post lets subscribers that register later still receive the most
                    // recent position.
                    eventBus.postSticky(new PositionEvent(amapLocation.getLatitude(),amapLocation.getLongitude(),amapLocation.getAddress()));
                    // This call does nothing while the lock is held, so the lock is only
                    // re-created if it was released.
                    acquireWakeLock();
                    Intent otherService = new Intent(getApplicationContext(), WatcherService.class);
                    // Starting an already running service only delivers another start request, so
                    // this runs on every successful fix without creating duplicates.
                    startService(otherService);
                } else {
                    Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
                }
            }
        }
    };

    private void registerNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
            // The channel is created only once; if it already exists, its current settings are
            // kept.
            if (channel == null) {
                channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                //闪光灯
                channel.enableLights(false);
                //闪关灯的灯光颜色
                channel.setLightColor(Color.RED);
                //锁屏的可见性
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                //桌面Launcher的消息角标
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
    //获取唤醒锁
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
            // A dim-screen lock with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired;
            // acquire has no timeout, so the lock lasts until releaseWakeLock.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // The lock is released only after location updates are stopped, so no fix can arrive and
        // re-acquire it.
        releaseWakeLock();
        super.onDestroy();
    }

    private void releaseWakeLock() {
        if (null != mWakeLock) {
            mWakeLock.release();
            // Resetting to null lets a later acquireWakeLock create a fresh lock.
            mWakeLock = null;
        }
    }
}
