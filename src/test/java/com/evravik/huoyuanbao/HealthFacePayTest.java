/*
 * Drives real screens against the backend held by AppTest and checks both what the screens show
 * and what reached the backend's store. Image uploads go through pick, which answers the picker
 * started for result and waits until the store's file count grows. WeChat pay results are played
 * by wechatAnswers, which builds the answer Intent and runs WXPayEntryActivity. dialogText reads
 * the newest dialog. Each test starts with loggedIn, and several use helpers from OilTest.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.goods.GoodsInfoActivity;
import com.evravik.huoyuanbao.uiNew.FacePreviewActivity;
import com.evravik.huoyuanbao.uiNew.HealthCodeActivity;
import com.evravik.huoyuanbao.util.SPUtils;
import com.evravik.huoyuanbao.wxapi.WXPayEntryActivity;
import com.evravik.huoyuanbao.wxapi.WxConfig;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Health and trip codes, face check, WeChat pay result. */
public class HealthFacePayTest extends AppTest {

    /** The user picks one image in the picker (the Matisse stand-in): its result Intent comes back. */
    private static void pick(Activity screen, int requestCode, String name) throws IOException {
        // The screen must have just started the picker for result; its request code tells which
        // image slot is being filled.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        File image = new File(screen.getCacheDir(), name);
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Counting files before the result lets the wait below detect the upload this pick causes.
        int uploaded = backend.store.files.size();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(image.getPath()))));
        // The upload runs on OkHttp's threads, so waitFor pumps the main looper until the store
        // records it; settle then lets the follow-up callbacks finish.
        waitFor(() -> backend.store.files.size() > uploaded);
        settle();
    }

    private static String link(String originalName) {
        // Finds the stored file by its upload name and returns the link the backend gave it, so
        // assertions compare against what the server stored.
        return backend.store.find("files", "originalName", originalName).get("link").getAsString();
    }

    /** WeChat (not on this machine) answers a pay request by opening WXPayEntryActivity: the test plays it. */
    private static WXPayEntryActivity wechatAnswers(int errCode, String errStr) {
        // The tests use 0 for a success, -2 for a cancel and -1 for a failure, with errStr as the
        // reason.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that the answer Intent carries.
        resp.toBundle(extras);
        // The content carries the configured app id; the same content, version 1 and package are
        // also passed to build the checksum extra below.
        String content = "weixin://sendresp?appid=" + WxConfig.WEIXIN_APP_ID;
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // setup runs onCreate, so handle has already processed the answer by the time get returns.
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
    }

    private static String dialogText() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void healthAndTripCodesShownPickedUploadedSubmitted() throws IOException {
        loggedIn();
        // Seeding a stored health code makes the screen show it, which the viewer step below
        // needs.
        backend.store.find("drivers", "id", "10001").addProperty("healthyCode", "http://freight.example/img/old-health.png");
        MainActivity main = OilTest.mainOn(R.id.lin_my);
        assertTrue(main.findViewById(R.id.ll_health_code).isShown());
        main.findViewById(R.id.ll_health_code).performClick();
        HealthCodeActivity screen = OilTest.open(nextStarted(main), HealthCodeActivity.class);
        settle();

        // the stored health code opens in the viewer; a long press there picks a new one
        screen.findViewById(R.id.iv_health_code).performClick();
        assertEquals("长按更换图片", ShadowToast.getTextOfLatestToast());
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The viewer is the last child added to the decor view; its nested first child is the
        // image that takes the long press.
        ViewGroup viewer = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ((ViewGroup) viewer.getChildAt(0)).getChildAt(0).performLongClick();
        // Request code 100 is the health code slot and 101 the trip code slot, as the two picks
        // show.
        pick(screen, 100, "health.jpg");
        screen.findViewById(R.id.iv_route_code).performClick();
        pick(screen, 101, "trip.jpg");

        screen.findViewById(R.id.tv_ok).performClick();
        // The screen finishes only after the server answers the submit, so the test waits for
        // that.
        waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("上传成功"));
        JsonObject driver = backend.store.find("drivers", "id", "10001");
        // The driver record must now point at the newly uploaded files, not at the seeded link.
        assertEquals(link("health.jpg"), driver.get("healthyCode").getAsString());
        assertEquals(link("trip.jpg"), driver.get("journeyCode").getAsString());
    }

    @Test
    public void healthScreenClosedBeforeItsCodesArriveLoadsNothing() {
        loggedIn();
        backend.store.find("drivers", "id", "10001").addProperty("healthyCode", "http://freight.example/img/old-health.png");
        synchronized (backend) { // the stand-in answers nothing while the test holds it
            // The whole lifecycle runs to destroy while the screen's requests are still open.
            Robolectric.buildActivity(HealthCodeActivity.class).setup().pause().stop().destroy();
        }
        settle(); // a late answer would load the code into the destroyed screen, and Glide throws
    }

    @Test
    public void missingTripCodeImageIsNotSubmitted() throws IOException {
        loggedIn();
        // Counting calls first lets callsSince see only the requests this test makes.
        int calls = backend.calls().size();
        HealthCodeActivity screen = Robolectric.buildActivity(HealthCodeActivity.class).setup().get();
        settle();
        screen.findViewById(R.id.iv_health_code).performClick();
        pick(screen, 100, "health.jpg");
        screen.findViewById(R.id.tv_ok).performClick();
        assertEquals("请重新上传行程码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // With only the health code picked, neither the upload call nor a change to the driver
        // record happens.
        assertFalse(OilTest.callsSince(calls).contains("uploadHealthyORJourney"));
        assertTrue(backend.store.find("drivers", "id", "10001").get("healthyCode").isJsonNull());
    }

    @Test
    public void faceCheckThroughMiniProgramOpensMainWhenPassed() {
        loggedIn();
        ActivityController<FacePreviewActivity> c = Robolectric.buildActivity(FacePreviewActivity.class).setup();
        FacePreviewActivity face = c.get();
        // The order number appears once the screen's first request has returned; it keys the face
        // check record in the store.
        waitFor(() -> !face.getOrderNumber().isEmpty());
        JsonObject check = backend.store.find("faceChecks", "orderNumber", face.getOrderNumber());
        assertEquals("10001 110101199003074514 张三", check.get("driverId").getAsString() + " "
                + check.get("idCard").getAsString() + " " + check.get("realName").getAsString());
        assertTrue(backend.secureCalls().stream().anyMatch(s -> s.endsWith("/getLivingMinirogramQRCode"))); // over TLS

        check.addProperty("identifyRet", "Y"); // the outside face check service passes the driver
        // Pausing and resuming makes the screen ask for the check result again.
        c.pause().resume(); // back from WeChat
        waitFor(face::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(face).getComponent().getClassName());
        // A pass stores the check time under face-time as a Long; it is read with a Long default
        // so SPUtils uses getLong.
        assertTrue((Long) SPUtils.get(face, "face-time", 0L) > 0);
    }

    @Test
    public void faceResultNotYKeepsWaiting() {
        loggedIn();
        int calls = backend.calls().size();
        ActivityController<FacePreviewActivity> c = Robolectric.buildActivity(FacePreviewActivity.class).setup();
        waitFor(() -> !c.get().getOrderNumber().isEmpty());
        // identifyRet is not set to Y here, so the poll runs but the screen neither finishes, nor
        // opens another screen, nor stores a time.
        c.pause().resume();
        settle();
        assertTrue(OilTest.callsSince(calls).contains("getLivingDetectResult"));
        assertFalse(c.get().isFinishing());
        assertNull(nextStarted(c.get()));
        // 0L is the default, so the key was never written.
        assertEquals(0L, SPUtils.get(c.get(), "face-time", 0L));
    }

    @Test
    public void infoFeeWeChatPayThenPaidResultDialog() {
        loggedIn();
        // Sets the device location through OilTest before the goods screen opens.
        OilTest.at(39.9, 116.4);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "50002");
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, i).setup().get();
        settle();
        ((CheckBox) goods.findViewById(R.id.cb_check)).setChecked(true);
        goods.findViewById(R.id.btn_take).performClick();
        assertTrue(dialogText(), dialogText().contains("需支付50.00元信息费"));
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the fee makes the app create one payment; its businessId names the waybill
        // created for goods 50002.
        waitFor(() -> backend.store.table("payments").size() == 1);
        settle();
        JsonObject pay = backend.store.table("payments").get(0).getAsJsonObject();
        JsonObject waybill = backend.store.find("transports", "id", pay.get("businessId").getAsString());
        assertEquals("infoFee 50.00 50002", pay.get("business").getAsString() + " " + pay.get("amount").getAsString()
                + " " + waybill.get("orderId").getAsString());

        WXPayEntryActivity entry = wechatAnswers(0, null);
        // The entry screen closes itself as soon as it has posted the response.
        assertTrue(entry.isFinishing());
        // The goods screen receives the posted response over EventBus and shows the result dialog.
        assertTrue(dialogText(), dialogText().contains("支付成功"));
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(goods.isFinishing());
        assertEquals(MyTransportOrderActivity.class.getName(), nextStarted(goods).getComponent().getClassName());
    }

    @Test
    public void payCancelledOrFailedKeepsTheOrderOpen() {
        loggedIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "50002");
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, i).setup().get();
        // No settle is needed here, since the test checks only how the goods screen reacts to the
        // posted results.
        wechatAnswers(-2, null);
        assertTrue(dialogText(), dialogText().contains("支付取消"));
        wechatAnswers(-1, "签名错误");
        assertTrue(dialogText(), dialogText().contains("支付失败:签名错误"));
        assertFalse(goods.isFinishing());
        // An entry screen started without WeChat's extras cannot be handled and closes at once.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
