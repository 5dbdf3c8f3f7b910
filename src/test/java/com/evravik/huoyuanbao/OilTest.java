/*
 * Robolectric tests drive the fuel screens against the in-process backend from AppTest: nearby and
 * older station lists, station detail with fuels and map navigation, order paging and filtering,
 * and fuel card top-up. Each test logs in, seeds or edits rows in backend.store, and sets the
 * phone's location with at before any screen that reads it is built. Activities the app starts are
 * checked by class in open before they are built from the same intent, so extras reach them. Tests
 * wait on rendered text or adapter counts, and backend.calls() is sliced with callsSince to see
 * only the requests made after a chosen point.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.ui.oil.OilGasListActivity;
import com.evravik.huoyuanbao.ui.oil.RechargeOilActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilOrderListActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilStationDetailActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilStationListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Oil stations, station detail, oil orders, card top-up. */
public class OilTest extends AppTest {

    /** The driver's phone has a location fix there (null: none yet). */
    static void at(Double lat, Double lng) {
        // The fix stays null when lat is null, so LocationHelper holds no location; lng is only
        // read when lat is set and must then be non-null too, since it is unboxed.
        AMapLocation fix = null;
        if (lat != null) {
            fix = new AMapLocation("gps");
            fix.setLatitude(lat);
            fix.setLongitude(lng);
        }
        LocationHelper.setLocation(fix);
    }

    /**
     * The intent must name an explicit component; the assert fails on a wrong target before
     * anything is built, and setup() runs create, start and resume so the returned screen is live.
     */
    static <T extends Activity> T open(Intent started, Class<T> type) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only posts the tab switch; idling the main looper lets it finish, so callers
        // can find views inside that tab.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The paths the stand-in was called with since the given count of calls. */
    static String callsSince(int from) {
        // Example: with 12 calls logged before a step and 15 after, subList(12, 15) keeps the last
        // three paths, printed as "[a, b, c]" so one contains() checks them all.
        List<String> all = backend.calls();
        return all.subList(from, all.size()).toString();
    }

