/*
 * Robolectric tests drive the driver profile screens: the Me tab's rows, identity certification
 * with camera photos, vehicles, bank card with card scan and SMS code, login and fuel-card
 * passwords, and payees. Helpers act as the user. click idles the main looper after each tap, and
 * tap drains earlier started intents, so it returns only the one its click caused. follow builds
 * that screen, photo plays back a camera result, and pick and plate drive the picker popup and the
 * plate keyboard. Results are read from backend.store rows, and called checks request paths logged
 * since the test began.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.evravik.huoyuanbao.ui.me.MyCarInfoActivity;
import com.evravik.huoyuanbao.ui.me.UserInfoActivity;
import com.evravik.huoyuanbao.ui.security.ChangePasswordActivity;
import com.evravik.huoyuanbao.ui.security.MyTrustPersonActivity;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;
import com.evravik.huoyuanbao.uiNew.MyCarActivity;
import com.evravik.huoyuanbao.uiNew.MyCarListActivity;
import com.evravik.standin.Store;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The Me tab, certification, vehicles, bank card, passwords and payees. */
public class ProfileTest extends AppTest {
    private int callsBefore;

    @Before
    public void countCallsBefore() {
        callsBefore = backend.calls().size();
    }

    /** Whether this test's screens called the endpoint (the stand-in logs every test's calls). */
    private boolean called(String path) {
        List<String> calls = backend.calls();
        // Only calls after callsBefore count, and endsWith lets a logged full path match its
        // trailing part.
        return calls.subList(callsBefore, calls.size()).stream().anyMatch(c -> c.endsWith(path));
    }

