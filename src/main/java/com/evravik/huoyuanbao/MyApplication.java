/*
 * Starts process-wide services when the app process is created and keeps shared lookup data in
 * static fields. onCreate installs a global RxJava error handler, then issues up to four
 * dictionary requests. Their asynchronous callbacks fill the vehicle-type, complaint-type and
 * complaint-target maps and the unit list, so readers may see them empty until the responses
 * arrive. Analytics, location and crash-reporting libraries start only through startThirdparty.
 * startAlarm and exitApp start and stop the periodic LocationService.
 */
package com.evravik.huoyuanbao;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ObjectUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.service.location.LocationService;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.bean.ComPlaintBean;
import com.evravik.huoyuanbao.util.SPUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    public final static int REQUEST_IMAGE = 1000;

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;
    /**
     * Replaced wholesale by getUnitList's response, including a null data list.
     */
    private static List<NetCarSort.DataDTO> mUnitList;

    /**
     * Activities registered through addActivity stay referenced here until removeActivity is
     * called with the same instance.
     */
    private static ArrayList<Activity> list = new ArrayList<>();

    /**
     * Maps a dictionary key to its display value; static and shared by the whole process.
     */
    public static final Map<String, String> mCarType = new HashMap<>();
    public static final Map<String, String> complaintType = new HashMap<>();
    public static final Map<String, String> complaintTargetType = new HashMap<>();


    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);

        instance = this;

        // Handles errors RxJava cannot deliver to a subscriber, so they don't reach the thread's
        // uncaught-exception handler. It prints the stack trace, then toasts the cause's message
        // when there is a cause, else the throwable's own message.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
                ToastUtil.showCenter(MyApplication.this, cause.getMessage());
            }
        });

        // Each map is fetched only while empty; a request that never succeeds or returns no data
        // leaves it empty until one of these getters is called again.
        if (mCarType.isEmpty()) {
            getCarType();
        }
        if (complaintType.isEmpty()){
            getTypeList();
        }
        if (complaintTargetType.isEmpty()){
            getObjTypeList();
        }
        // The unit list has no emptiness check and is requested on every onCreate.
        getUnitList();

        // third-party SDKs start only once the welcome flag has been set
        if ((int) SPUtils.get(this, "tagkey_welcome", 0) != 0) {
            startThirdparty();
        }

    }

    public void startThirdparty() {
        LocationOpenApi.init(this);
        StatService.setAuthorizedState(this, true);
        StatService.autoTrace(this);
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
    }


    public static List<NetCarSort.DataDTO> getmUnitList() {
        return mUnitList;
    }

    public static void setmUnitList(List<NetCarSort.DataDTO> mUnitList) {
        MyApplication.mUnitList = mUnitList;
    }

    public void addActivity(Activity activity) {
        list.add(activity);
    }

    public void removeActivity(Activity activity) {
        list.remove(activity);
    }


    public void getCarType() {
        OkGo.<NetCarSort>get("http://freight.example/api/system/dict-biz/dictionary")
                .params("code", "vehicle_type")
                .execute(new DialogJsonCallBack<NetCarSort>(MyApplication.this) {
                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        // An empty or null list returns early, keeping the previous entries rather
                        // than clearing them.
                        List<NetCarSort.DataDTO> data = response.body().getData();
                        if (ObjectUtils.isEmpty(data)) {
                            return;
                        }
                        mCarType.clear();

                        // Duplicate keys keep the last value in response order.
                        for (NetCarSort.DataDTO d : data) {
                            mCarType.put(d.getDictKey(), d.getDictValue());
                        }

                    }
                });
    }

    public void getUnitList() {
        OkGo.<NetCarSort>get("http://freight.example/api/system/dict-biz/dictionary")
                .params("code", "product_unit")
                .execute(new JsonCallback<NetCarSort>() {
                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        // No empty check here, so a null or empty list in the body overwrites a
                        // previously loaded one.
                        mUnitList = response.body().getData();
                    }
                });
    }

    public void getTypeList() {
        OkGo.<ComPlaintBean>get("http://freight.example/api/system/dict-biz/dictionary")
                .params("code","complaint_type")
                .execute(new JsonCallback<ComPlaintBean>() {
                    @Override
                    public void onSuccess(Response<ComPlaintBean> response) {
                        List<ComPlaintBean.DataBean> data = response.body().getData();
                        if (ObjectUtils.isEmpty(data)){
                            return;
                        }
                        // Cleared only after the data is known to be non-empty, so an empty
                        // response never wipes the old types.
                        complaintType.clear();

                        for (ComPlaintBean.DataBean bean : data){
                            complaintType.put(bean.getDictKey(),bean.getDictValue());
                        }

                    }
                });
    }
    public void getObjTypeList() {
        OkGo.<ComPlaintBean>get("http://freight.example/api/system/dict-biz/dictionary")
                .params("code","complaint_target")
                .execute(new JsonCallback<ComPlaintBean>() {
                    @Override
                    public void onSuccess(Response<ComPlaintBean> response) {
                        List<ComPlaintBean.DataBean> data = response.body().getData();
                        if (ObjectUtils.isEmpty(data)){
                            return;
                        }
                        complaintTargetType.clear();

                        for (ComPlaintBean.DataBean bean : data){
                            complaintTargetType.put(bean.getDictKey(),bean.getDictValue());
                        }

                    }
                });
    }

    public void startAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, LocationService.class);
        // Request code 0 and the same intent make this PendingIntent match the one from any
        // earlier call, so cancel removes a previously scheduled alarm before the new one is set.
        PendingIntent pi = PendingIntent.getService(this, 0, intent, 0);
        am.cancel(pi);
        startService(intent);
        // Repeats every 10 * 60 * 1000 = 600,000 ms, i.e. ten minutes, with the first trigger at
        // the current time; RTC_WAKEUP wakes the device for each one.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 10 * 60 * 1000, pi);
    }

    /**
     * Stops the location service, removes every task of this app from the recents list, then ends
     * the process with System.exit, so code after a call to exitApp never runs.
     */
    public void exitApp() {
        stopService(new Intent(this, LocationService.class));

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> taskList = am.getAppTasks();
        for (ActivityManager.AppTask task : taskList) {
            task.finishAndRemoveTask();
        }
        System.exit(0);
    }

}
