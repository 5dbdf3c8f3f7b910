/*
 * Drives the waybill screens end to end under Robolectric. Each test seeds transport records into
 * the shared backend's store with waybill and opens the list the way a user reaches it from
 * MainActivity. It then taps rows, popups and dialogs and checks both the screen texts and the
 * stored record. Loads and submits finish asynchronously, so most actions are followed by waitFor.
 * Photo flows run pick, which answers the picker with a real JPEG, and then submit, which sets the
 * time and the amount and commits. A few tests bind the older adapters or activities directly
 * without going through the list.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.carriage.UpGoodsActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.carriage.UpLoadActivity;
import com.evravik.huoyuanbao.ui.carriage.UpAndDownItemFragment;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.uiNew.OrderDetailV3Activity;
import com.evravik.huoyuanbao.uiNew.UpLoadV3Activity;
import com.evravik.huoyuanbao.util.ImageLoader;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Waybills (tabs and filter, cancel, loading and unloading with photos, detail). */
public class WaybillsTest extends AppTest {

    /** A waybill of the order (fields as transport/submit makes them, then the given ones). */
    private static String waybill(String orderId, String more) {
        // The record is built by splicing text into a lenient JSON string, so `more` must be empty
        // or start with a comma. A key repeated in `more` (such as transportStatus) replaces the
        // default, because JsonObject.add keeps the later value. createTime is now, in "yyyy-MM-dd
        // HH:mm:ss".
        JsonObject t = new JsonParser().parse("{orderId: '" + orderId + "', driverId: '10001', vehicleNumber: '京A12345',"
                + " transportStatus: 0, checkStatus: 0, payStatus: 0, withdrawStatus: 0, createTime: '"
                + DateTime.now().toString("yyyy-MM-dd HH:mm:ss") + "'" + more + "}").getAsJsonObject();
        // Returns the id the store assigned on insert; tests keep it to read the record back with
        // stored after the app has changed it.
        return backend.store.insert("transports", t).get("id").getAsString();
    }

    private static JsonObject stored(String id) {
        // Looks the record up again by id, so assertions see its state after the app's requests
        // rather than the values seeded in waybill.
        return backend.store.find("transports", "id", id);
    }