    private static JsonObject driver() {
        // Tests edit this row in place before a screen loads and read it again after a submit to
        // see what was saved.
        return backend.store.find("drivers", "id", "10001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A tap; then the main looper runs, as ButterKnife's click listeners drop every click until it has. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and gives the screen the app starts. */
    private static Intent tap(Activity from, int id) {
        while (nextStarted(from) != null) ;
        // The empty loop above consumed every intent already queued, so the nextStarted below
        // returns the one this click started, or null when it started none.
        click(from, id);
        return nextStarted(from);
    }

    private static String opened(Activity from, int id) {
        Intent i = tap(from, id);
        // The greedy ".*\." strips everything up to the last dot, so "a.b.UserInfoActivity"
        // becomes "UserInfoActivity".
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The screen the app started last, as the system would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent i = nextStarted(from);
        // The class comes from the intent and the same intent is passed in, so the new screen sees
        // its extras; the unchecked cast relies on the caller's T matching.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Taps a photo slot: the app opens the camera with the slot's type; the camera (a device) hands back
     *  the captured file, which the screen compresses and uploads. Returns the uploaded file's link. */
    private static String photo(Activity a, int slot, String type, String file) throws Exception {
        Intent camera = tap(a, slot);
        // The camera intent's "type" extra tells which photo slot asked.
        assertEquals(type, camera.getStringExtra("type"));
        File f = new File(a.getCacheDir(), file);
        // A small text file under the cache dir is the captured image whose path is handed back.
        Files.write(f.toPath(), ("captured " + type).getBytes());
        // The upload for this photo will be row n, the first one after the current count.
        int n = backend.store.table("files").size();
        // Delivers the camera result to the screen as if the camera returned, with the file path
        // in "imgPath".
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imgPath", f.getPath()));
        waitFor(() -> backend.store.table("files").size() > n);
        settle();
        return Store.text(backend.store.table("files").get(n).getAsJsonObject(), "link");
    }

    /** Chooses an entry of the picker popup on the screen and confirms it. */
    private static void pick(Activity a, String label) {
        // Takes the first NumberPicker found in the window; the label must be one of its displayed
        // values for indexOf to give a valid position.
        NumberPicker picker = find(a.getWindow().getDecorView(), NumberPicker.class, null);
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(label));
        // The confirm button is searched for next to the picker, among its parent's views.
        find((View) picker.getParent(), TextView.class, "确定").performClick();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type, String label) {
        // A non-null label requires V to be a TextView, since the match casts to read its text.
        if (type.isInstance(v) && (label == null || label.equals(((TextView) v).getText().toString()))) return (V) v;
        // Children are scanned from last to first, so the view drawn on top wins; a non-group
        // starts at -1 and the loop is skipped.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            V found = find(((ViewGroup) v).getChildAt(i), type, label);
            if (found != null) return found;
        }
        return null;
    }

    private static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // Forces a layout pass at 1080×1920 so the adapter's rows exist as children before
        // getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    /** Types a plate on the screen's plate keyboard: touching the field shows it, then key by key. */
    private static void plate(Activity a, int field, String plate) throws Exception {
        // A touch-down on the plate field, not a click, is what brings up the plate keyboard.
        a.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, kv.getVisibility());
        // KeyboardView's listener getter is not public, so it is reached by reflection.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (char ch : plate.toCharArray()) {
            // Each character must be a key's primary code on the showing keyboard, then it is sent
            // through the same onKey a key press uses.
            assertTrue(kv.getKeyboard().getKeys().stream().anyMatch(k -> k.codes[0] == ch));
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(kv)).onKey(ch, new int[] {ch});
        }
    }

    /** Submits the bank card form: the app asks for the driver's phone and shows the SMS dialog; its
     *  send button has the stand-in text a code. Returns the dialog and the code sent. */
    private static Dialog smsSent(Activity form, String[] code) {
        click(form, R.id.tv_add);
        settle();
        Dialog sms = latestDialog();
        // The dialog shows the driver's phone masked, keeping the first three and last four
        // digits.
        assertTrue(texts(sms.getWindow().getDecorView()).contains("138****8000"));
        sms.findViewById(R.id.tv_sendSMS2).performClick();
        settle();
        // Reads back the code the backend stored for that phone, so the caller can type the real
        // one.
        code[0] = Store.text(backend.store.find("smsCodes", "phone", "13800138000"), "code");
        return sms;
    }

    private static void confirm() {
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void meTabShowsDriverAndOpensEveryRow() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lin_my);
        settle();
        // The five spaces between name and phone are part of the expected text.
        assertEquals("张三     13800138000", text(main, R.id.tv_account));
        assertEquals("登录类型：司机 (审核成功)", text(main, R.id.tv_login_type));
        int[] rows = {R.id.ll_my_card, R.id.ll_my_car_container, R.id.ll_my_bank_card_container, R.id.ll_receive_money,
            R.id.ll_order_manage_container, R.id.ll_set_oil_pwd, R.id.ll_pwd, R.id.ll_board, R.id.ll_elec_hetong,
            R.id.ll_security_config_container, R.id.ll_health_code, R.id.ll_question, R.id.ll_link_servie, R.id.ll_about};
        String[] screens = {"UserInfoActivity", "MyCarListActivity", "BankCardActivity", "MyTrustPersonActivity",
            "NewOilOrderListActivity", "SetOilPwdActivity", "ChangePasswordActivity", "BulletinBoardActivity", "ContractActivity",
            "MyComplaintActivity", "HealthCodeActivity", "WebViewActivity", "LinkServiceActivity", "AboutActivity"};
        // rows and screens are parallel arrays: each row's tap must open the screen at the same
        // index.
        for (int i = 0; i < rows.length; i++) assertEquals(screens[i], opened(main, rows[i]));
    }

    @Test
    public void certificationWithCameraPhotos() throws Exception {
        loggedIn();
        JsonObject d = driver();
        // Status "2" with a remark makes the screen show the remark, and the cleared ID-card front
        // leaves that slot needing a photo.
        d.addProperty("examineStatus", "2");
        d.addProperty("remark", "身份证正面照片不清晰");
        d.add("idcardFront", JsonNull.INSTANCE);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle();
        assertEquals("身份证正面照片不清晰", text(a, R.id.tv_first_info));
        assertEquals("110101199003074514", text(a, R.id.my_personid));

        // This slot opens the camera with type "id_back", and its upload link ends up in
        // idcardFront.
        String link = photo(a, R.id.my_img_person_z, "id_back", "id_front.jpg");
        click(a, R.id.my_submiut);
        settle();
        assertEquals(link, Store.text(d, "idcardFront"));
        // Submitting sets examineStatus to "1" and closes the screen.
        assertEquals("1", Store.text(d, "examineStatus"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void certificationRefusesABadIdNumber() {
        loggedIn();
        driver().addProperty("examineStatus", "0");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle();
        // The typed number differs from the stored one only in its last digit; the screen refuses
        // it, and idcard keeps its old value.
        type(a, R.id.my_personid, "110101199003074515");
        click(a, R.id.my_submiut);
        settle();
        assertTrue(ShadowToast.showedToast("身份证号码不正确"));
        assertEquals("110101199003074514", Store.text(driver(), "idcard"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void certificationNeedsEveryPhoto() {
        loggedIn();
        driver().addProperty("examineStatus", "0");
        // With one required photo missing, the toast names that photo and no update is sent.
        driver().add("drivingLicenseFront", JsonNull.INSTANCE);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle();
        click(a, R.id.my_submiut);
        assertEquals("上传驾驶本正本！", ShadowToast.getTextOfLatestToast());
        assertFalse(called("/driver/update"));
    }

    @Test
    public void vehiclesAddDeleteAndPick() throws Exception {
        loggedIn();
        // The controller is kept so the list can be paused and resumed after the new vehicle is
        // saved.
        ActivityController<MyCarListActivity> lc = Robolectric.buildActivity(MyCarListActivity.class).setup();
        MyCarListActivity list = lc.get();
        settle();
        assertTrue(texts(row(list, R.id.rv_list, 0)).contains("京A12345"));

        assertEquals("MyCarActivity", opened(list, R.id.tv_add));
        // opened already consumed the started intent, so the form is built directly without
        // extras.
        MyCarActivity car = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        click(car, R.id.tv_type);
        settle();
        pick(car, "重型普通货车");
        click(car, R.id.tv_color);
        settle();
        pick(car, "黄色");
        plate(car, R.id.et_code, "京B12345");
        assertEquals("京B12345", text(car, R.id.et_code));
        photo(car, R.id.iv_diver, "car_license", "licence.jpg");
        photo(car, R.id.iv_transport, "road_trans_cert", "transport.jpg");
        String statement = photo(car, R.id.iv_statement_diver, "driver_statement", "statement.jpg");
        click(car, R.id.tv_commit);
        settle();
        JsonObject saved = backend.store.find("vehicles", "vehicleNumber", "京B12345");
        // The chosen type and plate colour are saved as codes, not as their labels.
        assertEquals("H01", Store.text(saved, "vehicleType"));
        assertEquals("2", Store.text(saved, "vehiclePlateColorCode"));
        assertEquals(statement, Store.text(saved, "entrustDeclare"));
        assertTrue(car.isFinishing());

        // Pausing and resuming the list makes it show the saved vehicle in row 1.
        lc.pause().resume();
        settle();
        assertTrue(texts(row(list, R.id.rv_list, 1)).contains("京B12345"));
        row(list, R.id.rv_list, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        assertNull(backend.store.find("vehicles", "vehicleNumber", "京B12345"));

        // Opened with tag 1, the list acts as a picker: tapping a row sets RESULT_OK with the
        // plate in "carCode".
        Intent choose = new Intent(list, MyCarListActivity.class).putExtra("tag", 1);
        MyCarListActivity picker = Robolectric.buildActivity(MyCarListActivity.class, choose).setup().get();
        settle();
        row(picker, R.id.rv_list, 0).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("京A12345", shadowOf(picker).getResultIntent().getStringExtra("carCode"));
    }

    @Test
    public void trailerTypeNeedsTheTrailerPlate() throws Exception {
        loggedIn();
        MyCarActivity car = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        click(car, R.id.tv_type);
        settle();
        pick(car, "重型半挂牵引车");
        // A tractor type shows the trailer section, and submitting without a trailer plate colour
        // stops at a toast before /vehicle/save.
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_gua).getVisibility());
        click(car, R.id.tv_color);
        settle();
        pick(car, "黄色");
        plate(car, R.id.et_code, "京C12345");
        click(car, R.id.tv_commit);
        assertEquals("请选择挂车车牌颜色！", ShadowToast.getTextOfLatestToast());
        assertFalse(called("/vehicle/save"));
    }

    @Test
    public void olderVehicleScreenSavesATruckWithoutTrailerFields() {
        loggedIn();
        // the seed's approved H01 (no trailer) has no trailer plate: the screen lets it be sent again
        MyCarInfoActivity car = Robolectric.buildActivity(MyCarInfoActivity.class).setup().get();
        settle();
        // This older screen hides the trailer plate for the seeded vehicle, and submit still sends
        // it.
        assertEquals(View.GONE, car.findViewById(R.id.my_car_plate_gua).getVisibility());
        click(car, R.id.my_car_submiut);
        settle();
        assertTrue(called("/vehicle/save"));
        assertTrue(car.isFinishing());
    }

    @Test
    public void bankCardRemoveThenAddWithScanAndSms() throws Exception {
        loggedIn();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        settle();
        assertEquals("中国工商银行（中国工商银行北京东城支行）", text(cards, R.id.tv_bank_name));
        // Removing the seeded card empties bankCards and brings back the add panel.
        click(cards, R.id.tv_remove);
        confirm();
        assertEquals(0, backend.store.table("bankCards").size());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_add).getVisibility());

        click(cards, R.id.tv_add);
        Activity add = follow(cards);
        settle();
        // The account name comes filled from the driver.
        assertEquals("张三", text(add, R.id.et_name));
        type(add, R.id.et_bank_name, "中国农业银行北京分行");
        type(add, R.id.et_bank_code, "103100000019");
        type(add, R.id.et_phone, "13800138000");
        // After the scan photo is uploaded, both the card number field and the bank label are
        // filled.
        photo(add, R.id.iv_scan, "bank_card", "card_6228480012345678901.jpg");
        assertEquals("6228480012345678901", text(add, R.id.et_bank_id));
        assertEquals("中国农业银行", text(add, R.id.tv_bank));

        String[] code = new String[1];
        Dialog sms = smsSent(add, code);
        ((EditText) sms.findViewById(R.id.et_authcode)).setText(code[0]);
        sms.findViewById(R.id.btn_commit).performClick();
        settle();
        JsonObject card = backend.store.find("bankCards", "bankAccount", "6228480012345678901");
        // The saved card carries the bank's code along with the branch name and code typed above.
        assertEquals("ABC", Store.text(card, "bankCode"));
        assertEquals("中国农业银行北京分行", Store.text(card, "rcvBankName"));
        assertEquals("103100000019", Store.text(card, "rcvBankCode"));
        assertTrue(add.isFinishing());
        // Back on the card screen, the new card is shown in the modify panel.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_modify).getVisibility());
        assertEquals("6228480012345678901", text(cards, R.id.tv_bank_id));
    }

    @Test
    public void bankCardRefusesAWrongSmsCode() throws Exception {
        loggedIn();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        settle();
        click(cards, R.id.rl_modify);
        Activity edit = follow(cards);
        settle();
        type(edit, R.id.et_bank_id, "6222020200199887766");
        String[] code = new String[1];
        Dialog sms = smsSent(edit, code);
        ((EditText) sms.findViewById(R.id.et_authcode)).setText(code[0].equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Card 70001 keeps its old account after the refused code.
        assertEquals("6222020200112233445", Store.text(backend.store.find("bankCards", "id", "70001"), "bankAccount"));
    }

    @Test
    public void changeLoginPassword() throws Exception {
        loggedIn();
        // The stored password is the lowercase MD5 hex of the plain text, and the change is
        // checked in the same form.
        driver().addProperty("password", EncryptUtils.encryptMD5ToString("Old@1234").toLowerCase());
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_old_pwd, "Old@1234");
        type(a, R.id.et_new_pwd, "New@5678");
        type(a, R.id.et_new_pwd_again, "New@5678");
        click(a, R.id.btn_commit);
        settle();
        assertEquals(EncryptUtils.encryptMD5ToString("New@5678").toLowerCase(), Store.text(driver(), "password"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void newPasswordsThatDifferAreNotSent() {
        loggedIn();
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_old_pwd, "Old@1234");
        type(a, R.id.et_new_pwd, "New@5678");
        type(a, R.id.et_new_pwd_again, "New@5679");
        click(a, R.id.btn_commit);
        // Mismatched new passwords stop before any request.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(called("/update-password"));
    }

    @Test
    public void setThenChangeOilPassword() throws Exception {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lin_my);
        settle();
        // The label reads "set" while the driver has no fuel-card password.
        assertEquals("设置油卡密码", text(main, R.id.tv_set_oil_pwd));
        click(main, R.id.ll_set_oil_pwd);
        Activity set = follow(main);
        // The set form has no old-password field, and the change form below fills old and new
        // only.
        type(set, R.id.et_new_pwd, "123456");
        type(set, R.id.et_new_pwd_again, "123456");
        click(set, R.id.btn_commit);
        settle();
        assertEquals("123456", Store.text(driver(), "oilPayPwd"));

        // Leaving the Me tab and coming back reloads the driver, so the label switches to
        // "change".
        click(main, R.id.lin_home);
        settle();
        click(main, R.id.lin_my);
        settle();
        assertEquals("修改油卡密码", text(main, R.id.tv_set_oil_pwd));
        click(main, R.id.ll_set_oil_pwd);
        Activity change = follow(main);
        type(change, R.id.et_old_pwd, "123456");
        type(change, R.id.et_new_pwd, "654321");
        click(change, R.id.btn_commit);
        settle();
        assertEquals("654321", Store.text(driver(), "oilPayPwd"));
    }

    @Test
    public void payeesListRemoveAndAdd() {
        loggedIn();
        MyTrustPersonActivity a = Robolectric.buildActivity(MyTrustPersonActivity.class).setup().get();
        settle();
        assertTrue(texts(row(a, R.id.recycler_view, 0)).startsWith("赵六\n13600136000\n"));
        row(a, R.id.recycler_view, 0).performClick();
        // Tapping a payee asks for confirmation; the positive button deletes leader 11001 and one
        // row remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(backend.store.find("leaders", "leaderId", "11001"));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("AddTrustPersonActivity", opened(a, R.id.btn_add));
    }
}
