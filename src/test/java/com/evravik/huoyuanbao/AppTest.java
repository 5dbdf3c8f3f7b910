package com.evravik.huoyuanbao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.standin.Backend;
import com.evravik.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Base of the app's tests: the backend stand-in (started once, back to its seed before each test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(Store.seeded());
        }
    }

    @Before
    public void resetBackend() throws Exception {
        backend.store.reset();
        // ButterKnife's click listeners share one static flag that a main-looper task sets back after each
        // click; a looper reset between tests can drop that task, and later clicks would be ignored.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // utilcode's SPUtils keeps its SharedPreferences across tests: each test starts logged out
        UserInfoManager.getInstance().logout();
    }

    /** Lets the screens' HTTP calls come back and their callbacks run, chained calls included. */
    protected static void settle() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** The test's requests end before the next test resets the stand-in (a late call would carry a dropped
     *  token, get 401 and log the next test out). */
    @After
    public void finishRequests() {
        settle();
    }

    /** Logs the seed's driver (10001, 张三) in as LoginActivity does after a good answer, with a token the
     *  stand-in issued, and grants the permissions the app asks for. */
    protected static void loggedIn() {
        com.google.gson.JsonObject driver = backend.store.find("drivers", "id", "10001");
        UserInfoManager u = UserInfoManager.getInstance();
        u.put(UserInfoManager.ACCESS_TOKEN, backend.store.issueToken(driver));
        u.put(UserInfoManager.TOKEN_TYPE, "bearer");
        u.put(UserInfoManager.USER_ID, "10001");
        u.put(UserInfoManager.REAL_NAME, Store.text(driver, "driverName"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds: HTTP answers arrive
     *  from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last range of rows the list's adapter announces as added from now on: {start, count}. */
    protected static int[] insertedRows(RecyclerView rv) {
        int[] inserted = new int[2];
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        return inserted;
    }

    /** The activity the app started last (from the given one), or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text on screen under the view, one per line (for messages and for the start command). */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
