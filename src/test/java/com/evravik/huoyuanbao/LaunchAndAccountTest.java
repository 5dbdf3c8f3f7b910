/*
 * Exercises launch and account flows: the splash consent and guide, routing on later launches,
 * login, registration with the plate keyboard, permissions, password reset by SMS, customer
 * service contacts, and logout. Helpers wrap the interactions. login fills the form and taps
 * through tap, which idles the main looper so debounced clicks run. started looks for
 * application-level starts before activity-level ones. commit sleeps one real second so the
 * register screen's double-click guard lets the tap through. After each flow the tests check
 * backend.store for the writes it made, such as drivers, vehicles, SMS codes and passwords.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.evravik.huoyuanbao.global.LoginInfoManager;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.service.location.LocationService;
import com.evravik.huoyuanbao.ui.login.LoginActivity;
import com.evravik.huoyuanbao.ui.login.PermissionActivity;
import com.evravik.huoyuanbao.ui.login.RegisterActivity;
import com.evravik.huoyuanbao.ui.login.SplashActivity;
import com.evravik.huoyuanbao.ui.service.LinkServiceActivity;
import com.evravik.huoyuanbao.util.SPUtils;
import com.evravik.standin.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** Launch and account. */
public class LaunchAndAccountTest extends AppTest {

    @Test
    public void firstLaunchConsentGuideThenLogin() {
        // Nothing under SplashActivity.tagKey is set here, so the splash treats this as a first
        // launch and shows the consent dialog.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = c.get();
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        String shown = texts(consent.getWindow().getDecorView());
        assertTrue(shown, shown.contains("同意"));

        consent.findViewById(R.id.tv_privacy).performClick();
        // The privacy link opens a web screen while the consent dialog stays up.
        Intent privacy = nextStarted(splash);
        assertTrue(privacy.getComponent().getClassName().endsWith("WebViewActivity"));

        consent.findViewById(R.id.tv_ok).performClick();
        // Agreeing stores 1 under SplashActivity.tagKey. laterLaunchRoutesAfterOneSecond sets that
        // same value to skip consent and the guide.
        assertEquals(1, (int) (Integer) SPUtils.get(splash, SplashActivity.tagKey, 0));
        ViewPager pager = splash.findViewById(R.id.vp_welcome);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());

        // Jumps straight to the last of the three guide pages, without animation.
        pager.setCurrentItem(2, false);
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The national id of driver 10001 in backend.store. Its last six digits, 074514, reappear in
     * the reset password checked in resetForgottenPasswordBySms.
     */
    private static final String ID = "110101199003074514";
    private static final String PASSWORD = "Abc12345!";

    @Test
    public void laterLaunchRoutesAfterOneSecond() {
        // With consent recorded, the route depends on session state. No token leads to login, and
        // a token alone leads to the permission screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), SplashActivity.tagKey, 1);
        assertEquals(LoginActivity.class.getName(), routeOfSplash());
        UserInfoManager.getInstance().put(UserInfoManager.ACCESS_TOKEN, "t");
        UserInfoManager.getInstance().put(UserInfoManager.TOKEN_TYPE, "bearer");
        assertEquals(PermissionActivity.class.getName(), routeOfSplash());
        loggedIn();
        // Clearing the car type map first means the wait below can only pass if routing to the
        // main screen reloads it.
        MyApplication.mCarType.clear();
        assertEquals(MainActivity.class.getName(), routeOfSplash());
        waitFor(() -> "重型普通货车".equals(MyApplication.mCarType.get("H01")));
    }

