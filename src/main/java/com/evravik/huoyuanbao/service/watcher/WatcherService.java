/*
 * Keeps a static registry of the waybills whose track reporting is running, changed only by the
 * success callbacks of LocationOpenApi. The service subscribes to EventBus only while it is alive,
 * so a WatchEvent posted before onCreate or after onDestroy is not handled here. Because the map
 * is static, it survives a recreated service instance within the same process.
 */
package com.evravik.huoyuanbao.service.watcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.evravik.huoyuanbao.event.WatchEvent;
import com.evravik.huoyuanbao.util.LogUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单轨迹上报：收到 WatchEvent 后用 LocationOpenApi 开始（装货）或结束（卸货）该运单的上报，
 * "clear"（退出登录）结束所有正在上报的运单。LocationService 每次定位都会启动本服务。
 */
public class WatcherService extends Service {

    private static final String TAG = "WatcherService";
    /**
     * 正在上报的运单，键为运单号/分单号。
     */
    private static final Map<String, ShippingNoteInfo> RUNNING = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read, so a null intent on restart changes nothing.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEvent(WatchEvent event) {
        String type = event.getType();
        // start and stop need an info, otherwise the event is ignored, as is any other type.
        if ("start".equals(type) && event.getInfo() != null) {
            LocationOpenApi.start(this, new ShippingNoteInfo[]{event.getInfo()}, new ResultListener(true));
        } else if ("stop".equals(type) && event.getInfo() != null) {
            LocationOpenApi.stop(this, new ShippingNoteInfo[]{event.getInfo()}, new ResultListener(false));
        } else if ("clear".equals(type) && !RUNNING.isEmpty()) {
            // Runs only when the registry is non-empty. The values are copied into an array first,
            // so removals made in onSuccess do not alter what is passed.
            LocationOpenApi.stop(this, RUNNING.values().toArray(new ShippingNoteInfo[0]), new ResultListener(false));
        }
    }

    /**
     * Registry key: for example, shipping note "A1" with serial "2" gives "A1/2", so a start and a
     * stop of the same note and serial hit the same entry.
     */
    private static String key(ShippingNoteInfo info) {
        return info.getShippingNoteNumber() + "/" + info.getSerialNumber();
    }

    private static class ResultListener implements OnResultListener {
        private final boolean start;

        ResultListener(boolean start) {
            this.start = start;
        }

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            // Only the entries reported back change the registry. onFailure leaves it as it was,
            // so a failed stop keeps the waybill listed for the next clear.
            for (ShippingNoteInfo info : list) {
                LogUtils.i(TAG, (start ? "start " : "stop ") + key(info));
                if (start) {
                    RUNNING.put(key(info), info);
                } else {
                    RUNNING.remove(key(info));
                }
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            LogUtils.i(TAG, (start ? "start " : "stop ") + errorCode + " " + errorMsg);
        }
    }
}
