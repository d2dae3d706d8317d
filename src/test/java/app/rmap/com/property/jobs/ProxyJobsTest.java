/*
 * Drives the app end to end under Robolectric against the in-process API server that
 * AppRun.start() hands back before each test. Each test logs in, moves through screens by view id
 * names, fills forms and picks dialog choices, then checks both what the screens show and which
 * records the server's tables hold. The tests cover the three-page listing square and its filters,
 * publishing house, shop and carport listings with photos, the user's own listings and viewing
 * requests, space bookings, and product orders reached through a push broadcast. Private helpers
 * at the end wrap the recurring steps: choosing a labelled radio button in the latest dialog,
 * reading a RecyclerView row after scrolling it into view, tapping a row between idle pauses, and
 * attaching a photo. Where a test changes a record between steps, it does so while holding the
 * server's monitor, and the photos helper reads under that monitor too.
 */
package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyActViewPagerAdapter;
import app.rmap.com.property.mvp.view.ProxyActivity;
import app.rmap.com.property.mvp.view.ProxyApplyListActivity;
import app.rmap.com.property.mvp.view.ProxyApplyMineActivity;
import app.rmap.com.property.mvp.view.ProxyCarActivity;
import app.rmap.com.property.mvp.view.ProxyHouseActivity;
import app.rmap.com.property.mvp.view.ProxyMine2Activity;
import app.rmap.com.property.mvp.view.ProxyMineActivity;
import app.rmap.com.property.mvp.view.ProxyMineListActivity;
import app.rmap.com.property.mvp.view.ProxyShopActivity;
import app.rmap.com.property.mvp.view.ShopMineListActivity;
import app.rmap.com.property.mvp.view.SmartSpaceActivity;
import app.rmap.com.property.mvp.view.SmartSpaceListActivity;
import app.rmap.com.property.mvp.view.SmartSpaceMineActivity;
import app.rmap.com.property.mvp.view.SmartSpaceMineListActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54-J59: listings (browse, filter, request a viewing, publish, mine), spaces and their bookings, product orders. */
@RunWith(RobolectricTestRunner.class)
public class ProxyJobsTest {

    /**
     * Reassigned before every test and used to query tables (where, byId, table) and to change
     * records in the middle of a test.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // The counts asserted later assume the records present when each test starts. Examples are
        // exactly one stored viewing request, or one booking left after a refused one.
        server = AppRun.start();
    }

    /** J54: each tab lists its kind; the filters narrow it; a listing's viewing request is stored and then shown as made. */
    @Test
    public void browseFilterAndRequestAViewing() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_property_managed");
        assertTrue(AppRun.top() instanceof ProxyActivity);
        // Page 0 is the house list (see page). The three titles are compared as an ordered list,
        // so the list's default order is part of what is checked.
        AppRun.until(() -> titles(0).equals(Arrays.asList("3号楼一室一厅出租", "5号楼三室一厅出售", "阳光花园两室朝南出租")));

        // The first filter narrows by deal kind. Only the one listing for sale is left, and its
        // price cell is read next.
        filter("m_ll_1", "出售");
        AppRun.until(() -> titles(0).equals(Arrays.asList("5号楼三室一厅出售")));
        assertEquals("150万元", rowText(page(0), 0, "list2_1_tv_money"));
        // The first filter is reset to its "all" entry before the second filter is used, so the
        // next result depends on the second filter alone.
        filter("m_ll_1", "全部");
        filter("m_ll_2", "二室一厅");
        AppRun.until(() -> titles(0).equals(Arrays.asList("阳光花园两室朝南出租")));

        // This tab shows the shop list, which page() returns for position 1, so titles(1) is read
        // from here on. On this page the second filter's label changes to orientation.
        AppRun.tapAfterPause("rb_middle_three");
        assertEquals("朝向", AppRun.text("m_2"));
        AppRun.until(() -> titles(1).equals(Arrays.asList("东门商铺出售", "南门沿街商铺转租")));
        filter("m_ll_2", "东");
        AppRun.until(() -> titles(1).equals(Arrays.asList("东门商铺出售")));

