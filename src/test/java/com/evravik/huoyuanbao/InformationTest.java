/*
 * Drives the screens reached from the main screen's "me" tab under Robolectric: notices, the FAQ
 * page, about and account removal, complaints, electronic contracts, and a shipper's comments.
 * Most tests start with fromMe, which taps a menu row and returns the intent that row starts. They
 * then pass that intent to open, which first checks the intent's target class and then builds the
 * activity through setup. Assertions read whole windows as text via screen, and reach list rows
 * via row, which lays a RecyclerView out so its view holders exist. Several tests edit
 * backend.store before opening a screen, so the screen loads the changed data.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.evravik.huoyuanbao.ui.service.AboutActivity;
import com.evravik.huoyuanbao.uiNew.BulletinBoardActivity;
import com.evravik.huoyuanbao.uiNew.BulletinBoardDetailActivity;
import com.evravik.huoyuanbao.uiNew.CommentV3Activity;
import com.evravik.huoyuanbao.uiNew.ContractActivity;
import com.evravik.huoyuanbao.uiNew.ContractDetailActivity;
import com.evravik.huoyuanbao.uiNew.GoodsInfoV3Activity;
import com.evravik.huoyuanbao.uiNew.PdfActivity;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.uiNew.complaint.ComplaintResultActivity;
import com.evravik.huoyuanbao.uiNew.complaint.MyComplaintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Notices, web pages, about, complaints, contracts, comments on a shipper. */
public class InformationTest extends AppTest {

