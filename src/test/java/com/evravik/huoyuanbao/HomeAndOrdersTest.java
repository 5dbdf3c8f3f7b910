/*
 * Drives the main screen and the order screens against the test backend, asserting on visible
 * text, toasts, started intents, dialogs and the backend's stored records. Each test begins and
 * ends in between(), which lets pending calls land, clears queued intents, sticky events and the
 * stored position fix, and records the backend's call count so called() sees only the current
 * test's requests. Helpers open screens and follow the next started intent into a real activity.
 * Others lay out list rows so they can be tapped, and find dialogs or text on screen. The order
 * tests chain scanning, the contract sheet, vehicle choice and confirmation dialogs, then check
 * the rows the backend wrote.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.PositionEvent;
import com.evravik.huoyuanbao.event.WatchEvent;
import com.evravik.huoyuanbao.service.location.LocationService;
import com.evravik.huoyuanbao.service.watcher.WatcherService;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.goods.CaptureFragmentActivity;
import com.evravik.huoyuanbao.ui.goods.GoodsSquareActivity;
import com.evravik.huoyuanbao.uiNew.GoodsInfoV3Activity;
import com.evravik.huoyuanbao.uiNew.MyCarListActivity;
import com.evravik.huoyuanbao.uiNew.OrderHistoryActivity;
import com.evravik.huoyuanbao.view.password.widget.PasswordView;
import com.evravik.standin.Store;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.king.zxing.CameraScan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Main screen, home dashboard, scanning, gas orders, taking an order, goods square, order
 *  history, background location. */
public class HomeAndOrdersTest extends AppTest {

    /** The stand-in's calls before this test. */
    private int before;

    /** Calls still on their way when a test ends would reach the reset stand-in with a dropped token
     *  (401: the app logs out): let them land first. */
    @Before
    @After
    public void between() {
        // Queued started-activity intents are drained next, so a nextStarted or started check in
        // the next test never sees a leftover. Clearing sticky events and the fix makes every test
        // start with no known position unless it sets one.
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        EventBus.getDefault().removeAllStickyEvents();
        LocationHelper.setLocation(null);
        // called() only looks at backend calls from this index on.
        before = backend.calls().size();
    }

    /** The phone's position fix, near the seed's Beijing orders. */
    private static AMapLocation fix() {
        // Coordinates close to the seeded orders, so distance-sorted lists put those orders first.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.91);
        fix.setLongitude(116.41);
        fix.setAddress("北京市东城区示例路2号");
        return fix;
    }