        // This tab shows the carport list, which page() returns for position 2. Only the row count
        // is awaited before filtering, because all three titles are not checked.
        AppRun.tapAfterPause("rb_middle_two");
        assertEquals("出租方式", AppRun.text("m_2"));
        AppRun.until(() -> titles(2).size() == 3);
        filter("m_ll_2", "日租");
        AppRun.until(() -> titles(2).equals(Arrays.asList("地上车位A-3按天出租")));
        assertEquals("20元/天", rowText(page(2), 0, "list2_1_tv_money"));

        // Tapping the single carport left by the daily-rent filter opens its detail screen. The
        // screen's fields fill after loading, hence the wait on the title.
        tapItem(page(2), 0);
        assertTrue(AppRun.top() instanceof ProxyMineActivity);
        AppRun.until(() -> "地上车位A-3按天出租".equals(AppRun.text("tv_title")));
        assertEquals("车位位置：A-3", AppRun.text("tv_type"));
        assertEquals("王客服", AppRun.text("tv_linkman"));
        // share: the sheet opens; without WeChat the app says so
        AppRun.tapAfterPause("header_layout_rightview_container");
        // The share sheet counts as open only once its BottomSheetBehavior reports STATE_EXPANDED.
        // Tapping the share entry before that could miss the sheet's content.
        AppRun.until(() -> BottomSheetBehavior.from(AppRun.find("bottom_sheet")).getState() == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.tapAfterPause("m_wx_sheet");
        // The test environment has no messaging app installed, so tapping that share target ends
        // in a toast saying it is missing rather than in a share.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // Submitting the viewing request shows a success dialog, and the app then returns to the
        // listing square by itself. Both are awaited in turn.
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "预约成功，物业将尽快与您联系".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof ProxyActivity);
        // Listing 4 is the carport opened above. accountId is compared with 1L, so the server
        // stores it as a Long; comparing with the int 1 would fail equals.
        List<Map<String, Object>> requests = server.where("precontracts", "listingId", 4);
        assertEquals(1, requests.size());
        assertEquals(1L, requests.get(0).get("accountId"));
        assertEquals("3号楼2单元101", requests.get(0).get("address"));