    /** Opens the "me" tab of the main screen, taps the menu row and returns the screen it starts. */
    private static Intent fromMe(int row) {
        // Runs before the main screen is built, so the screen is created in the state loggedIn
        // prepares.
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_my).performClick();
        // The me tab's rows can appear only after the tab switch is handled; clicking before the
        // row exists and is shown would fail on a null view.
        waitFor(() -> main.findViewById(row) != null && main.findViewById(row).isShown());
        main.findViewById(row).performClick();
        // Returns only the intent the main activity asked to start; the caller still has to build
        // that activity, usually with open.
        return nextStarted(main);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent must name a component: an implicit intent has no component, so this line
        // throws a NullPointerException instead of failing on the class name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume to a visible state, so its
        // views and first loads are in place before the caller reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String screen(Activity a) {
        // The indexOf comparisons in the tests rely on this text following the order in which
        // views sit in the window.
        return texts(a.getWindow().getDecorView());
    }

    private static View row(Activity a, int list, int position) {
        return row(a.getWindow().getDecorView(), list, position);
    }

    private static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // Robolectric does no layout pass by itself, and without one
        // findViewHolderForAdapterPosition returns null and the itemView read below throws. Laying
        // the list out at 1080 by 1920 binds only the rows that fit in that height.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeListOpensNoticeDetail() {
        BulletinBoardActivity list = open(BulletinBoardActivity.class, fromMe(R.id.ll_board));
        waitFor(() -> screen(list).contains("安全驾驶提醒"));
        String shown = screen(list);
        // The message argument is the whole screen text, so a failure shows what was listed. The
        // fee-settlement notice must come first, which makes row 0 below that notice.
        assertTrue(shown, shown.indexOf("平台运费结算时间调整") < shown.indexOf("安全驾驶提醒"));
        row(list, R.id.rv_list, 0).performClick();
        BulletinBoardDetailActivity detail = open(BulletinBoardDetailActivity.class, nextStarted(list));
        waitFor(() -> text(detail, R.id.tv_contet_title).equals("平台运费结算时间调整"));
        assertTrue(text(detail, R.id.tv_content).contains("每周一、周四"));
    }

    @Test
    public void faqPageOpensInWebViewWithBridge() {
        // The FAQ row opens the shared web screen with a page URL. The image view stays hidden,
        // and the page has a JavaScript interface registered under "android_bridge".
        WebViewActivity web = open(WebViewActivity.class, fromMe(R.id.ll_question));
        assertEquals("常见问题", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.webView);
        assertEquals(View.GONE, web.findViewById(R.id.iv_image).getVisibility());
        assertEquals("http://api.example/xieyi/httx/cjwt/cjwt.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("android_bridge") != null);
    }

    @Test
    public void aboutOpensAgreementsAndTipsOnRemoveAccount() {
        AboutActivity about = open(AboutActivity.class, fromMe(R.id.ll_about));
        int[] links = {R.id.yinsixieyi, R.id.jiaoyiguize, R.id.yonghuxieyi};
        // Each entry holds the expected page name and file stem, separated by ':'. For example,
        // "交易规则:sj-jygz" expects the name extra 交易规则 and a url ending in "sj-jygz.html".
        String[] pages = {"用户隐私协议:sj-ysxy", "交易规则:sj-jygz", "用户协议:sj-yhxy"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent page = nextStarted(about);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i].split(":")[0], page.getStringExtra("name"));
            assertTrue(page.getStringExtra("url").endsWith(pages[i].split(":")[1] + ".html"));
        }
        // Confirming removal only opens a second dialog telling the user to contact customer
        // service. The store check below shows that driver 10001 is not deleted.
        about.findViewById(R.id.tv_remove_account).performClick();
        MaterialDialog ask = (MaterialDialog) latestDialog();
        assertTrue(texts(ask.getView()).contains("确认注销当前账号？"));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        String tip = texts(latestDialog().getWindow().getDecorView());
        assertTrue(tip, tip.contains("请先与客服人员联系"));
        assertTrue(backend.store.find("drivers", "id", "10001") != null);
    }

    @Test
    public void complaintListOpensReply() {
        // Both complaint lookup collections in MyApplication must be non-empty before the list
        // opens. The rows are expected to show labels such as 运费纠纷 and 货主.
        waitFor(() -> !MyApplication.complaintType.isEmpty() && !MyApplication.complaintTargetType.isEmpty());
        MyComplaintActivity list = open(MyComplaintActivity.class, fromMe(R.id.ll_security_config_container));
        waitFor(() -> screen(list).contains("运费迟迟未结算"));
        String shown = screen(list);
        assertTrue(shown, shown.contains("运费纠纷") && shown.contains("货主") && shown.contains("点击查看回复"));
        // The list puts the complaint with no reply at position 0, which the next test uses.
        // Position 1 is the answered complaint.
        row(list, R.id.rv_list, 1).performClick();
        ComplaintResultActivity detail = open(ComplaintResultActivity.class, nextStarted(list));
        waitFor(() -> text(detail, R.id.tv_result).equals("已联系货主，运费已于次日结算"));
        assertEquals("运费纠纷", text(detail, R.id.tv_tag_1));
        // The image view is visible for this answered complaint. The waiting complaint in the next
        // test has it gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void complaintWithNoReplyYetShowsWaiting() {
        waitFor(() -> !MyApplication.complaintType.isEmpty() && !MyApplication.complaintTargetType.isEmpty());
        MyComplaintActivity list = open(MyComplaintActivity.class, fromMe(R.id.ll_security_config_container));
        waitFor(() -> screen(list).contains("客服电话无人接听"));
        assertTrue(screen(list).contains("已提交，请耐心等待"));
        row(list, R.id.rv_list, 0).performClick();
        ComplaintResultActivity detail = open(ComplaintResultActivity.class, nextStarted(list));
        waitFor(() -> text(detail, R.id.tv_content).equals("客服电话无人接听"));
        assertEquals("我们已经收到您的反馈，请耐心等待...", text(detail, R.id.tv_result));
        assertEquals("平台", text(detail, R.id.tv_tag_2));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void complaintThatFailsToLoadSaysSo() {
        loggedIn();
        // Only the next /complaintdetail request fails. The activity is built directly with id
        // 92001, and settle lets the failed answer arrive before the toast is read.
        backend.failNext("/complaintdetail");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ComplaintResultActivity.class).putExtra("id", "92001");
        Robolectric.buildActivity(ComplaintResultActivity.class, i).setup();
        settle();
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractOpensPdfAndProtocolOpensImage() {
        ContractActivity contracts = open(ContractActivity.class, fromMe(R.id.ll_elec_hetong));
        waitFor(() -> screen(contracts).contains("运单号：60005"));
        row(contracts, R.id.rv_he, 0).performClick();
        Intent pdf = nextStarted(contracts);
        // Row 0 of the first tab passes its PDF location in the "path" extra.
        assertEquals("http://freight.example/contract/60005.pdf", pdf.getStringExtra("path"));
        open(PdfActivity.class, pdf);
        // the bytes reach PDFView, whose native renderer does not load on the JVM
        waitFor(() -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> "load pdf error".equals(l.msg)));
        // This confirms that the PDF file was fetched, even though rendering it fails.
        assertTrue(backend.calls().contains("GET /contract/60005.pdf"));

        ((ViewPager) contracts.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page lists protocols instead of waybill contracts.
        waitFor(() -> screen(contracts).contains("委托收款协议（赵六）"));
        // Both pages use the id rv_he. Looking the list up from fragment 1's own view avoids
        // finding the first page's list, which a search from the window would reach first.
        row(contracts.getSupportFragmentManager().getFragments().get(1).getView(), R.id.rv_he, 0).performClick();
        WebViewActivity image = open(WebViewActivity.class, nextStarted(contracts));
        assertEquals("委托协议", text(image, R.id.tv_title));
        // A protocol opens as an image: the web view is hidden, and iv_image gets a drawable only
        // after the PNG has been downloaded.
        assertEquals(View.GONE, image.findViewById(R.id.webView).getVisibility());
        waitFor(() -> ((ImageView) image.findViewById(R.id.iv_image)).getDrawable() != null);
        assertTrue(backend.calls().contains("GET /protocol/11001.png"));
    }

    @Test
    public void contractTabsComeBackWhenTheScreenIsRecreated() {
        loggedIn();
        // Built directly instead of through the me tab. settle lets the first load finish before
        // recreate destroys the activity and rebuilds it; the wait then checks that the tabs show
        // the waybill again.
        ActivityController<ContractActivity> c = Robolectric.buildActivity(ContractActivity.class).setup();
        settle();
        c.recreate();
        waitFor(() -> screen(c.get()).contains("运单号：60005"));
    }

    @Test
    public void contractWithoutFileShowsItsFields() {
        // Setting transportStatus to 0 on waybill 60005 makes the same row open
        // ContractDetailActivity instead of the PDF screen seen in
        // contractOpensPdfAndProtocolOpensImage.
        backend.store.find("transports", "id", "60005").addProperty("transportStatus", 0);
        ContractActivity contracts = open(ContractActivity.class, fromMe(R.id.ll_elec_hetong));
        waitFor(() -> screen(contracts).contains("运单号：60005"));
        row(contracts, R.id.rv_he, 0).performClick();
        ContractDetailActivity detail = open(ContractDetailActivity.class, nextStarted(contracts));
        assertEquals("60005", text(detail, R.id.tv_order_id));
        assertTrue(screen(detail), screen(detail).contains("天津"));
    }

    @Test
    public void orderOpensShipperComments() {
        loggedIn();
        // The order screen is opened straight from order id 50001.
        GoodsInfoV3Activity order = Robolectric.buildActivity(GoodsInfoV3Activity.class,
                new Intent().putExtra("id", "50001")).setup().get();
        waitFor(() -> text(order, R.id.tv_company).startsWith("发货公司："));
        assertTrue(texts(order.findViewById(R.id.ll_more)).contains("货主评价"));
        order.findViewById(R.id.ll_more).performClick();
        Intent next = nextStarted(order);
        // The "more" link passes the shipper's id, 30001, to the comments screen, not the order's
        // id.
        assertEquals("30001", next.getStringExtra("id"));
        CommentV3Activity comments = open(CommentV3Activity.class, next);
        waitFor(() -> screen(comments).contains("装货快，结算及时"));
        String shown = screen(comments);
        // Both the shipper's company name and the comment order are checked: 陈** must be listed
        // before 刘**.
        assertTrue(shown, shown.contains("北京示例建材有限公司") && shown.indexOf("陈**") < shown.indexOf("刘**"));
    }

    @Test
    public void emptyNoticeListShowsNoData() {
        // Removes both notices, index 1 first: removing index 0 first would shift the other notice
        // down to 0, and remove(1) would then be out of range.
        backend.store.table("notices").remove(1);
        backend.store.table("notices").remove(0);
        BulletinBoardActivity list = open(BulletinBoardActivity.class, fromMe(R.id.ll_board));
        waitFor(() -> screen(list).contains("暂无数据"));
    }
}