    @Test
    public void nearbyStationsThenDetailWithFuelsAndNavigation() {
        loggedIn();
        // The fix sits next to the first seeded station, so it sorts first and its distance
        // renders as "<100m".
        at(39.9051, 116.4051);
        MainActivity main = mainOn(R.id.lin_home);
        main.findViewById(R.id.llYou).performClick();
        NewOilStationListActivity list = open(nextStarted(main), NewOilStationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() == 3);
        String shown = texts(rows);
        assertTrue(shown, shown.startsWith("示例加油站（东城）\n北京市东城区示例路10号\n<100m"));
        // The two farther stations must appear in this order, and shown is passed as the message
        // so a failure prints what rendered.
        assertTrue(shown, shown.indexOf("朝阳") < shown.indexOf("丰台"));

        rows.getChildAt(0).performClick();
        NewOilStationDetailActivity detail = open(nextStarted(list), NewOilStationDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        RecyclerView fuels = detail.findViewById(R.id.rv_list);
        // Header text and fuel rows are awaited together, so neither assertion runs against a
        // half-loaded screen.
        waitFor(() -> texts(screen).contains("示例加油站（东城）") && fuels.getChildCount() == 2);
        shown = texts(fuels);
        assertTrue(shown, shown.contains("汽油\n92#\n7.85元/L") && shown.contains("柴油\n0#\n7.52元/L"));
        // The station's 95# fuel is seeded but must not be listed.
        assertFalse(shown, shown.contains("95#"));

        // Registers a package under the map app's name with Robolectric's package manager; the
        // chooser then offers exactly that one entry.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.fab).performClick();
        MaterialDialog maps = (MaterialDialog) latestDialog();
        assertEquals("[高德地图]", maps.getItems().toString());
        // The dialog's rows are bound only after it lays out, so the click waits for the first
        // child.
        waitFor(() -> maps.getRecyclerView().getChildCount() == 1);
        maps.getRecyclerView().getChildAt(0).performClick();
        Intent nav = nextStarted(detail);
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // Only the destination parameters of the navigation URI are checked, at three decimals.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=39.905&dlon=116.405"));
    }

    @Test
    public void oilOrdersPageOnLoadMore() {
        loggedIn();
        // Ten unpaid copies of order 90002 get ids 91001 to 91009 and 910010 ("9100" + 10). Their
        // day is i % 9 + 1, so days run 2, 3, 4, 5, 6, 7, 8, 9, 1, 2.
        JsonObject mine = backend.store.find("gasOrders", "id", "90002");
        for (int i = 1; i <= 10; i++) {
            JsonObject o = mine.deepCopy();
            o.addProperty("id", "9100" + i);
            o.addProperty("orderStatus", 0);
            o.addProperty("createTime", "2025-07-0" + (i % 9 + 1) + " 08:00:00");
            backend.store.insert("gasOrders", o);
        }
        MainActivity main = mainOn(R.id.lin_my);
        main.findViewById(R.id.ll_order_manage_container).performClick();
        NewOilOrderListActivity orders = open(nextStarted(main), NewOilOrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_list);
        // The first page holds ten orders; 90002 arrives only with the next page.
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        assertTrue(texts(rows), texts(rows).contains("待支付\n0#柴油"));

        // insertedRows records the start and count of rows the adapter reports inserted; {10, 1}
        // means one row appended at position 10, not a full reset.
        int[] inserted = insertedRows(rows);
        ((SmartRefreshLayout) orders.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertArrayEquals(new int[] {10, 1}, inserted); // the next page is told to the list as added rows
        // A RecyclerView only has children for rows on screen, so row 10 must be scrolled in
        // before texts() can read it.
        rows.scrollToPosition(10);
        waitFor(() -> texts(rows).contains("订单号：90002"));
        String shown = texts(rows);
        assertTrue(shown, shown.contains("订单号：90002\n已成功\n0#柴油\n张三"));
        assertTrue(shown, shown.contains("500.0") && shown.contains("66.49L") && shown.contains("单价：7.52元/L"));
        // Order 90001 must stay out of this list.
        assertFalse(shown, shown.contains("90001"));

        // the search box and the day picked reach the list: part of an order number, orders up to that day
        ((EditText) orders.findViewById(R.id.et_search)).setText("91005");
        // Searching "91005" matches only that clone, since no other id contains it.
        orders.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) orders.findViewById(R.id.et_search)).setText("");
        ((TextView) orders.findViewById(R.id.tv_time)).setText("2025-07-05");
        // With the search cleared and day 5 chosen, the clones for i = 1, 2, 3, 4, 9 and 10 fall
        // on days 1 to 5; those six plus one more order make the expected seven.
        orders.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
    }

