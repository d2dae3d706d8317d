/*
 * Robolectric tests for a house's bills: the bill list from the services tab, the bill history by
 * month from the Me tab, and the detail of one bill. The bill list loads its second page when
 * pulled up at its end. Some tests change a bill row on the server behind a shown list to check
 * that the app refuses stale actions, then restore it in finally. pay() checks that each pay tap
 * adds one unpaid feeOrders row and opens the payment web page, whose URL is built from that
 * order. row() searches rows by text and keeps retrying for up to ten seconds, since lists reload
 * after each action.
 */
package app.rmap.com.property.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.fee.FeeDetailActivity;
import app.rmap.com.property.mvp.fee.FeeHouseDetailHistoryListActivity;
import app.rmap.com.property.mvp.fee.FeeHouseDetailListActivity;
import app.rmap.com.property.mvp.shop.YjfPayActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39-J41: a house's bills and paying them, bill history by month with invoices, one bill. */
@RunWith(RobolectricTestRunner.class)
public class FeeJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        // Each test gets the server from AppRun.start in @Before.
        server = AppRun.start();
    }

    @Test
    public void payABillOfTheHouseOnItsPaymentPage() {
        RecyclerView list = openBills();
        // Room 1 has more than 20 bills, the first page size openBills waits for, so a second page
        // exists.
        int all = server.where("bills", "roomId", 1).size();
        assertTrue(all > 20);
        View first = row(list, "tv_money", "￥ 88.20");
        assertEquals("电费", text(first, "tv_type"));
        assertEquals("待缴费", text(first, "tv_status"));
        assertEquals("立即支付", text(first, "tv_status_button"));

        // the second page comes when the list is pulled up at its end
        list.scrollToPosition(19);
        AppRun.idle(100);
        pullUp(AppRun.find("refreshLayout"));
        AppRun.until(() -> list.getAdapter().getItemCount() == all);

        // Bill 4 is the one shown as 88.20; pay returns the URL the web view must have loaded.
        String url = pay(row(list, "tv_money", "￥ 88.20").findViewById(AppRun.id("tv_status_button")), "4");
        assertEquals("云缴费", ((TextView) AppRun.find("tv_middle")).getText().toString());
        assertEquals(url, shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());

        // nothing pays here: back on the list the bill is still due
        AppRun.back();
        // Back on the list it is reloaded to its first 20 rows, and the server's paid flag for
        // bill 4 stays "0" because nothing in this test completes a payment.
        AppRun.until(() -> AppRun.top() instanceof FeeHouseDetailListActivity && list.getAdapter().getItemCount() == 20);
        assertEquals("待缴费", text(row(list, "tv_money", "￥ 88.20"), "tv_status"));
        assertEquals("0", server.byId("bills", 4).get("paid"));
    }

    @Test
    public void aBillPaidMeanwhileIsNotPaidAgain() {
        RecyclerView list = openBills();
        View bill = row(list, "tv_time", "2024-04-01 09:00:00");
        assertEquals("待缴费", text(bill, "tv_status"));
        // Bill 1 is marked paid on the server while its stale row still offers payment; the tap
        // must be refused with a dialog and must not add a feeOrders row.
        Map<String, Object> b = server.byId("bills", 1);
        synchronized (server) {
            b.put("paid", "1");
        }
        try {
            click(bill.findViewById(AppRun.id("tv_status_button")));
            AppRun.until(() -> "该账单已缴费".equals(AppRun.dialogText()));
            assertTrue(AppRun.top() instanceof FeeHouseDetailListActivity);
            assertTrue(server.where("feeOrders", "billId", 1).isEmpty());
        } finally {
            // The flag goes back to "0" even when an assertion fails, leaving the row as seeded.
            synchronized (server) {
                b.put("paid", "0");
            }
        }
    }

    @Test
    public void historyByMonthWithInvoicesAndPayment() {
        RecyclerView list = openHistory();
        // The history opens on a month with no spending; picking month 3 shows 4 bills totalling
        // 287.40.
        assertEquals("2024-04", AppRun.text("date"));
        assertEquals("总支出  ￥0.00", AppRun.text("money"));

        pickMonth(2024, 3);
        AppRun.until(() -> "2024-03".equals(AppRun.text("date")) && list.getAdapter().getItemCount() == 4);
        assertEquals("总支出  ￥287.40", AppRun.text("money"));

        // apply for the invoice of a paid bill
        View rubbish = row(list, "tv_money", "￥ 10.00");
        // Invoice flags as the assertions here pair them: "0" none, "1" applied for, "2" confirmed
        // as collected.
        assertEquals("申请发票", text(rubbish, "tv_status_button"));
        click(rubbish.findViewById(AppRun.id("tv_status_button")));
        AppRun.until(() -> "发票申请已提交".equals(AppRun.dialogText()));
        assertEquals("1", server.byId("bills", 7).get("invoice"));

        // confirm an invoice waiting to be collected
        AppRun.until(() -> list.getAdapter().getItemCount() == 20);
        View water = row(list, "tv_money", "￥ 32.00");
        assertEquals("待收取发票", text(water, "tv_status"));
        click(water.findViewById(AppRun.id("tv_status_button")));
        AppRun.until(() -> "已确认收取发票".equals(AppRun.dialogText()));
        assertEquals("2", server.byId("bills", 5).get("invoice"));
        // The row shows the collected status only after the list reloads, which row() waits for.
        AppRun.until(() -> "已收取发票".equals(text(row(list, "tv_money", "￥ 32.00"), "tv_status")));

        // pay a bill that is due
        String url = pay(row(list, "tv_money", "￥ 88.20").findViewById(AppRun.id("tv_status_button")), "4");
        assertEquals(url, shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        AppRun.back();
        AppRun.until(() -> AppRun.top() instanceof FeeHouseDetailHistoryListActivity);
        assertEquals("0", server.byId("bills", 4).get("paid"));
    }

    @Test
    public void anInvoiceIsAskedForOnlyOnce() {
        RecyclerView list = openHistory();
        View bill = row(list, "tv_time", "2024-03-01 09:00:00");
        assertEquals("申请发票", text(bill, "tv_status_button"));
        Map<String, Object> b = server.byId("bills", 2);
        // Marking bill 2 as already applied for, behind the shown row, must make the tap end in
        // the refusal dialog.
        synchronized (server) {
            b.put("invoice", "1");
        }
        try {
            click(bill.findViewById(AppRun.id("tv_status_button")));
            AppRun.until(() -> "该账单已申请过发票".equals(AppRun.dialogText()));
        } finally {
            synchronized (server) {
                b.put("invoice", "0");
            }
        }
    }

    @Test
    public void oneBillConfirmItsInvoiceAndPay() {
        RecyclerView list = openBills();
        // Two id/text pairs pick the property-fee bill among rows with the same time.
        click(row(list, "tv_time", "2024-02-05 09:00:00", "tv_type", "物业费"));
        assertTrue(AppRun.top() instanceof FeeDetailActivity);
        AppRun.until(() -> "￥150.00".equals(AppRun.text("money")));
        assertEquals("已支付", AppRun.text("status"));
        assertEquals("物业费", AppRun.text("type"));
        assertEquals("阳光花园3号楼2单元101", AppRun.text("house_name"));
        assertEquals("F20240200008", AppRun.text("order"));
        assertEquals("未打印发票", AppRun.text("invoice"));
        assertEquals("确认收取", AppRun.text("m_submit"));

        // Confirming collection sets bill 8's invoice to "2", switches the invoice text and hides
        // m_submit.
        click(AppRun.find("m_submit"));
        AppRun.until(() -> "已确认收取发票".equals(AppRun.dialogText()));
        assertEquals("2", server.byId("bills", 8).get("invoice"));
        AppRun.until(() -> "普通发票".equals(AppRun.text("invoice")));
        assertEquals(View.GONE, AppRun.find("m_submit").getVisibility());

        AppRun.back();
        AppRun.until(() -> AppRun.top() instanceof FeeHouseDetailListActivity && list.getAdapter().getItemCount() == 20);
        // The 36.50 bill is unpaid and metered, so its detail shows the meter value and amount,
        // and its button pays bill 3.
        click(row(list, "tv_money", "￥ 36.50"));
        AppRun.until(() -> "未支付".equals(AppRun.text("status")));
        assertEquals("1250", AppRun.text("meter"));
        assertEquals("12.5吨", AppRun.text("total_amount"));
        String url = pay(AppRun.find("m_submit"), "3");
        assertEquals(url, shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        AppRun.back();
        AppRun.until(() -> AppRun.top() instanceof FeeDetailActivity);
        assertEquals("未支付", AppRun.text("status"));
        assertEquals("0", server.byId("bills", 3).get("paid"));

        // a paid bill with no invoice yet asks for one from its detail
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), FeeDetailActivity.class)
                .putExtra("FeeDetailActivity", "7"));
        AppRun.until(() -> "申请发票".equals(AppRun.text("m_submit")));
        click(AppRun.find("m_submit"));
        AppRun.until(() -> "发票申请已提交".equals(AppRun.dialogText()));
        assertEquals("1", server.byId("bills", 7).get("invoice"));
    }

    @Test
    public void aBillOfAnotherHouseIsNotShown() {
        AppRun.logIn("13800000001", "123456");
        // Bill 23 belongs to another house: the detail refuses it in a dialog and leaves the money
        // field empty.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FeeDetailActivity.class)
                .putExtra("FeeDetailActivity", "23");
        AppRun.launch(push);
        AppRun.until(() -> "您没有该房屋的账单".equals(AppRun.dialogText()));
        assertEquals("", AppRun.text("money"));
    }

    // ------------------------------------------------------------------ helpers

    /** Services -> the house's bills, first page shown. */
    private static RecyclerView openBills() {
        // Logs in, opens the services tab and the pay entry, and returns once the adapter holds
        // the first page of 20 rows.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_two");
        click(AppRun.find("m_tv_pay"));
        assertTrue(AppRun.top() instanceof FeeHouseDetailListActivity);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> list.getAdapter().getItemCount() == 20);
        return list;
    }

    /** Me -> bill history, first page shown. */
    private static RecyclerView openHistory() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        click(AppRun.find("mprocenter_ll_paybill"));
        assertTrue(AppRun.top() instanceof FeeHouseDetailHistoryListActivity);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> list.getAdapter().getItemCount() == 20);
        return list;
    }

    /** Taps the pay button and returns the payment page URL the stand-in gave for the bill's new order. */
    private String pay(View button, String billId) {
        // Comparing counts before and after proves the tap made exactly one order for the bill;
        // the newest one is last in table order.
        int before = server.where("feeOrders", "billId", billId).size();
        click(button);
        AppRun.until(() -> AppRun.top() instanceof YjfPayActivity);
        List<Map<String, Object>> orders = server.where("feeOrders", "billId", billId);
        assertEquals(before + 1, orders.size());
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("unpaid", order.get("status"));
        // The expected URL joins server.apiUrl, the pay path and the order number, to be compared
        // with what the web view loaded.
        return server.apiUrl() + "yjf/pay?orderNo=" + order.get("orderNo");
    }

    /** Opens the header's year-month picker, picks the month and confirms. */
    private static void pickMonth(int year, int month) {
        click(AppRun.find("top_ll"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = first(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so month 3 is passed as 2; the day is fixed to 1 since the
        // header shows only year and month.
        picker.updateDate(year, month - 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
    }

    /**
     * The row whose views with the given ids show the given texts (pairs of id, text), scrolled into
     * view; rows being rebound after a reload are looked at again, for up to 10 s.
     */
    private static View row(RecyclerView list, String... idAndText) {
        // The deadline is wall time, not the scheduler's clock.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass scrolls to every position so a holder gets bound; a row rebound during a
            // reload may fail on one pass and is checked again on the next.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppRun.idle(20);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                boolean match = holder != null;
                // idAndText must come in pairs (id, text, id, text, ...); an odd count reads past
                // the end at k + 1.
                for (int k = 0; match && k < idAndText.length; k += 2) {
                    match = idAndText[k + 1].equals(text(holder.itemView, idAndText[k]));
                }
                if (match) {
                    return holder.itemView;
                }
            }
        }
        throw new AssertionError("no row " + String.join(" ", idAndText));
    }

    /** Drags the view up from near its bottom, as a finger pulling a list past its end. */
    private static void pullUp(View view) {
        // Starts at 80% of the height and moves up 50 px every 16 ms six times, then lifts 300 px
        // above the start after 120 ms; on a 1000 px tall view the finger goes from y 800 to 500.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
        AppRun.idle(100);
    }

    /**
     * Depth first and returns the first match in pre-order, unlike ExtraJobsTest.find, which keeps
     * the last one.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // After the click, idle(200) and follow() run, so the caller sees the screen or dialog the
        // click opened.
        view.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    private static String text(View row, String id) {
        // The id is given by name and resolved with AppRun.id; it must name a TextView in the row.
        return ((TextView) row.findViewById(AppRun.id(id))).getText().toString();
    }
}