    @Test
    public void splashOnTopOfAnExistingTaskOnlyFinishes() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class);
        // Must be set before setup so that the activity is not the task root while onCreate runs.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        assertTrue(c.get().isFinishing());
    }

    /** The screen a later launch's splash opens once its 1 s are up (none before). */
    private static String routeOfSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A later launch must not show the consent dialog.
        assertFalse(latestDialog() != null && latestDialog().isShowing());
        // The route must not have started after 900 ms, and must have started by 1000 ms, which
        // pins the delay to one second.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return started(splash).getComponent().getClassName();
    }

    /** The activity started last, from the activity or (utilcode's ActivityUtils) from the app. */
    private static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees a different
        // start. The application is checked first because some screens start activities through
        // it.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i != null ? i : nextStarted(from);
    }

    @Test
    public void loginWithIdAndPasswordIsRememberedAndPrefilled() {
        loggedIn();
        // The session is logged out while the state prepared by loggedIn remains, so the login
        // screen starts from the logged-out state.
        UserInfoManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, ID, PASSWORD, true);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("10001", UserInfoManager.getInstance().get(UserInfoManager.USER_ID));
        assertEquals("张三", UserInfoManager.getInstance().get(UserInfoManager.REAL_NAME));
        // The id is remembered apart from the session, which is why the second login screen below
        // can prefill it after logout.
        assertEquals(ID, LoginInfoManager.getInstance().getUserName());
        UserInfoManager.getInstance().logout();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ID, ((EditText) again.findViewById(R.id.editTextTextPersonName)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.editTextTextPassword)).getText().toString());
        // The id, the password and the agreement box all come back on a fresh login screen.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_agree)).isChecked());
    }

    @Test
    public void loginBelowAndroid10NeedsNoBackgroundLocation() {
        // Location, storage and camera permissions are granted up front, so login does not stop to
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 9, which has no background location permission, only around
        // the login tap. The finally block restores the real value so later tests are not
        // affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            login(login, ID, PASSWORD, true);
            waitFor(login::isFinishing);
            assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void login(Activity login, String id, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.editTextTextPersonName)).setText(id);
        ((EditText) login.findViewById(R.id.editTextTextPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(agree);
        // tap is needed because the login button's click is debounced through the main looper.
        tap(login.findViewById(R.id.btn_login));
    }

    /** A click through a ButterKnife binder, whose debouncing waits for the main looper to run. */
    private static void tap(View v) {
        v.performClick();
        // Runs the posted click work; a plain performClick would leave it queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginWrongPasswordEmptyFieldsOrNoConsentIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first three refusals are checked right away because they happen before any request.
        // The wrong password needs the server's answer, so it is awaited.
        login(login, "", PASSWORD, true);
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        login(login, ID, "", true);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        login(login, ID, PASSWORD, false);
        assertEquals("需要您同意协议！", ShadowToast.getTextOfLatestToast());
        login(login, ID, "Abc12345?", true);
        waitFor(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves no session behind.
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void registerWithPlateKeyboardAndPasswordDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, started(login)).setup().get();
        EditText plate = reg.findViewById(R.id.et_car_code);
        // A touch on the plate field shows the app's plate keyboard, which the key presses below
        // go through.
        plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        KeyboardView keyboard = reg.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        for (String key : new String[] {"京", "B", "5", "4", "3", "2", "1"}) press(keyboard, key);
        assertEquals("京B54321", plate.getText().toString());

        // The password dialog is expected to contain 121230, the last six digits of the id
        // entered.
        Dialog pwd = commit(reg, "110105199512121230");
        assertTrue(texts(pwd.getWindow().getDecorView()).contains("121230"));
        // "abc12345" has no symbol, so the password rule is shown and registration does not
        // proceed.
        enterPassword(pwd, "abc12345");
        waitFor(() -> "密码不能小于8位大于16位且必须包含数字字母符号".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword(pwd, "Lisi@2025");
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject d = backend.store.find("drivers", "idcard", "110105199512121230");
        assertEquals("李四", Store.text(d, "driverName"));
        // The vehicle is linked to the new driver through driverId, and it carries the plate typed
        // on the keyboard.
        assertEquals("京B54321", Store.text(backend.store.find("vehicles", "driverId", Store.text(d, "id")), "vehicleNumber"));

        // Logging in with the new credentials proves that the stored password matches the one
        // entered.
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "110105199512121230", "Lisi@2025", true);
        waitFor(() -> UserInfoManager.getInstance().isLogin());
    }

    /** Fills the form and taps commit, past its one-second guard against double clicks (on the wall
     *  clock); returns the dialog then showing. */
    private static Dialog commit(Activity reg, String id) {
        ((EditText) reg.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) reg.findViewById(R.id.et_card_id)).setText(id);
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13900139000");
        try {
            // The guard follows the wall clock, so idling Robolectric's looper would not get past
            // it. An interrupt fails the test instead of letting it continue early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        reg.findViewById(R.id.btn_commit).performClick();
        // Returns whatever dialog is latest. When validation refuses the form, no dialog opens and
        // this is null, as registerRefusesBadIdNumberAndRepeatedId asserts.
        return latestDialog();
    }

    private static void enterPassword(Dialog pwd, String password) {
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) pwd.findViewById(R.id.et_pwd_again)).setText(password);
        pwd.findViewById(R.id.tv_pwd_commit).performClick();
    }

    /** Presses the plate keyboard's key with the label, as a tap on it does. */
    private static void press(KeyboardView view, String label) throws Exception {
        // getOnKeyboardActionListener is not public in KeyboardView, so it is called through
        // reflection.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (Keyboard.Key k : view.getKeyboard().getKeys()) {
            // String.valueOf turns a key with no label into "null", so such keys never match a
            // real label.
            if (label.equals(String.valueOf(k.label))) {
                ((KeyboardView.OnKeyboardActionListener) listener.invoke(view)).onKey(k.codes[0], k.codes);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void registerRefusesBadIdNumberAndRepeatedId() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.et_car_code)).setText("京B54321");
        // This id differs from a valid one only in its last digit, so it is refused on the device
        // and no dialog appears.
        assertNull(commit(reg, "110105199512121231"));
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());

        // Reuses the id of driver 10001. The server refuses it, and the store still holds exactly
        // one driver with that id.
        enterPassword(commit(reg, ID), "Lisi@2025");
        waitFor(() -> "该身份证号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store.where("drivers", o -> ID.equals(Store.text(o, "idcard"))).size());
    }

    @Test
    public void grantPermissionsThenMainScreenAndLocationReporting() {
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The permission screen lists location access.
        assertEquals(View.VISIBLE, perm.findViewById(R.id.ll_location).getVisibility());
        loggedIn();
        // Granting starts both the main screen and LocationService.
        perm.findViewById(R.id.tv_grant).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(perm).getComponent().getClassName());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        assertEquals("授权获取成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetForgottenPasswordBySms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget_password));
        // The forgotten-password link opens the customer service screen with its reset panel
        // visible.
        LinkServiceActivity link = Robolectric.buildActivity(LinkServiceActivity.class, nextStarted(login)).setup().get();
        assertEquals(View.VISIBLE, link.findViewById(R.id.ll_reset_pass_content).getVisibility());
        ((EditText) link.findViewById(R.id.et_idcard)).setText(ID);
        link.findViewById(R.id.tv_reset_submit).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_sendSMS2) != null);
        Dialog sms = latestDialog();
        // The SMS dialog shows the account's phone number masked as 138****8000.
        assertTrue(texts(sms.getWindow().getDecorView()).contains("138****8000"));
        sms.findViewById(R.id.tv_sendSMS2).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the backend saved for that phone, so the test can type both a wrong code
        // and the right one.
        String code = Store.text(backend.store.find("smsCodes", "phone", "13800138000"), "code");

        ((EditText) sms.findViewById(R.id.et_authcode)).setText("000000".equals(code) ? "111111" : "000000");
        sms.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.et_authcode)).setText(code);
        sms.findViewById(R.id.btn_commit).performClick();
        waitFor(link::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码已重置"));
        // The reset password is "Hy@" followed by the id's last six digits, so 110101199003074514
        // gives Hy@074514. It is stored as lowercase MD5 hex.
        assertEquals(EncryptUtils.encryptMD5ToString("Hy@074514").toLowerCase(),
                Store.text(backend.store.find("drivers", "id", "10001"), "password"));
    }

    @Test
    public void resetPasswordRefusesBadIdNumber() {
        // The resetPass extra opens the reset panel directly, without going through login.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LinkServiceActivity.class).putExtra("resetPass", true);
        LinkServiceActivity link = Robolectric.buildActivity(LinkServiceActivity.class, i).setup().get();
        // Counting the calls made so far lets the check below look only at requests sent after the
        // submit.
        int callsBefore = backend.calls().size();
        ((EditText) link.findViewById(R.id.et_idcard)).setText("110101199003074515");
        link.findViewById(R.id.tv_reset_submit).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // The invalid id is refused on the device: no /getPhone request goes out.
        assertTrue(backend.calls().stream().skip(callsBefore).noneMatch(c -> c.endsWith("/getPhone")));
    }

    @Test
    public void customerServiceHoursAddressAndPhonesThatDial() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.lin_my));
        main.findViewById(R.id.ll_link_servie).performClick();
        LinkServiceActivity link = Robolectric.buildActivity(LinkServiceActivity.class, started(main)).setup().get();
        TextView address = link.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        assertEquals("北京市东城区示例大街1号", address.getText().toString());
        assertEquals("上午 8:00-12:00", ((TextView) link.findViewById(R.id.tv_morning)).getText().toString());
        assertEquals("下午 14:00-18:00", ((TextView) link.findViewById(R.id.tv_afternoon)).getText().toString());
        RecyclerView list = link.findViewById(R.id.rv_call_list);
        // Lays the list out so both phone rows become children that can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second entry's only text is the number.
        assertEquals("01000000000\n", texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        Intent dial = started(link);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getData().toString());
    }

    @Test
    public void logOutFromMeTab() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.lin_my));
        main.findViewById(R.id.ll_exit).performClick();
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认退出当前账号？"));
        // Confirming logs out, finishes the main screen and starts login.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
