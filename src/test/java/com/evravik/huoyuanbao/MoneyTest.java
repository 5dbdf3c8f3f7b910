/*
 * Drives the carriage tab's money screens against data in backend.store: the balance, balance
 * lists by review state, the withdraw screen, and account history. carriageTab builds the
 * logged-in main screen and stores it in main, which link and carriageTabBalanceAndLinks then use,
 * so it must run before main is read. withdraw waits until the two withdrawable waybills are
 * listed. confirmWithdraw captures the confirmation dialog's text before confirming. After a
 * withdraw, the tests check both the screen and the store's waybills and accountHistory rows.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.ui.carriage.HistoryRecordActivity;
import com.evravik.huoyuanbao.ui.carriage.MyBalanceListActivity;
import com.evravik.huoyuanbao.ui.carriage.WithdrawActivity;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;
import com.evravik.huoyuanbao.uiNew.OrderDetailV3Activity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The carriage tab's balance, balance lists, withdraw, account history. */
public class MoneyTest extends AppTest {
    /**
     * Null until carriageTab runs, and set again each time it runs.
     */
    private MainActivity main;

    /** The main screen on its carriage tab, once the balance has arrived. */
    private TextView carriageTab() {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_carriage).performClick();
        TextView balance = main.findViewById(R.id.tv_balance);
        // The balance only counts as loaded once it is visible and contains a decimal point.
        waitFor(() -> balance.isShown() && balance.getText().toString().contains("."));
        return balance;
    }

    /** Taps one of the carriage tab's links and opens the screen it starts. */
    private <T extends Activity> T link(int container, Class<T> type) {
        carriageTab();
        main.findViewById(container).performClick();
        Intent next = nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Each call goes through carriageTab, so it builds a new main screen before tapping the
        // link.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data instead of laid-out children, so it works without a layout
        // pass.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        // Without this layout pass the view holder is null; only rows that fit in 1920 pixels get
        // bound.
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text of the withdraw screen's bottom bar (the rows use the same ids). */
    private static String bar(Activity a, int id) {
        return ((TextView) a.findViewById(R.id.ll_bottom).findViewById(id)).getText().toString();
    }

    private static JsonObject waybill(String id) {
        return backend.store.find("transports", "id", id);
    }

    /** The withdraw screen with its two paid waybills loaded (60002, then 60001). */
    private WithdrawActivity withdraw() {
        WithdrawActivity w = link(R.id.ll_withdrawal_container, WithdrawActivity.class);
        // Only the two paid waybills that have not been withdrawn are listed, 60002 first.
        waitFor(() -> rows(list(w.getWindow().getDecorView())) == 2);
        return w;
    }

    /** Taps 去提现 and confirms the dialog; returns the dialog's text. */
    private static String confirmWithdraw(WithdrawActivity w) {
        w.findViewById(R.id.tv_withdrawal).performClick();
        Dialog d = latestDialog();
        String shown = texts(d.getWindow().getDecorView());
        // The text is read before confirming, because after the click the latest dialog is the
        // result dialog.
        d.findViewById(R.id.tv_confirm).performClick();
        return shown;
    }

    @Test
    public void carriageTabBalanceAndLinks() {
        // the freight paid to the account and not withdrawn: 3600.00 + 800.00
        assertEquals("4400.00", carriageTab().getText().toString());
        // The links and the screens each one must start are kept in matching order.
        int[] links = {R.id.ll_center_balance_container, R.id.ll_withdrawal_container, R.id.ll_withdrawal_history_container};
        Class<?>[] screens = {MyBalanceListActivity.class, WithdrawActivity.class, HistoryRecordActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void balanceListsByReviewState() {
        MyBalanceListActivity a = link(R.id.ll_center_balance_container, MyBalanceListActivity.class);
        TabLayout tab = a.findViewById(R.id.tab);
        // The tab counts appear only once loading has finished: 1 pending and 2 settled.
        waitFor(() -> "已结算(2)".equals(String.valueOf(tab.getTabAt(2).getText()))
                && "待审核(1)".equals(String.valueOf(tab.getTabAt(0).getText())));
        Fragment pending = a.getSupportFragmentManager().getFragments().get(0);
        // the list's end asks for page 2, which is empty: the tabs still count every waybill of their state
        row(list(pending.getView()), 0);
        settle();
        assertEquals("待审核(1)", tab.getTabAt(0).getText().toString());
        assertEquals("已审核(2)", tab.getTabAt(1).getText().toString());
        String shown = texts(list(pending.getView()));
        assertTrue(shown, shown.contains("2025-07-01 08:00:00") && shown.contains("待审核"));
    }

    @Test
    public void withdrawOneWaybill() {
        WithdrawActivity w = withdraw();
        // Row 0 is waybill 60002, worth 800.00 with a fee of 3, which the dialog below shows as
        // 800.00 minus 3, or 797.00.
        row(list(w.getWindow().getDecorView()), 0).performClick();
        assertEquals("800.00", bar(w, R.id.tv_money));
        assertEquals("3", bar(w, R.id.tv_money_commission));
        assertEquals("去提现(1)", bar(w, R.id.tv_withdrawal));
        String shown = confirmWithdraw(w);
        assertTrue(shown, shown.contains("申请提现金额：800.00元") && shown.contains("提现手续费：3元")
                && shown.contains("实际到账金额：797.00元"));
        waitFor(() -> latestDialog().findViewById(R.id.tv_withdraw_ok) != null);
        // Only the selected waybill is marked withdrawn. Exactly one accountHistory row with inOut
        // 1 is written for it.
        assertEquals(1, waybill("60002").get("withdrawStatus").getAsInt());
        assertEquals(0, waybill("60001").get("withdrawStatus").getAsInt());
        assertEquals(1, backend.store.where("accountHistory", h -> "60002".equals(h.get("transportId").getAsString())
                && h.get("inOut").getAsInt() == 1).size());
        // The list reloads and shows only 60001.
        waitFor(() -> rows(list(w.getWindow().getDecorView())) == 1);
    }

    @Test
    public void accountHistoryTabsOpenTheWaybill() {
        HistoryRecordActivity h = link(R.id.ll_withdrawal_history_container, HistoryRecordActivity.class);
        ViewPager pager = h.findViewById(R.id.viewPager);
        View incomeTab = h.getSupportFragmentManager().getFragments().get(0).getView();
        // The income tab lists both freight incomes, +800.00 and +3600.00.
        waitFor(() -> rows(list(incomeTab)) == 2);
        String income = texts(list(incomeTab));
        assertTrue(income, income.contains("运费收入") && income.contains("+800.00") && income.contains("+3600.00"));
        row(list(incomeTab), 0).performClick();
        Intent detail = nextStarted(h);
        assertEquals(OrderDetailV3Activity.class.getName(), detail.getComponent().getClassName());
        // Tapping row 0 opens that waybill's order details with id 60002.
        assertEquals("60002", detail.getStringExtra("id"));
        // 支出 (tradeType 1) is empty until a withdraw
        pager.setCurrentItem(1);
        waitFor(() -> texts(h.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void selectAllTotalsWithTheFeeOnlyWhereTheOrderCharges() {
        // Setting withdrawFeeOff to 0 on order 50001 makes waybill 60002 carry a fee while 60001
        // does not, as the next two rows check.
        backend.store.find("orders", "id", "50001").addProperty("withdrawFeeOff", 0);
        WithdrawActivity w = withdraw();
        RecyclerView rv = list(w.getWindow().getDecorView());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_money_commission).getVisibility());
        assertTrue(row(rv, 1).findViewById(R.id.tv_money_commission).getVisibility() != View.VISIBLE);
        w.findViewById(R.id.cb_all).performClick();
        // Selecting all adds 3600.00 and 800.00 to get 4400.00, but the fee stays 3 because only
        // one waybill charges it, which leaves 4397.00 paid out.
        assertEquals("4400.00", bar(w, R.id.tv_money));
        assertEquals("3", bar(w, R.id.tv_money_commission));
        assertEquals("去提现(2)", bar(w, R.id.tv_withdrawal));
        assertTrue(confirmWithdraw(w).contains("实际到账金额：4397.00元"));
        // the answer is back (the stand-in's writes are done) once the success dialog shows
        waitFor(() -> latestDialog().findViewById(R.id.tv_withdraw_ok) != null);
        assertEquals(1, waybill("60001").get("withdrawStatus").getAsInt());
        // The fee is stored per waybill: 0.00 on 60001 and 3.00 on 60002.
        assertEquals("0.00", waybill("60001").get("withdrawFee").getAsString());
        assertEquals("3.00", waybill("60002").get("withdrawFee").getAsString());
        // the reload finds nothing left to withdraw: the rows and the bottom bar go
        settle();
        assertEquals(0, rows(list(w.getWindow().getDecorView())));
        assertEquals(View.GONE, w.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void nothingSelectedThenNoBankCard() {
        WithdrawActivity w = withdraw();
        w.findViewById(R.id.tv_withdrawal).performClick();
        // With no waybill selected, the screen refuses before any dialog or request.
        assertEquals("请选择提现运单", ShadowToast.getTextOfLatestToast());

        // Removes the first bank card before the withdraw is confirmed.
        backend.store.table("bankCards").remove(0);
        row(list(w.getWindow().getDecorView()), 1).performClick();
        confirmWithdraw(w);
        // showedToast matches any toast shown, not just the latest, so the check still holds if
        // another toast follows.
        waitFor(() -> ShadowToast.showedToast("请绑定银行卡"));
        assertEquals(BankCardActivity.class.getName(), nextStarted(w).getComponent().getClassName());
        // The failed withdraw leaves waybill 60001 unwithdrawn, and both rows stay listed.
        assertEquals(0, waybill("60001").get("withdrawStatus").getAsInt());
        assertEquals(2, rows(list(w.getWindow().getDecorView())));
    }
}