    private static MainActivity home() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling one second of main-looper time covers the delayed refresh, and settle then waits
        // for the calls it makes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the home tab refreshes 800 ms after it shows
        settle();
        return main;
    }

    private static GoodsInfoV3Activity order(String id) {
        // The order id travels in the "id" extra, which is the same extra the home list and the
        // scan flow put on their intents.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoV3Activity.class).putExtra("id", id);
        GoodsInfoV3Activity a = Robolectric.buildActivity(GoodsInfoV3Activity.class, i).setup().get();
        settle();
        return a;
    }

    private boolean called(String path) {
        List<String> calls = backend.calls();
        // The match is on the suffix, so a call whose path ends with the given text counts no
        // matter what comes before it.
        return calls.subList(before, calls.size()).stream().anyMatch(c -> c.endsWith(path));
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String started(Activity from) {
        Intent i = nextStarted(from);
        // The greedy pattern removes everything up to the last dot, leaving the simple class name:
        // "x.y.SetOilPwdActivity" becomes "SetOilPwdActivity". The result is null when nothing was
        // started.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent i = nextStarted(from);
        // Builds the activity the intent names and passes that intent along, so the new screen
        // receives the same extras the caller sent. An intent must already be queued.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // Rows are only bound once the list is laid out, so the list is scrolled to the position
        // and measured and laid out at a fixed 1080x1920 before the holder is looked up.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity a, int list) {
        // Counts the adapter's data list rather than getItemCount, so the result is the number of
        // loaded records.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData().size();
    }

    /** The main screen's tabs: home, carriage, me, added in that order. */
    private static boolean hidden(MainActivity main, int tab) {
        // The index follows the order the fragments were added: 0 home, 1 carriage, 2 me.
        return main.getSupportFragmentManager().getFragments().get(tab).isHidden();
    }

    /** The newest showing dialog that passes the test. */
    private static Dialog dialog(Predicate<Dialog> test) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, skipping any that are dismissed, so a sheet
        // that reopens is found in its latest instance.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && test.test(shown.get(i))) return shown.get(i);
        }
        // Fails the test when no showing dialog matches.
        throw new AssertionError("no dialog");
    }

    private static Dialog dialog(int withView) {
        // Picks a dialog by a view id that only its layout contains.
        return dialog(d -> d.findViewById(withView) != null);
    }

    /** Presses the positive button of the dialog saying the text. */
    private static void confirm(String text) {
        ((MaterialDialog) dialog(d -> d instanceof MaterialDialog && texts(d.getWindow().getDecorView()).contains(text)))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The topmost view showing the text. */
    private static View find(View v, String text) {
        // Only an exact match of the whole text counts.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Children are searched from last to first and depth-first, so a view drawn later, such as
        // a popup layered over the page, wins over one beneath it.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the scan button; the capture screen hands back the code it read, as it does with RESULT_OK. */
    private static void scan(Activity from, int button, String code) {
        while (nextStarted(from) != null) ;
        // Intents left by earlier steps are drained first, so the intent after the click is known
        // to come from this button. The capture screen's reply is faked with the code in the
        // SCAN_RESULT extra.
        from.findViewById(button).performClick();
        Intent capture = nextStarted(from);
        assertEquals(CaptureFragmentActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(from).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, code));
        settle();
    }

    /** Types the payment password on the popup's number pad. */
    private static void pin(PopupWindow pop, String digits) {
        PasswordView pv = pop.getContentView().findViewById(R.id.pwd_view);
        GridView keys = pv.getVirtualKeyboardView().getGridView();
        for (char d : digits.toCharArray()) {
            // The keypad's order is read from its value list rather than assumed, so each digit is
            // pressed where it really sits. For "1" the position is indexOf("1") in that list, and
            // the matching grid cell is clicked.
            int pos = pv.getVirtualKeyboardView().getValueList().indexOf(String.valueOf(d));
            keys.performItemClick(keys.getAdapter().getView(pos, null, keys), pos, pos);
        }
        settle();
    }

    /** Opens the contract sheet from the order screen, agrees and confirms it. */
    private static void agree(GoodsInfoV3Activity info) {
        // The same id tv_order is the screen's take-order button and also the sheet's confirm
        // button. The sheet is picked out by its checkbox, which is ticked before confirming.
        info.findViewById(R.id.tv_order).performClick();
        Dialog sheet = dialog(R.id.cb_check);
        ((CheckBox) sheet.findViewById(R.id.cb_check)).setChecked(true);
        sheet.findViewById(R.id.tv_order).performClick();
        settle();
    }

    private static JsonObject driver() {
        // The seeded logged-in driver. Tests change the returned record in place, as the password
        // tests do with addProperty.
        return backend.store.find("drivers", "id", "10001");
    }

    @Test
    public void mainScreenTabsAndUpdateCheck() {
        // An app code of 2 with version "1.1" on the backend makes the home screen offer an
        // update.
        backend.store.object("appVersion").addProperty("appCode", 2);
        backend.store.object("appVersion").addProperty("appVersion", "1.1");
        backend.store.object("appVersion").addProperty("downUrl", "http://freight.example/files/gone.apk");
        MainActivity main = home();
        waitFor(() -> screen(main).contains("发现新版本：1.1"));
        // At first only the home tab shows, and carriage and me are hidden.
        assertTrue(hidden(main, 1) && hidden(main, 2));
        // the package is no longer there (404): the popup offers a retry and the browser
        find(main.getWindow().getDecorView(), "立即更新").performClick();
        waitFor(() -> screen(main).contains("下载失败，点击重试") && screen(main).contains("用浏览器下载"));

        main.findViewById(R.id.lin_my).performClick();
        // The fragment switch runs on the main looper, so it is idled before checking which tabs
        // are hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden(main, 0) && !hidden(main, 2));
        assertTrue(main.findViewById(R.id.img_my).isSelected());

        main.findViewById(R.id.lin_carriage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden(main, 2) && !hidden(main, 1));
    }

    @Test
    public void homeDashboardAroundTheFix() {
        loggedIn(); // screens left open by earlier tests take the fix too
        // Posted sticky before the screen is built, so the home tab receives the position as soon
        // as it subscribes.
        EventBus.getDefault().postSticky(new PositionEvent(39.91, 116.41, "北京市东城区示例路2号"));
        MainActivity main = home();
        // Both home lists are expected to load three entries around that position.
        waitFor(() -> rows(main, R.id.recyclerView) == 3 && rows(main, R.id.recyclerView_you) == 3);
        settle();
        String shown = screen(main);
        assertTrue(shown, shown.contains("自7月1日起，运费结算时间调整为每周一、周四。"));
        // The banner holds two real pages, not counting any extra pages it keeps for looping.
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());
        assertTrue(texts(row(main.findViewById(R.id.recyclerView_you), 0)).contains("示例加油站（东城）"));

        // nearest first: the order loaded at the fix
        row(main.findViewById(R.id.recyclerView), 0).performClick();
        // The first row is the nearest order, 50001, and tapping it opens the order screen with
        // that id.
        Intent info = nextStarted(main);
        assertEquals(GoodsInfoV3Activity.class.getName(), info.getComponent().getClassName());
        assertEquals("50001", info.getStringExtra("id"));
    }

    @Test
    public void scannedOrderCodeOpensTheOrder() throws Exception {
        MainActivity main = home();
        // The "businessOrder_" prefix is stripped and the rest, 50003, becomes the opened order's
        // id.
        scan(main, R.id.tvScan, "businessOrder_50003");
        Intent info = nextStarted(main);
        assertEquals("50003", info.getStringExtra("id"));
        // the platform's own shipper: the contract sheet opens at once
        assertTrue(info.getBooleanExtra("takeNow", false));
        // Building the order screen with that intent lets the takeNow extra open the contract
        // sheet once the detail loads.
        Robolectric.buildActivity(GoodsInfoV3Activity.class, info).setup();
        settle();
        assertTrue(dialog(R.id.cb_check).isShowing());

        main.findViewById(R.id.tvMyOrder).performClick();
        // The waybill list has its own scan button, which opens orders the same way.
        MyTransportOrderActivity waybills = follow(main);
        scan(waybills, R.id.iv_scan, "businessOrder_50002");
        assertEquals("50002", nextStarted(waybills).getStringExtra("id"));
    }

    @Test
    public void gasOrderPaidWithTheOilPassword() {
        MainActivity main = home();
        // The scanned code carries gas order 90001, and the driver has no oil password yet, so a
        // prompt appears. Its confirm button leads to the password setup screen.
        scan(main, R.id.tvScan, "gasOrder_90001_300");
        assertTrue(screen(main).contains("尚未设置油气卡密码"));
        find(main.getWindow().getDecorView(), "确定").performClick();
        assertEquals("SetOilPwdActivity", started(main));

        // With a password on the driver record, the same scan shows the payment popup for order
        // 90001 instead.
        driver().addProperty("oilPayPwd", "123456");
        scan(main, R.id.tvScan, "gasOrder_90001_300");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(texts(pop.getContentView()).contains("订单号90001"));
        pin(pop, "123456");
        // Six correct digits close the popup and pay.
        assertFalse(pop.isShowing());
        assertEquals("支付成功", toast());
        assertTrue(backend.secureCalls().stream().anyMatch(c -> c.endsWith("/oilPriceCancel"))); // over TLS
        JsonObject gas = backend.store.find("gasOrders", "id", "90001");
        // Paying moves the gas order to status "3" and binds it to the driver 10001.
        assertEquals("3", Store.text(gas, "orderStatus"));
        assertEquals("10001", Store.text(gas, "driverId"));
    }

    @Test
    public void takeAnOrderWithContractVehicleAndFee() throws Exception {
        loggedIn();
        LocationHelper.setLocation(fix());
        // A fee of 20.00 makes the later confirmation ask to pay it.
        backend.store.find("orders", "id", "50001").addProperty("informationFees", "20.00");
        // A copy of the main vehicle without an id and with isDriver 0 gives the driver a second
        // vehicle. That makes the vehicle dialog appear with a change option.
        JsonObject second = backend.store.find("vehicles", "id", "20001").deepCopy();
        second.remove("id");
        second.addProperty("vehicleNumber", "京B67890");
        second.addProperty("isDriver", 0);
        backend.store.insert("vehicles", second);

        GoodsInfoV3Activity info = order("50001");
        assertTrue(screen(info).contains("北京市东城区示例路1号"));
        info.findViewById(R.id.tv_order).performClick();
        Dialog sheet = dialog(R.id.cb_check);
        sheet.findViewById(R.id.tv_order).performClick();
        // Confirming before agreeing only toasts and goes no further.
        assertEquals("请同意承运合同", toast());
        // Tapping the agreement text agrees, since the next confirm goes on to the vehicle dialog.
        sheet.findViewById(R.id.tv_agreement).performClick();
        sheet.findViewById(R.id.tv_order).performClick();

        // two vehicles: check the one to go with, pick the other
        Dialog car = dialog(R.id.tv_car_code);
        assertEquals("京A12345", ((TextView) car.findViewById(R.id.tv_car_code)).getText().toString());
        // The change button opens the car list, and picking row 1 finishes that list with the
        // chosen vehicle.
        car.findViewById(R.id.tv_change).performClick();
        Intent pick = nextStarted(info);
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class, pick).setup().get();
        settle();
        row(cars.findViewById(R.id.rv_list), 1).performClick();
        settle();
        assertTrue(cars.isFinishing());
        // The car list's result is handed to the order screen by hand, which then updates the
        // dialog to the chosen plate.
        shadowOf(info).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        car = dialog(R.id.tv_car_code);
        assertEquals("京B67890", ((TextView) car.findViewById(R.id.tv_car_code)).getText().toString());
        car.findViewById(R.id.tv_sure).performClick();

        // The fee dialog quotes the 20.00 set above, and confirming it submits the order.
        confirm("此订单需支付20.00元信息费，请确认是否接单");
        settle();
        confirm("接单成功，需半小时内支付信息费");
        assertTrue(info.isFinishing());
        assertEquals("MyTransportOrderActivity", started(info));
        // Exactly one new waybill for order 50001 with transportStatus "0" must exist, carrying
        // the chosen plate and an unpaid fee status "0".
        List<JsonObject> mine = backend.store.where("transports", t -> "50001".equals(Store.text(t, "orderId"))
                && "0".equals(Store.text(t, "transportStatus")));
        assertEquals(1, mine.size());
        assertEquals("京B67890", Store.text(mine.get(0), "vehicleNumber"));
        assertEquals("0", Store.text(mine.get(0), "infoFeePayStatus"));
    }

    @Test
    public void goodsSquareListsOpenOrders() throws Exception {
        // Without a carrierId, order 50002's row has no operator to show.
        backend.store.find("orders", "id", "50002").remove("carrierId"); // no operator shown for it
        LocationHelper.setLocation(fix());
        MainActivity main = home();
        main.findViewById(R.id.llOrder).performClick();
        GoodsSquareActivity square = follow(main);
        settle();
        // The square lists three open orders, with 50002 as row 1.
        assertEquals(3, rows(square, R.id.recycler_view));
        RecyclerView list = square.findViewById(R.id.recycler_view);
        assertTrue(texts(row(list, 1)).contains("钢材"));
        row(list, 1).performClick();
        assertEquals("50002", nextStarted(square).getStringExtra("id"));

        // a row that showed an operator, bound again for the order without one, shows the list's own title
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder is bound first to row 0, which has an operator, and then rebound to row
        // 1. The title must fall back rather than keep the operator name from the earlier bind.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("示例物流", ((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("货源信息", ((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void orderHistoryPagesTakenOrders() throws Exception {
        // ten more orders taken before: twelve in all, two pages
        for (int i = 0; i < 10; i++) {
            // Copies of order 50004 get ids 51000 to 51009 and product names numbered 0 to 9. Each
            // gets a waybill copied from 60001 that points at it.
            JsonObject o = backend.store.find("orders", "id", "50004").deepCopy();
            o.addProperty("id", "5100" + i);
            o.addProperty("productName", "货物" + i);
            backend.store.insert("orders", o);
            JsonObject t = backend.store.find("transports", "id", "60001").deepCopy();
            t.remove("id");
            t.addProperty("orderId", "5100" + i);
            t.addProperty("createTime", "2024-01-0" + i + " 08:00:00");
            backend.store.insert("transports", t);
        }
        MainActivity main = home();
        main.findViewById(R.id.tv_question).performClick();
        OrderHistoryActivity history = follow(main);
        settle();
        RecyclerView list = history.findViewById(R.id.rv_list);
        // The first page holds ten of the twelve taken orders.
        assertEquals(10, list.getAdapter().getItemCount());
        int[] inserted = insertedRows(list);
        // a next page that fails is asked for again
        backend.failNext("/driverorderhistory/page");
        ((SmartRefreshLayout) history.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) history.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Rows are reported as two insertions of ten and two. The failed load inserted none.
        assertArrayEquals(new int[] {10, 2}, inserted); // the next page is told to the list as added rows
        // The last row, 11, is the copy made with i = 0.
        assertTrue(texts(row(list, 11)).contains("货物0"));
    }

    @Test
    public void orderTappedBeforeItsDetailArrivesAsksToWait() {
        loggedIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoV3Activity.class).putExtra("id", "50001");
        synchronized (backend) { // the stand-in answers nothing while the test holds it
            GoodsInfoV3Activity info = Robolectric.buildActivity(GoodsInfoV3Activity.class, i).setup().get();
            // Both buttons must refuse while the detail is missing: a toast, and no screen
            // started.
            for (int button : new int[] {R.id.ll_more, R.id.tv_order}) {
                // The toast is reset each time, so the assertion sees the toast from this click.
                ShadowToast.reset();
                info.findViewById(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("请等待数据加载完成", toast());
                assertNull(nextStarted(info));
            }
        }
    }

    @Test
    public void locationFixesArePushedAndTripsReported() {
        loggedIn();
        ((MyApplication) RuntimeEnvironment.getApplication()).startThirdparty(); // as the splash does on consent
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        AMapLocation fix = fix();
        // The listener is called directly with the fix, and LocationHelper must then hold that
        // very object.
        service.mLocationListener.onLocationChanged(fix);
        assertSame(fix, LocationHelper.getLocation());
        Intent watcher;
        // Other services may have been started first, so the loop skips them until the
        // WatcherService intent comes up.
        do {
            watcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!WatcherService.class.getName().equals(watcher.getComponent().getClassName()));

        Robolectric.buildActivity(MainActivity.class).setup();
        // Once a main screen exists, the stored fix reaches the driver record, with its address
        // and a longitude of 116.41.
        waitFor(() -> "北京市东城区示例路2号".equals(Store.text(driver(), "driverLocation")));
        assertEquals("116.41", Store.text(driver(), "longitude"));

        // The watcher is started with the intent the app sent, then receives a start event
        // followed by a clear event for waybill 60005, serial 0000.
        Robolectric.buildService(WatcherService.class, watcher).create().startCommand(0, 1);
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber("60005");
        note.setSerialNumber("0000");
        note.setStartCountrySubdivisionCode("110101");
        note.setEndCountrySubdivisionCode("120101");
        for (String type : new String[] {"start", "clear"}) { // loaded, then the driver logs out
            WatchEvent e = new WatchEvent();
            e.setType(type);
            e.setInfo(note);
            EventBus.getDefault().post(e);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String log = ShadowLog.getLogsForTag("WatcherService").toString();
        // The log must show a start line and then a stop line for the same number and serial.
        assertTrue(log, log.contains("start 60005/0000") && log.contains("stop 60005/0000"));
    }

    @Test
    public void noLocationYet() {
        home();
        // With no fix, the home screen asks the user to wait and does not request the order list.
        waitFor(() -> "正在获取位置，请稍等...".equals(toast()));
        settle();
        assertFalse(called("/order/list"));

        GoodsInfoV3Activity info = order("50003");
        agree(info);
        // Taking an order without a fix fails on the location before anything is submitted.
        assertTrue(toast().startsWith("当前位置获取失败"));
        assertFalse(called("/transport/submit"));
    }

    @Test
    public void unknownOrderCode() {
        MainActivity main = home();
        // No order 59999 is seeded, so the scan toasts and opens nothing.
        scan(main, R.id.tvScan, "businessOrder_59999");
        assertEquals("无效的订单号码", toast());
        assertNull(nextStarted(main));
    }

    @Test
    public void orderNeedsAMainVehicle() {
        loggedIn();
        LocationHelper.setLocation(fix());
        // With isDriver 0 on the only vehicle, the driver has no main vehicle.
        backend.store.find("vehicles", "id", "20001").addProperty("isDriver", 0);
        // The waybill count is recorded here, so the check below proves that none was added.
        int waybills = backend.store.table("transports").size();
        GoodsInfoV3Activity info = order("50003");
        agree(info);
        assertEquals("请设置主驾车辆", toast());
        assertEquals("MyCarListActivity", started(info));
        // No waybill is created when the order is refused for lack of a main vehicle.
        assertEquals(waybills, backend.store.table("transports").size());
    }

    @Test
    public void driverWithAWaybillOnTheRoadIsShownIt() {
        loggedIn();
        LocationHelper.setLocation(fix());
        // transportStatus 2 on waybill 60005 marks it as on the road, which blocks taking a new
        // order.
        backend.store.find("transports", "id", "60005").addProperty("transportStatus", 2);
        GoodsInfoV3Activity info = order("50003");
        agree(info);
        confirm("您有运单已处于运输中");
        Intent waybills = nextStarted(info);
        assertEquals(MyTransportOrderActivity.class.getName(), waybills.getComponent().getClassName());
        // Confirming opens the waybill list at position 1.
        assertEquals(1, waybills.getIntExtra("position", 0));
    }

    @Test
    public void wrongOilPassword() {
        driver().addProperty("oilPayPwd", "123456");
        MainActivity main = home();
        scan(main, R.id.tvScan, "gasOrder_90001_300");
        // A wrong password is rejected with a toast, and the gas order keeps status "0".
        pin(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "654321");
        assertEquals("支付密码错误", toast());
        assertEquals("0", Store.text(backend.store.find("gasOrders", "id", "90001"), "orderStatus"));
    }
}