        // the listing now shows the request as made, and takes no second one
        tapItem(page(2), 0);
        // Reopening the same listing shows the save button relabelled as applied and not
        // clickable, so a second request cannot be sent from this screen.
        AppRun.until(() -> "已申请".equals(AppRun.text("m_save")));
        assertFalse(AppRun.find("m_save").isClickable());
    }

    /** J55: a house with a photo is published, its photo stored, and it appears under its tab and filter. */
    @Test
    public void publishAHouseWithAPhoto() throws Exception {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_property_managed");
        // Waits for the house list to load before opening the header menu, whose publish choices
        // are then picked by label.
        AppRun.until(() -> titles(0).size() == 3);
        AppRun.tapAfterPause("header_layout_rightview_container");
        pick("发布房屋");
        Activity form = AppRun.top();
        assertTrue(form instanceof ProxyHouseActivity);
        // The form arrives prefilled with the project and the owner's name of the logged-in
        // account; neither is typed by the test.
        assertEquals("阳光花园", AppRun.text("m_project"));
        assertEquals("张明", AppRun.text("m_user_name"));

        enter("m_title", "3号楼两室一厅整租");
        AppRun.tap("m_rb_rent");
        enter("m_rent_edit", "2200");
        AppRun.tapAfterPause("m_post_number");
        pick("二室一厅");
        enter("m_post_area", "75");
        AppRun.tapAfterPause("m_post_orien");
        pick("南");
        enter("m_post_des", "家具齐全，随时看房");
        addPhoto("house.png");
        // Two grid items means one added photo plus the add tile that stays last, as addPhoto
        // relies on.
        assertEquals(2, ((RecyclerView) AppRun.find("m_rv_image")).getAdapter().getItemCount());

        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "发布成功".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof ProxyActivity);
        Map<String, Object> saved = server.where("listings", "title", "3号楼两室一厅整租").get(0);
        // All fields come back as strings. House, shop and carport each store their own
        // typeProxy/type pair, checked here and in the next test.
        assertEquals("1", saved.get("typeProxy"));
        assertEquals("3", saved.get("type"));
        assertEquals("2200", saved.get("rent_money"));
        assertEquals("二室一厅", saved.get("household"));
        assertEquals("南", saved.get("orientation"));
        assertEquals("13800000001", saved.get("phone"));
        // The photo is stored separately from the listing, so its count is awaited rather than
        // asserted at once, keyed by the new listing's id.
        AppRun.until(() -> photos("proxy_house", saved.get("id")) == 1);

        filter("m_ll_2", "二室一厅");
        // The new listing comes before the seeded one with the same layout. Its 2200 is shown as a
        // monthly rent.
        AppRun.until(() -> titles(0).equals(Arrays.asList("3号楼两室一厅整租", "阳光花园两室朝南出租")));
        assertEquals("2200元/月", rowText(page(0), 0, "list2_1_tv_money"));
    }

    /** J55: a shop (the path without v2) and a carport for sale are published with their own fields and photos. */
    @Test
    public void publishAShopAndACarport() throws Exception {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_property_managed");
        AppRun.tapAfterPause("header_layout_rightview_container");
        pick("发布商铺");
        assertTrue(AppRun.top() instanceof ProxyShopActivity);
        enter("m_title", "西门小商铺出租");
        enter("m_rent_edit", "30000");
        // The lease length typed into m_date_edit is stored unchanged as yearForRent.
        enter("m_date_edit", "2");
        AppRun.tapAfterPause("m_post_number");
        pick("其他");
        enter("m_post_area", "35");
        AppRun.tapAfterPause("m_post_orien");
        pick("西");
        enter("m_post_des", "适合便利店");
        enter("m_address", "阳光花园西门5号");
        addPhoto("shop.png");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> AppRun.top() instanceof ProxyActivity);
        Map<String, Object> shop = server.where("listings", "title", "西门小商铺出租").get(0);
        assertEquals("3", shop.get("typeProxy"));
        assertEquals("1", shop.get("type"));
        assertEquals("2", shop.get("yearForRent"));
        assertEquals("阳光花园西门5号", shop.get("address"));

        AppRun.tapAfterPause("header_layout_rightview_container");
        pick("发布车位");
        assertTrue(AppRun.top() instanceof ProxyCarActivity);
        enter("m_title", "出售地下车位C-8");
        AppRun.tap("m_rb_sell");
        enter("m_price_edit", "15");
        // On the carport form m_post_number is a text field (enter asserts it is editable). On the
        // house and shop forms the same id opens a choice dialog instead.
        enter("m_post_number", "C-8");
        enter("m_post_area", "13");
        enter("m_post_des", "带充电桩");
        addPhoto("carport.png");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> AppRun.top() instanceof ProxyActivity);
        Map<String, Object> carport = server.where("listings", "title", "出售地下车位C-8").get(0);
        assertEquals("2", carport.get("typeProxy"));
        assertEquals("4", carport.get("type"));
        assertEquals("15", carport.get("sell_money"));
        assertEquals("C-8", carport.get("carport_number"));
        // The area typed into m_post_area is stored under "location" for a carport, not under an
        // area key.
        assertEquals("13", carport.get("location"));
        // Both uploads are awaited together, each counted only under its own category, so a shop
        // photo cannot be counted for the carport.
        AppRun.until(() -> photos("proxy_shop", shop.get("id")) == 1 && photos("proxy_carport", carport.get("id")) == 1);
    }

    /**
     * J55: an overlong title or a missing choice is named before anything is sent; a refusal of the
     * server leaves the form open.
     */
    @Test
    public void publishingNeedsEveryFieldAndAVerifiedHouse() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_property_managed");
        AppRun.tapAfterPause("header_layout_rightview_container");
        pick("发布房屋");
        enter("m_title", "三室出售");
        AppRun.tap("m_rb_sell");
        enter("m_price_edit", "180");
        enter("m_post_area", "130");
        enter("m_post_des", "学区房");
        // Eight repeats of a four-character phrase plus one character give 33 characters, one over
        // the 32-character limit named in the dialog.
        enter("m_title", "三室出售三室出售三室出售三室出售三室出售三室出售三室出售三室出售三");
        // The form checks the title length first, then orientation, then layout. The test fixes
        // each in turn to reach the next message.
        AppRun.tapAfterPause("m_save");
        assertEquals("标题不能超过32个字", AppRun.dialogText());
        enter("m_title", "三室出售");
        AppRun.tapAfterPause("m_save");
        assertEquals("请选择朝向", AppRun.dialogText());
        AppRun.tapAfterPause("m_post_orien");
        pick("北");
        AppRun.tapAfterPause("m_save");
        assertEquals("请选择户型", AppRun.dialogText());
        // None of the refusals above reached the server, so no listing with this title exists yet.
        assertTrue(server.where("listings", "title", "三室出售").isEmpty());

        // the property office has meanwhile withdrawn the house's verification
        synchronized (server) {
            // Marking residence 1 as pending makes the server refuse the now complete form; the
            // lock keeps this edit apart from the server's own handling.
            server.byId("residences", 1).put("status", "pending");
        }
        AppRun.tapAfterPause("m_post_number");
        pick("三室二厅");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "发布失败".equals(AppRun.dialogText()));
        // Waits 2200 ms after the failure dialog so that any automatic navigation would already
        // have happened, then checks that the form is still on top.
        AppRun.idle(2200);
        assertTrue(AppRun.top() instanceof ProxyHouseActivity);
        assertTrue(server.where("listings", "title", "三室出售").isEmpty());
    }

    /** J56: my listings with their review status -> detail; my viewing requests -> detail with its status. */
    @Test
    public void myListingsAndMyViewingRequests() {
        AppRun.logIn("13800000001", "123456");
        // Opens my listings from the fourth bottom tab, then its service section, then the
        // listings entry.
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_proxy");
        assertTrue(AppRun.top() instanceof ProxyMineListActivity);
        RecyclerView mine = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("求购地下车位", rowText(mine, 0, "m_title"));
        assertEquals("待受理", rowText(mine, 0, "m_status"));
        // The first row, a purchase request, shows its price in units of ten thousand yuan.
        assertEquals("12万元", rowText(mine, 0, "tv_money"));
        assertEquals("3号楼一室一厅出租", rowText(mine, 1, "m_title"));
        assertEquals("已通过", rowText(mine, 1, "m_status"));

        tapItem(mine, 1);
        assertTrue(AppRun.top() instanceof ProxyMine2Activity);
        AppRun.until(() -> "3号楼一室一厅出租".equals(AppRun.text("tv_title")));
        assertEquals("单号：D202404200009", AppRun.text("m_order_number"));
        assertEquals("阳光花园3号楼2单元101", AppRun.text("tv_address"));
        assertEquals("1600元/月", AppRun.text("tv_money"));
        assertEquals(2, ((RecyclerView) AppRun.find("m_images")).getAdapter().getItemCount());
        // The save button is hidden on the detail of one's own listing.
        assertEquals(View.GONE, AppRun.find("m_save").getVisibility());

        AppRun.back();
        // On my listings the header button opens my viewing requests instead of a publish menu.
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof ProxyApplyListActivity);
        RecyclerView requests = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> requests.getAdapter().getItemCount() == 1);
        assertEquals("阳光花园两室朝南出租", rowText(requests, 0, "m_title"));
        assertEquals("已通过", rowText(requests, 0, "m_status"));
        tapItem(requests, 0);
        assertTrue(AppRun.top() instanceof ProxyApplyMineActivity);
        AppRun.until(() -> "单号：Y202404250001".equals(AppRun.text("m_order_number")));
        assertEquals("阳光花园两室朝南出租", AppRun.text("tv_title"));
        assertEquals("已通过", AppRun.text("m_status"));
        assertEquals("张明", AppRun.text("m_name"));
        assertEquals("2500元/月", AppRun.text("tv_money"));
        // The request detail adds its images as direct children of ll_images, so one child means
        // one image.
        assertEquals(1, ((ViewGroup) AppRun.find("ll_images")).getChildCount());
    }

    /** J57: a space is booked for a day and hours within its opening time; the booking is stored and listed. */
    @Test
    public void bookASpace() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_smart_space");
        assertTrue(AppRun.top() instanceof SmartSpaceListActivity);
        RecyclerView spaces = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> spaces.getAdapter().getItemCount() == 2);
        assertEquals("多功能会议室", rowText(spaces, 0, "m_title"));
        tapItem(spaces, 0);
        assertTrue(AppRun.top() instanceof SmartSpaceActivity);
        assertEquals("最多人数：20", AppRun.text("m_number"));

        AppRun.tapAfterPause("m_date");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 here is stored as month 07 in the booking's
        // times below.
        date.updateDate(2030, 6, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.tapAfterPause("m_start_time");
        // setTime(14, 0) answers the time dialog opened by the tap before it; it is stored as
        // "14:00" together with the chosen date.
        AppRun.setTime(14, 0);
        AppRun.tapAfterPause("m_end_time");
        AppRun.setTime(16, 30);
        AppRun.type("m_contact_et", "张明");
        AppRun.type("m_contact_phone_et", "13800000001");
        AppRun.type("m_people_number", "8");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "预约已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof SmartSpaceListActivity);
        Map<String, Object> booking = server.where("spaceApplies", "spaceId", 1).get(0);
        assertEquals("2030-07-01 14:00", booking.get("startTime"));
        assertEquals("2030-07-01 16:30", booking.get("endTime"));
        // The people count, like houseId, is stored as the string typed or chosen, not as a
        // number.
        assertEquals("8", booking.get("peopleNum"));
        assertEquals("1", booking.get("houseId"));

        // Goes back from the space list to the main screen to open my bookings through the fourth
        // tab.
        AppRun.back();
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_space");
        RecyclerView mine = (RecyclerView) AppRun.find("rv_body");
        // Two bookings: the one just made and the seeded one; the new one is first and still
        // awaiting acceptance.
        AppRun.until(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("多功能会议室", rowText(mine, 0, "m_space"));
        assertEquals("待受理", rowText(mine, 0, "m_status"));
    }

    /** J57: too many people is refused on the form; an end before the start is refused by the server; nothing is stored. */
    @Test
    public void aBookingNeedsRoomAndAnEndAfterItsStart() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_smart_space");
        RecyclerView spaces = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> spaces.getAdapter().getItemCount() == 2);
        // The second space has a lower capacity: 7 people is refused on the form, while 3 passes.
        tapItem(spaces, 1);
        AppRun.type("m_contact_et", "张明");
        AppRun.type("m_contact_phone_et", "13800000001");
        AppRun.type("m_people_number", "7");
        AppRun.tapAfterPause("m_save");
        // Read at once without until, because this refusal is made by the form before any request.
        assertEquals("使用人数超过场地上限", AppRun.dialogText());

        AppRun.type("m_people_number", "3");
        AppRun.tapAfterPause("m_start_time");
        AppRun.setTime(15, 0);
        AppRun.tapAfterPause("m_end_time");
        AppRun.setTime(10, 0);
        AppRun.tapAfterPause("m_save");
        // A 10:00 end before a 15:00 start passes the form but is refused by the server, so its
        // message is awaited.
        AppRun.until(() -> "结束时间须晚于开始时间".equals(AppRun.dialogText()));
        AppRun.idle(2200);
        assertTrue(AppRun.top() instanceof SmartSpaceActivity);
        // The table still holds only the seeded booking that myBookingDetail lists.
        assertEquals(1, server.table("spaceApplies").size());
    }

    /** J58: my bookings -> a booking's detail. */
    @Test
    public void myBookingDetail() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_space");
        assertTrue(AppRun.top() instanceof SmartSpaceMineListActivity);
        RecyclerView mine = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> mine.getAdapter().getItemCount() == 1);
        // The single seeded booking, with its order number shown in the row.
        assertEquals("单号 K202404280001", rowText(mine, 0, "m_order"));
        assertEquals("已通过", rowText(mine, 0, "m_status"));
        tapItem(mine, 0);
        assertTrue(AppRun.top() instanceof SmartSpaceMineActivity);
        AppRun.until(() -> "共享书房".equals(AppRun.text("m_space")));
        assertEquals("已通过", AppRun.text("m_status"));
        assertEquals("2024-05-02", AppRun.text("m_date"));
        assertEquals("14:00", AppRun.text("m_start_time"));
        assertEquals("16:00", AppRun.text("m_end_time"));
        assertEquals("4", AppRun.text("m_people_number"));
        assertEquals("13800000001", AppRun.text("m_contact_phone"));
    }

    /** J59: a push opens my orders; an open order is cancelled after confirming and shows cancelled; others can't be. */
    @Test
    public void cancelAnOrderFromAPush() {
        AppRun.logIn("13800000001", "123456");
        // The push opens the order list directly; no tab is tapped.
        openOrdersFromAPush();
        assertTrue(AppRun.top() instanceof ShopMineListActivity);
        RecyclerView orders = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> orders.getAdapter().getItemCount() == 3);
        assertEquals("烟台红富士苹果", rowText(orders, 0, "m_name"));
        assertEquals("8元/斤", rowText(orders, 0, "m_money"));
        assertEquals("共计：40元", rowText(orders, 0, "m_sum_money"));
        // An open order's status cell shows the cancel action; a bought order's cell is not
        // clickable, as asserted below.
        assertEquals("取消", rowText(orders, 0, "m_status"));
        assertEquals("已购买", rowText(orders, 1, "m_status"));
        assertEquals("关闭理由：库存不足", rowText(orders, 2, "m_close_content"));
        assertFalse(row(orders, 1).findViewById(AppRun.id("m_status")).isClickable());

        // Clicking the cancel cell opens a confirm dialog; nothing is sent until its OK button is
        // tapped.
        row(orders, 0).findViewById(AppRun.id("m_status")).performClick();
        AppRun.idle(200);
        assertEquals("是否取消订单？", AppRun.dialogText());
        AppRun.tap("m_dialog_com_double_ok");
        AppRun.until(() -> "订单已取消".equals(AppRun.dialogText()));
        AppRun.until(() -> "已取消".equals(rowText(orders, 0, "m_status")));
        // Only order 1 changes (to "4"); order 4 keeps "1", so the cancel touched no other order.
        assertEquals("4", server.byId("cargoOrders", 1).get("status"));
        assertEquals("1", server.byId("cargoOrders", 4).get("status"));
    }

    /** J59: an order the shop has closed meanwhile is not cancelled: the server's reason is shown. */
    @Test
    public void anOrderClosedMeanwhileIsNotCancelled() {
        AppRun.logIn("13800000001", "123456");
        openOrdersFromAPush();
        RecyclerView orders = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> orders.getAdapter().getItemCount() == 3);
        synchronized (server) {
            // Closing order 1 on the server does not refresh the list, so the row still offers
            // cancel and the refusal comes from the server.
            server.byId("cargoOrders", 1).put("status", "3");
        }
        row(orders, 0).findViewById(AppRun.id("m_status")).performClick();
        AppRun.idle(200);
        AppRun.tap("m_dialog_com_double_ok");
        AppRun.until(() -> "该订单当前不能取消".equals(AppRun.dialogText()));
        // The server's closed status is left as it was by the refused cancel.
        assertEquals("3", server.byId("cargoOrders", 1).get("status"));
    }

    // ------------------------------------------------------------------ steps

    /** The number of photos the stand-in keeps for the record of this category. */
    private long photos(String category, Object id) {
        // Counts rows of "files" whose attachId equals the record id and whose category matches,
        // with the query and filter both run under the server's monitor.
        synchronized (server) {
            return server.where("files", "attachId", id).stream().filter(f -> category.equals(f.get("category"))).count();
        }
    }

    /** Adds a photo on the form on top: its add tile (asking for storage once), then the picker's answer. */
    private static void addPhoto(String name) throws IOException {
        // The form is taken before the taps, because the picker's answer is delivered to this
        // activity even if another screen is on top meanwhile.
        Activity form = AppRun.top();
        RecyclerView grid = (RecyclerView) AppRun.find("m_rv_image");
        // The add tile is always the last grid item, so its index is read from the adapter each
        // time.
        tapItem(grid, grid.getAdapter().getItemCount() - 1);
        tapItem(grid, grid.getAdapter().getItemCount() - 1);
        AppRun.answerImagePick(form, name);
    }

    /** Opens the product orders as the opened push notification of an order does. */
    private static void openOrdersFromAPush() {
        // A broadcast with the notification-opened action, the app's package as category, and a
        // JSON extra naming a cargo order with id 1.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.addCategory("app.rmap.com.property");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"cargo\",\"id\":\"1\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        AppRun.idle(100);
        // Robolectric records the activity the receiver started without creating it, so the next
        // started intent is launched explicitly.
        AppRun.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types into a field of a form, which must be one a person can type into. */
    private static void enter(String id, String text) {
        View field = AppRun.find(id);
        // Fails with the field id when the view is no text editor or is disabled, so fields that
        // open a dialog must go through pick instead.
        assertTrue(id + " takes no typing", field.onCheckIsTextEditor() && field.isEnabled());
        AppRun.type(id, text);
    }

    /** Opens a filter of the listing square and picks the entry with this label. */
    private static void filter(String id, String label) {
        AppRun.tapAfterPause(id);
        pick(label);
    }

    /** Picks the entry with this label in the choice dialog on top (and confirms where it has a button). */
    private static void pick(String label) {
        // Uses the latest dialog Robolectric recorded, so the dialog must have been opened by the
        // step just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton choice = radio(dialog.getWindow().getDecorView(), label);
        if (choice == null) {
            throw new AssertionError("no choice " + label);
        }
        // Some choice dialogs close on the click itself, so the OK button is tapped only if the
        // dialog is still showing and the button exists and is visible.
        choice.performClick();
        AppRun.idle(100);
        View ok = dialog.findViewById(AppRun.id("m_dialog_radio_single_button1"));
        if (dialog.isShowing() && ok != null && ok.getVisibility() == View.VISIBLE) {
            ok.performClick();
        }
        AppRun.idle(200);
        // AppRun.follow runs after the pauses so that a screen started by the choice is brought
        // up.
        AppRun.follow();
    }

    /**
     * Depth-first search of the view tree for a visible RadioButton whose text equals the label
     * exactly. Hidden buttons are skipped, the first match wins, and null means none.
     */
    private static RadioButton radio(View view, String label) {
        if (view instanceof RadioButton && view.getVisibility() == View.VISIBLE
                && label.equals(((RadioButton) view).getText().toString())) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = radio(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of a page of the listing square: 0 houses, 1 shops, 2 carports. */
    private static RecyclerView page(int position) {
        ProxyActViewPagerAdapter pages = (ProxyActViewPagerAdapter) ((ViewPager) AppRun.find("viewPager")).getAdapter();
        // Position 1 maps to getFragment_three and position 2 to getFragment_two, so the page
        // index does not follow the getter names.
        Fragment fragment = position == 0 ? pages.getFragment_one() : position == 1 ? pages.getFragment_three() : pages.getFragment_two();
        return fragment.getView().findViewById(R.id.rv_body);
    }

    /** The titles a page of the listing square shows, top to bottom. */
    private static List<String> titles(int position) {
        // Each row is read through rowText, which scrolls it into view, so rows below the screen
        // are included too.
        RecyclerView list = page(position);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(rowText(list, i, "list2_1_tv_title"));
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout, so the view holder is awaited until the position is
        // laid out before its view is returned.
        list.scrollToPosition(position);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, String textId) {
        // The id must name a TextView inside the row; the row is scrolled into view first through
        // row().
        return ((TextView) row(list, position).findViewById(AppRun.id(textId))).getText().toString();
    }

    private static void tapItem(RecyclerView list, int position) {
        // Pauses 550 ms before the click and 200 ms after it, then follows any activity the click
        // started.
        AppRun.idle(550);
        row(list, position).performClick();
        AppRun.idle(200);
        AppRun.follow();
    }
}