    /** The waybill list from the home tab's "我的订单", with the phone's position fix at hand. */
    private static MyTransportOrderActivity myWaybills() {
        loggedIn();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.93);
        fix.setLongitude(116.45);
        fix.setAddress("北京市朝阳区示例街6号");
        // The fix is set before MainActivity is built, so it is already in place when the
        // following screens start.
        LocationHelper.setLocation(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvMyOrder).performClick();
        // open checks the started intent first, so a tap that starts some other screen fails here
        // with both class names instead of failing later.
        return open(MyTransportOrderActivity.class, nextStarted(main));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView shownList(MyTransportOrderActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Several tab fragments can be attached at once; only the resumed one is taken as the
            // tab on screen. If none is resumed, an AssertionError is thrown.
            if (f instanceof UpAndDownItemFragment && f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no tab shown");
    }

    private static ViewPager pager(MyTransportOrderActivity a) {
        return a.findViewById(R.id.viewPager);
    }

    /** The records a list holds (its adapter's count adds the footer). */
    private static int rows(RecyclerView rv) {
        // The cast assumes every list checked here uses a BaseQuickAdapter; any other adapter
        // throws ClassCastException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static View row(RecyclerView rv, int position) {
        // Without a measure and layout pass no view holders exist, and
        // findViewHolderForAdapterPosition returns null. The list is laid out at a phone-sized
        // 1080x1920, so the position must be among the rows that fit in that height, or .itemView
        // throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap in the same frame). */
    private static void tap(View v) {
        v.performClick();
        // Idling runs every task queued on the main looper, so the work the click posted has
        // finished before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BasePopupView popup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The cast relies on the newest popup being the decor view's last child. Called while no
        // popup is showing, it throws ClassCastException.
        return (BasePopupView) decor.getChildAt(decor.getChildCount() - 1);
    }

    /** The first view under root showing the text. */
    private static View find(View root, String text) {
        // The match is on the whole text, so "确定" does not match a label that only contains it;
        // buttons match too, since they extend TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // Children are searched in order and depth first, so when a label is repeated the first
        // one in layout order wins; null means no view shows the text.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Filters the shown tab by plate, loading and unloading place; the month is the popup's own. */
    private static void filter(MyTransportOrderActivity a, String plate, String send, String receive) {
        a.findViewById(R.id.tv_filter).performClick();
        BasePopupView p = popup(a);
        ((EditText) p.findViewById(R.id.et_vehicle_num)).setText(plate);
        ((EditText) p.findViewById(R.id.et_send_address)).setText(send);
        ((EditText) p.findViewById(R.id.et_receive_address)).setText(receive);
        // An empty field adds no condition; emptyTabAndFiltersThatMatchNothing relies on this when
        // it sets one field at a time. The month is left as the popup shows it.
        p.findViewById(R.id.tv_submit).performClick();
    }

    /** Taps the grid's add tile and answers the picker (the Matisse stand-in's screen) with a photo. */
    private static void pick(Activity a, int grid) throws Exception {
        RecyclerView rv = a.findViewById(grid);
        // The add tile is the grid's last item, hence getItemCount() - 1; its ll_photo view is
        // what opens the picker.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.ll_photo).performClick();
        Intent picker = nextStarted(a);
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // Writes a real 64x48 JPEG (all black, the BufferedImage default) to the cache dir.
        // nanoTime in the name keeps two picks in one test from overwriting each other.
        File photo = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Delivers the answer as the result of that exact intent, with the path list under
        // MatisseActivity's own extra key.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** The links a photo grid holds (without its add tile). */
    private static String links(Activity a, int grid) {
        StringBuilder sb = new StringBuilder();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(grid)).getAdapter()).getData()) {
            // Items with a null link are skipped, which is how the add tile is left out. Links are
            // joined by single spaces, so a grid with one photo yields exactly its link, which the
            // equality assertions depend on.
            if (((NetTransportDetail.DataDTO.ImageInfo) o).getLink() != null) sb.append(((NetTransportDetail.DataDTO.ImageInfo) o).getLink()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Picks the time in the picker, types the amount and submits. */
    private static void submit(UpLoadV3Activity up, String amount) {
        tap(up.findViewById(R.id.rl_time));
        // Confirms whatever time the picker opens on. The time has to be picked before commit, and
        // tap idles the looper between steps so each click is handled as a new one.
        tap(find(popup(up), "确定"));
        ((EditText) up.findViewById(R.id.et_num)).setText(amount);
        tap(up.findViewById(R.id.tv_commit));
    }

    @Test
    public void waybillTabsAndFilter() {
        // Two status-0 waybills of orders 50002 and 50004. Both carry the default plate 京A12345,
        // so the plate alone cannot tell them apart in the filter below.
        waybill("50002", "");
        waybill("50004", "");
        MyTransportOrderActivity a = myWaybills();
        TabLayout tabs = a.findViewById(R.id.tab);
        // Index 4 is the 已取消 tab, which is also where cancelWaybill expects the pager to land.
        assertEquals("已取消", tabs.getTabAt(4).getText().toString());
        waitFor(() -> rows(shownList(a)) == 2);
        String shown = texts(shownList(a));
        assertTrue(shown, shown.contains("钢材") && shown.contains("塑料颗粒") && shown.contains("取消\n装货"));

        // The plate prefix 京A matches both rows, so the drop to a single row has to come from the
        // loading and unloading places.
        filter(a, "京A", "朝阳", "石家庄");
        waitFor(() -> rows(shownList(a)) == 1);
        assertTrue(texts(shownList(a)).contains("钢材"));

        // Switching pages resumes another fragment, which loads its own list; shownList then
        // follows it, since it looks for the resumed fragment.
        pager(a).setCurrentItem(3);
        waitFor(() -> rows(shownList(a)) == 1);
        assertTrue(texts(shownList(a)).contains("装货补录\n卸货补录"));
    }

    @Test
    public void closedWaybillScreensStopListening() {
        loggedIn();
        for (Class<? extends FragmentActivity> type : Arrays.asList(MyTransportOrderActivity.class, UpGoodsActivity.class)) {
            ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(type).setup();
            settle();
            // The subscribers are collected while the activity is still alive, so each one can
            // still be checked after destroy.
            List<Object> subscribers = new ArrayList<>(c.get().getSupportFragmentManager().getFragments());
            subscribers.add(c.get());
            // Only the first fragment is required to be registered beforehand. After destroy,
            // every collected object, the activity included, must be unregistered.
            assertTrue(EventBus.getDefault().isRegistered(subscribers.get(0)));
            c.pause().stop().destroy();
            for (Object s : subscribers) assertFalse(EventBus.getDefault().isRegistered(s));
        }
    }

    @Test
    public void cancelWaybill() {
        String id = waybill("50002", "");
        MyTransportOrderActivity a = myWaybills();
        waitFor(() -> rows(shownList(a)) == 1);
        // On a status-0 row, tv_cancel_bu is the cancel button; it opens a confirm dialog, and
        // only the positive button sends the cancel.
        row(shownList(a), 0).findViewById(R.id.tv_cancel_bu).performClick();
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定取消该订单？"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("取消成功"));
        // Cancelling sets transportStatus to 1 on the stored record and switches the pager to the
        // 已取消 tab at index 4.
        assertEquals(1, stored(id).get("transportStatus").getAsInt());
        assertEquals(4, pager(a).getCurrentItem());
        waitFor(() -> rows(shownList(a)) == 2 && texts(shownList(a)).contains("钢材"));
        pager(a).setCurrentItem(0);
        // Tab 0 held only this waybill, so it is empty once the waybill is cancelled.
        waitFor(() -> rows(shownList(a)) == 0);
    }

    @Test
    public void loadingWithPhotosAndSeal() throws Exception {
        String id = waybill("50002", "");
        MyTransportOrderActivity list = myWaybills();
        waitFor(() -> rows(shownList(list)) == 1);
        // On a status-0 row, tv_zhuang_xie opens the loading upload screen.
        row(shownList(list), 0).findViewById(R.id.tv_zhuang_xie).performClick();
        UpLoadV3Activity up = open(UpLoadV3Activity.class, nextStarted(list));
        // order 50002 asks for seal photos; its carrier does not weigh
        waitFor(() -> up.findViewById(R.id.ll_seal).getVisibility() == View.VISIBLE);
        assertTrue(screen(up).contains("装货凭证上传"));
        pick(up, R.id.rv_photo);
        // Each pick waits until its link appears in the grid, so one upload has finished before
        // the next pick or the submit.
        waitFor(() -> links(up, R.id.rv_photo).length() > 0);
        pick(up, R.id.rv_seal_photo);
        waitFor(() -> links(up, R.id.rv_seal_photo).length() > 0);
        String goods = links(up, R.id.rv_photo);
        String seal = links(up, R.id.rv_seal_photo);
        // Submitting 30 sets transportStatus 2, stores despatchActual "30", and saves each grid's
        // single link as the first entry of its attach array.
        submit(up, "30");
        waitFor(up::isFinishing);
        assertTrue(ShadowToast.showedToast("装货成功"));
        JsonObject t = stored(id);
        assertEquals(2, t.get("transportStatus").getAsInt());
        assertEquals("30", t.get("despatchActual").getAsString());
        assertEquals(goods, t.getAsJsonArray("despatchAttach").get(0).getAsJsonObject().get("link").getAsString());
        assertEquals(seal, t.getAsJsonArray("upSealAttach").get(0).getAsJsonObject().get("link").getAsString());
        // the photo was compressed, watermarked and stored: its link serves it back as a JPEG
        byte[] served = backend.store.files.get(goods.substring(goods.lastIndexOf('/') + 1));
        // A JPEG starts with the bytes 0xFF 0xD8. The & 0xff is needed because Java bytes are
        // signed, so a raw 0xFF byte reads as -1.
        assertTrue(served.length > 0 && (served[0] & 0xff) == 0xff && (served[1] & 0xff) == 0xd8);
        // the list moves to 运输中, which reloads with the waybill
        assertEquals(1, pager(list).getCurrentItem());
        waitFor(() -> rows(shownList(list)) == 1 && texts(shownList(list)).contains("装货补录\n卸货"));
    }

    @Test
    public void waybillDetailAndQrCode() {
        MyTransportOrderActivity list = myWaybills();
        // No waybill is seeded here, so the single row on tab 2 (waybill 60005) comes from the
        // backend's existing data.
        pager(list).setCurrentItem(2);
        waitFor(() -> rows(shownList(list)) == 1);
        row(shownList(list), 0).findViewById(R.id.iv_code).performClick();
        String qr = texts(latestDialog().getWindow().getDecorView());
        assertTrue(qr, qr.contains("运单号：60005") && qr.contains("车牌号：京A12345"));
        // The QR dialog is closed before the row is tapped, so the next dialog or screen is not
        // opened behind it.
        latestDialog().findViewById(R.id.tv_qcode_close).performClick();

        // Tapping the row body, not one of its buttons, opens the detail screen.
        row(shownList(list), 0).performClick();
        OrderDetailV3Activity d = open(OrderDetailV3Activity.class, nextStarted(list));
        waitFor(() -> screen(d).contains("60005"));
        String shown = screen(d);
        assertTrue(shown, shown.contains("北京示例建材有限公司") && shown.contains("天津市和平区示例道8号")
                && shown.contains("3540.00元") && shown.contains("2025-07-01 15:30:00"));
        // links works on the detail grids too, since they also hold ImageInfo items in a
        // BaseQuickAdapter.
        assertEquals("http://freight.example/img/despatch-60005.png", links(d, R.id.rv_send_photo));
        assertEquals("http://freight.example/img/receipt-60005.png", links(d, R.id.rv_receive_photo));
        row(d.findViewById(R.id.rv_receive_photo), 0).performClick();
        assertTrue(popup(d) instanceof ImageViewerPopupView);
    }

    @Test
    public void olderWaybillRowsBoundAgainHideThePrice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Record 0 has status 9 and an order; record 1 has status 0; record 2 has status 9 but no
        // order. Only record 0 should show the price.
        List<OrderRsp.DataDTO.RecordsDTO> data = new Gson().fromJson("[{id: '1', transportStatus: 9, order: {productName: '钢材'}},"
                + " {id: '2', transportStatus: 0, order: {productName: '钢材'}}, {id: '3', transportStatus: 9}]",
                new TypeToken<List<OrderRsp.DataDTO.RecordsDTO>>() {}.getType());
        List<BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder>> adapters = Arrays.asList(
                new com.evravik.huoyuanbao.carriage.adapter.OrderAdapter(data),
                new com.evravik.huoyuanbao.ui.carriage.adapter.OrderAdapter(data));
        for (BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> a : adapters) {
            RecyclerView parent = new RecyclerView(host);
            parent.setLayoutManager(new LinearLayoutManager(host));
            // A single holder of position 0's view type is reused for every bind, the way
            // RecyclerView recycles rows.
            BaseViewHolder h = a.createViewHolder(parent, a.getItemViewType(0));
            View price = h.itemView.findViewById(R.id.ll_siji_price);
            // Each round binds position 0 first and expects VISIBLE, then rebinds the same holder
            // with position 1 or 2 and expects INVISIBLE. This proves visibility is set in both
            // directions on rebind and not carried over from the last row.
            for (int position : new int[] {1, 2}) {
                a.bindViewHolder(h, 0);
                assertEquals(View.VISIBLE, price.getVisibility());
                a.bindViewHolder(h, position);
                assertEquals(View.INVISIBLE, price.getVisibility());
            }
        }
    }

    @Test
    public void olderLoadingScreenRefusesAnAmountThatIsNoNumber() {
        loggedIn();
        // Opens the older upload screen directly with type "install" and waybill id 60005,
        // bypassing the list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpLoadActivity.class).putExtra("type", "install").putExtra("id", "60005");
        UpLoadActivity up = Robolectric.buildActivity(UpLoadActivity.class, i).setup().get();
        ((EditText) up.findViewById(R.id.upload_num)).setText(".");
        tap(up.findViewById(R.id.upload_submiut));
        assertEquals("请输入正确的装货量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoViewerSnapshotGetsTheImage() {
        PhotoView snapshot = new PhotoView(RuntimeEnvironment.getApplication());
        new ImageLoader().loadSnapshot("http://freight.example/img/despatch-60005.png", snapshot, null);
        // DrawableImageViewTarget reads the request Glide stored on the view's tag, so a non-null
        // request means loadSnapshot started a load into the PhotoView.
        assertNotNull(new DrawableImageViewTarget(snapshot).getRequest());
    }

    @Test
    public void emptyTabAndFiltersThatMatchNothing() {
        waybill("50002", "");
        MyTransportOrderActivity a = myWaybills();
        // The only seeded waybill is in status 0, so tab 1 must show 暂无数据 with no rows.
        pager(a).setCurrentItem(1);
        waitFor(() -> screen(a).contains("暂无数据"));
        assertEquals(0, rows(shownList(a)));
        pager(a).setCurrentItem(0);
        waitFor(() -> rows(shownList(a)) == 1);
        // each of plate, loading place and unloading place reaches the list request
        String[][] misses = {{"沪B", "", ""}, {"", "上海", ""}, {"", "", "南京"}};
        for (String[] miss : misses) {
            filter(a, miss[0], miss[1], miss[2]);
            waitFor(() -> rows(shownList(a)) == 0);
            a.findViewById(R.id.tv_filter).performClick();
            popup(a).findViewById(R.id.tv_reset).performClick();
            waitFor(() -> rows(shownList(a)) == 1);
        }
        // and so does the month picked in the popup
        a.findViewById(R.id.tv_filter).performClick();
        BasePopupView p = popup(a);
        // tv_time opens the month picker as a second popup on top of the filter popup. popup(a)
        // then returns the picker, while p still refers to the filter popup, which is the one
        // submitted.
        p.findViewById(R.id.tv_time).performClick();
        // month % 12 + 1 gives next month and wraps December to 1; for example, in March 3 % 12 +
        // 1 = 4, so "4月" is tapped. The waybill was created now, so it falls outside that month
        // and the list empties.
        find(popup(a), (DateTime.now().getMonthOfYear() % 12 + 1) + "月").performClick();
        p.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> rows(shownList(a)) == 0);
    }

    @Test
    public void reloadingShowsItsOwnSealPhotosAndAsksForTheLoadedAmount() {
        // The extra text overrides transportStatus with 2, making this waybill already loaded,
        // with its own goods and seal photos.
        waybill("50002", ", transportStatus: 2, despatchActual: '30', despatchActualTime: '2026-01-05 09:00:00',"
                + " despatchAttach: [{link: 'http://freight.example/img/goods.png'}],"
                + " upSealAttach: [{link: 'http://freight.example/img/seal.png'}]");
        MyTransportOrderActivity list = myWaybills();
        pager(list).setCurrentItem(1);
        waitFor(() -> rows(shownList(list)) == 1);
        // On this loaded row on tab 1, tv_cancel_bu starts UpLoadV3Activity, which open confirms.
        row(shownList(list), 0).findViewById(R.id.tv_cancel_bu).performClick();
        UpLoadV3Activity up = open(UpLoadV3Activity.class, nextStarted(list));
        waitFor(() -> links(up, R.id.rv_photo).length() > 0);
        assertEquals("http://freight.example/img/goods.png", links(up, R.id.rv_photo));
        assertEquals("http://freight.example/img/seal.png", links(up, R.id.rv_seal_photo));
        // settle runs before the field is cleared, so the empty text is what the commit reads.
        settle();
        ((EditText) up.findViewById(R.id.et_num)).setText("");
        tap(up.findViewById(R.id.tv_commit));
        assertEquals("请输入装货量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unloadingAgainShowsItsOwnSealPhotos() {
        // Status 5 with checkStatus 2 puts this waybill on tab 3, next to the waybill already
        // there.
        waybill("50002", ", transportStatus: 5, checkStatus: 2, goodsReceipt: '29', goodsReceiptTime: '2026-01-06 09:00:00',"
                + " roughWeight: 45.2, tare: 15.7, receiptAttach: [{link: 'http://freight.example/img/receipt.png'}],"
                + " downSealAttach: [{link: 'http://freight.example/img/down-seal.png'}]");
        MyTransportOrderActivity list = myWaybills();
        pager(list).setCurrentItem(3);
        waitFor(() -> rows(shownList(list)) == 2); // this one, then the seed's rejected 60003 (newest first)
        row(shownList(list), 0).findViewById(R.id.tv_zhuang_xie).performClick();
        UpLoadV3Activity up = open(UpLoadV3Activity.class, nextStarted(list));
        waitFor(() -> links(up, R.id.rv_photo).length() > 0);
        assertEquals("http://freight.example/img/receipt.png", links(up, R.id.rv_photo));
        assertEquals("http://freight.example/img/down-seal.png", links(up, R.id.rv_seal_photo));
    }

    @Test
    public void loadingWithoutPhotosIsRefused() {
        // Order 50003 with no photos picked; the submit must be refused and leave both the record
        // and the screen unchanged.
        String id = waybill("50003", "");
        MyTransportOrderActivity list = myWaybills();
        waitFor(() -> rows(shownList(list)) == 1);
        row(shownList(list), 0).findViewById(R.id.tv_zhuang_xie).performClick();
        UpLoadV3Activity up = open(UpLoadV3Activity.class, nextStarted(list));
        // Waiting for the detail request means the screen has asked for its waybill before submit
        // runs.
        waitFor(() -> backend.calls().contains("GET /api/httx-driver/mobile/driver/order/detail"));
        submit(up, "1");
        waitFor(() -> ShadowToast.showedToast("请上传装货凭证"));
        assertEquals(0, stored(id).get("transportStatus").getAsInt());
        assertFalse(up.isFinishing());
    }

    @Test
    public void unloadingWithWeighingFields() throws Exception {
        // A loaded waybill (status 2) of order 50001; carrier 40001 makes the screen ask for the
        // weighing fields.
        String id = waybill("50001", ", transportStatus: 2, despatchActual: '30', despatchAttach: [{link: 'http://freight.example/img/goods.png'}]");
        MyTransportOrderActivity list = myWaybills();
        pager(list).setCurrentItem(1);
        waitFor(() -> rows(shownList(list)) == 1);
        row(shownList(list), 0).findViewById(R.id.tv_zhuang_xie).performClick();
        UpLoadV3Activity up = open(UpLoadV3Activity.class, nextStarted(list));
        // carrier 40001 weighs at unloading (getPassCarrierId)
        waitFor(() -> up.findViewById(R.id.ll_carrier).getVisibility() == View.VISIBLE);
        assertTrue(screen(up).contains("卸货凭证上传"));
        ((EditText) up.findViewById(R.id.et_people_code)).setText("BD-0001");
        ((EditText) up.findViewById(R.id.et_people)).setText("赵磅");
        ((EditText) up.findViewById(R.id.et_pi)).setText("45.2");
        ((EditText) up.findViewById(R.id.et_mao)).setText("15.7");
        pick(up, R.id.rv_photo);
        waitFor(() -> links(up, R.id.rv_photo).length() > 0);
        submit(up, "29.5");
        waitFor(up::isFinishing);
        JsonObject t = stored(id);
        assertEquals(3, t.get("transportStatus").getAsInt());
        // The four weighing fields are joined with spaces so a single assertion shows all of them
        // at once.
        assertEquals("BD-0001 赵磅 45.2 15.7", t.get("weightNo").getAsString() + " " + t.get("operator").getAsString()
                + " " + t.get("roughWeight").getAsString() + " " + t.get("tare").getAsString());
        assertEquals("3540.00", t.get("driverRealPrice").getAsString());
        // Unloading sets status 3 and moves the list to tab 2. That tab held only 60005 in
        // waybillDetailAndQrCode, so two rows here means 60005 plus this waybill.
        assertEquals(2, pager(list).getCurrentItem());
        waitFor(() -> rows(shownList(list)) == 2);
    }
}