    @Test
    public void oilCardTopUpOpensUnpaidWeChatOrderAndOlderStationList() {
        loggedIn();
        MainActivity main = mainOn(R.id.lin_home);
        main.findViewById(R.id.tvYou).performClick();
        RechargeOilActivity top = open(nextStarted(main), RechargeOilActivity.class);
        ((EditText) top.findViewById(R.id.et_amount)).setText("200");
        top.findViewById(R.id.btn_pay).performClick();
        View screen = top.getWindow().getDecorView();
        // Robolectric has no WeChat app installed, so payment stops at this message, after the
        // payment row already exists.
        waitFor(() -> texts(screen).contains("未安装微信，无法使用微信支付"));
        // The typed "200" is stored as "200.00", and the order remains unpaid.
        JsonObject pay = backend.store.table("payments").get(0).getAsJsonObject();
        assertEquals("oilCardTop 200.00 false", pay.get("business").getAsString() + " "
                + pay.get("amount").getAsString() + " " + pay.get("paid").getAsBoolean());

        // Moving the fix onto the third seeded station makes it first in the older list, which
        // shows kilometres to one decimal.
        at(39.85, 116.28);
        OilGasListActivity gas = Robolectric.buildActivity(OilGasListActivity.class).setup().get();
        RecyclerView rows = gas.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(texts(rows), texts(rows).startsWith("示例加油站（丰台）\n北京市丰台区示例路30号\n0.0km"));
        rows.getChildAt(0).performClick();
        // No map package is installed in this test, so tapping a station only toasts.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLocationYetAsksForNoStations() {
        loggedIn();
        at(null, null);
        // Calls logged before this screen are excluded from the check below.
        int calls = backend.calls().size();
        NewOilStationListActivity list = Robolectric.buildActivity(NewOilStationListActivity.class).setup().get();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前位置获取失败"));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Without a fix the list never asks for stations.
        assertFalse(callsSince(calls).contains("gasList"));
        // a pull comes to an end without a fix too: the next one starts
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // After idling the looper, the second autoRefresh must report that it started, which needs
        // the first pull to have finished without a location.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void stationPageThatFailedIsAskedForAgain() {
        loggedIn();
        at(39.9051, 116.4051);
        // Nineteen copies of station 80001 with ids 82010 to 82028 join the seeded three, giving
        // 22 stations.
        for (int i = 0; i < 19; i++) { // 22 stations: pages of 10, 10 and 2
            JsonObject copy = backend.store.find("gasStations", "id", "80001").deepCopy();
            copy.addProperty("id", "820" + (10 + i));
            backend.store.insert("gasStations", copy);
        }
        NewOilStationListActivity list = Robolectric.buildActivity(NewOilStationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // The next gasList request fails. The list must keep its 10 rows and not advance its page,
        // or the retry below would load page 3 and reach 12 instead of 20.
        backend.failNext("/gasmerchant/gasList");
        refresh.autoLoadMore();
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void stationWithoutFuelsShowsItsHeaderAndNoRows() {
        loggedIn();
        // With fuel 81004 off sale, station 80002 has nothing to list, yet its name still loads.
        backend.store.find("gasSkus", "id", "81004").addProperty("saleStatus", 0);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewOilStationDetailActivity.class).putExtra("id", "80002");
        NewOilStationDetailActivity detail = Robolectric.buildActivity(NewOilStationDetailActivity.class, i).setup().get();
        settle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("示例加气站（朝阳）"));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void stationFuelsPageOnLoadMore() {
        loggedIn();
        // Ten copies of 81001, ids 83010 to 83019, plus the station's two listed fuels make
        // twelve.
        for (int i = 0; i < 10; i++) { // twelve fuels on sale: pages of 10 and 2
            JsonObject copy = backend.store.find("gasSkus", "id", "81001").deepCopy();
            copy.addProperty("id", "830" + (10 + i));
            backend.store.insert("gasSkus", copy);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewOilStationDetailActivity.class).putExtra("id", "80001");
        NewOilStationDetailActivity detail = Robolectric.buildActivity(NewOilStationDetailActivity.class, i).setup().get();
        RecyclerView fuels = detail.findViewById(R.id.rv_list);
        waitFor(() -> fuels.getAdapter().getItemCount() == 10);
        int[] inserted = insertedRows(fuels);
        ((SmartRefreshLayout) detail.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> fuels.getAdapter().getItemCount() == 12);
        // The second page reports two rows inserted at position 10.
        assertArrayEquals(new int[] {10, 2}, inserted);
    }

    @Test
    public void emptyAmountOpensNoPayment() {
        loggedIn();
        // With no amount typed, validation stops the tap before any request: no payment row and no
        // oilCardTop call.
        int calls = backend.calls().size();
        RechargeOilActivity top = Robolectric.buildActivity(RechargeOilActivity.class).setup().get();
        top.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.store.table("payments").size());
        assertFalse(callsSince(calls).contains("oilCardTop"));
    }
}
