/*
 * Robolectric tests that drive the app through the AppRun helper and check what reaches the stub
 * ApiServer, for complaints, housekeeping bookings, renovation applications, announcements and
 * feedback. Each test logs in, reaches a screen by tapping views found by resource-id name, fills
 * the form, and reads the dialog text each step produces. Saves and list loads happen
 * asynchronously, so the tests poll with AppRun.until before they check the server rows by table
 * and column. The private helpers at the bottom wrap RecyclerView row lookup and tapping, plus
 * setting and confirming date and time dialogs.
 */
package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RatingBar;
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
import app.rmap.com.property.mvp.ann.AnnInfoActivity;
import app.rmap.com.property.mvp.ann.AnnInfoListActivity;
import app.rmap.com.property.mvp.complain.ComplainActivity;
import app.rmap.com.property.mvp.complain.ComplainMineActivity;
import app.rmap.com.property.mvp.complain.ComplainMineListActivity;
import app.rmap.com.property.mvp.decoration.DecApplyActivity;
import app.rmap.com.property.mvp.decoration.DecDetailActivity;
import app.rmap.com.property.mvp.decoration.DecListActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineListActivity;
import app.rmap.com.property.mvp.household.HouseholdActivity;
import app.rmap.com.property.mvp.other.FeedbackActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28-J35: complaints, housekeeping, renovation, announcements and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ComplainJobsTest {

    /**
     * Stub backend returned by AppRun.start; tests read it through where, byId and table to see
     * what the app sent or what the screens should show.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test asserts against the server returned by this call.
        server = AppRun.start();
    }

    /** J28: a complaint with title, text, a photo, a video and a voice note is saved with its media. */
    @Test
    public void submitComplaintWithMedia() throws Exception {
        // Every test logs in with the same number and password before it navigates, and later
        // assertions depend on that account's data.
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_complain");
        Activity screen = AppRun.top();
        assertTrue(screen instanceof ComplainActivity);
        AppRun.type("m_title", "电梯异响");
        AppRun.type("m_content", "5号楼电梯运行时有异响。");

        // photo: the add tile asks for storage once, then opens the picker
        tapItem("m_rv_image", 0);
        // Second tap on the same add tile at position 0, needed because the first one only
        // triggers the storage request.
        tapItem("m_rv_image", 0);
        // Supplies the picked file to the screen as the picker's result.
        AppRun.answerImagePick(screen, "photo.png");
        // Two items are one photo plus the add tile; the photo takes position 0, which is why
        // tapping 0 later opens its preview.
        assertEquals(2, count("m_rv_image"));
        // video: the recorder hands it back through onNewIntent
        tapItem("m_rv_video", 0);
        assertEquals(2, count("m_rv_video"));
        // voice: hold the bar for over a second
        AppRun.hold("m_voice_ll", 1200);
        // The recording time becoming visible is the sign that a note was kept.
        assertEquals(View.VISIBLE, AppRun.find("m_voice_time").getVisibility());

        AppRun.tapAfterPause("m_save");
        // Polled because the save completes asynchronously before the dialog appears.
        AppRun.until(() -> "投诉已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);

        // Looks the complaint up by its title; exactly one row proves a single submission.
        List<Map<String, Object>> rows = server.where("complains", "title", "电梯异响");
        assertEquals(1, rows.size());
        Map<String, Object> saved = rows.get(0);
        assertEquals("5号楼电梯运行时有异响。", saved.get("content"));
        // The house name is never typed in this test, so it must come from the logged-in account's
        // data.
        assertEquals("3号楼2单元101", saved.get("houseName"));
        // Each media flag is stored as the string "1" when that kind of media was attached.
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("1", saved.get("isHaveVedio"));
        assertEquals("1", saved.get("isHaveVoice"));
        // Three files (photo, video, voice) must point back to the complaint id; polled because
        // they may arrive after the row itself.
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).size() == 3);
    }

    /** A complaint needs a title, and text or an attachment; a photo or video added and deleted again counts as none. */
    @Test
    public void complaintNeedsTitleAndContent() throws Exception {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_complain");
        Activity screen = AppRun.top();
        AppRun.type("m_title", "电梯异响");
        AppRun.tapAfterPause("m_save");
        // A title alone, with no text and no attachment, is refused.
        assertEquals("内容不能为空", AppRun.dialogText());

        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        AppRun.answerImagePick(screen, "photo.png");
        // Position 0 is now the photo, so this tap opens its preview instead of the picker.
        tapItem("m_rv_image", 0);
        assertTrue(AppRun.top() instanceof PlayPhotoActivity);
        // The header's right button on the preview removes the photo and returns to the form, as
        // the count of 1 below shows.
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof ComplainActivity);
        // Only the add tile remains.
        assertEquals(1, count("m_rv_image"));
        AppRun.tapAfterPause("m_save");
        // Same refusal as before, so a deleted photo does not count as content.
        assertEquals("内容不能为空", AppRun.dialogText());

        // First tap adds a video as in J28; the second opens it at position 0 in the player.
        tapItem("m_rv_video", 0);
        tapItem("m_rv_video", 0);
        assertTrue(AppRun.top() instanceof PlayVideoActivity);
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof ComplainActivity);
        assertEquals(1, count("m_rv_video"));
        AppRun.tapAfterPause("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());

        // Text is present now but the title is empty, so the title rule is what fails.
        AppRun.type("m_title", "");
        AppRun.type("m_content", "5号楼电梯运行时有异响。");
        AppRun.tapAfterPause("m_save");
        assertEquals("标题不能为空", AppRun.dialogText());
        // None of the refused attempts reached the server.
        assertTrue(server.where("complains", "title", "电梯异响").isEmpty());
    }

    /** J29: my complaints, newest first, and one of them with its photo, voice note and the reply. */
    @Test
    public void myComplaintsToDetail() {
        AppRun.clipLength(3000);
        AppRun.logIn("13800000001", "123456");
        openServe();
        AppRun.tapAfterPause("mprocenter_ll_complain");
        assertTrue(AppRun.top() instanceof ComplainMineListActivity);
        // Waits until the list has loaded both of the account's complaints.
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("夜间施工噪音", rowText("rv_body", 0, "m_title"));
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        assertEquals("楼道灯不亮", rowText("rv_body", 1, "m_title"));
        assertEquals("已完成", rowText("rv_body", 1, "m_status"));

        // Row 1 is the finished complaint, the one that carries a reply.
        tapItem("rv_body", 1);
        assertTrue(AppRun.top() instanceof ComplainMineActivity);
        AppRun.until(() -> "楼道灯不亮".equals(AppRun.text("m_title")));
        assertEquals("单号：C202405040001", AppRun.text("m_order_number"));
        assertEquals("3号楼2单元三楼楼道灯坏了一周。", AppRun.text("m_content"));
        assertEquals(1, count("m_rv_image"));
        assertEquals(View.VISIBLE, AppRun.find("m_voice_div").getVisibility());
        // The bottom block holding the service reply is shown for this finished complaint.
        assertEquals(View.VISIBLE, AppRun.find("m_ll_bottomm").getVisibility());
        assertEquals("已更换灯泡，感谢您的反馈。", AppRun.text("m_service_text"));
        assertEquals("王客服", AppRun.text("m_service_name"));
    }

    /** J30: housekeeping booked with a type, a date, a time window and the contact. */
    @Test
    public void bookHousekeeping() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_housekeeping");
        assertTrue(AppRun.top() instanceof HouseholdActivity);
        // The contact is prefilled from the account before anything is typed.
        assertEquals("张明", AppRun.text("m_contact_et"));
        AppRun.tapAfterPause("m_type_parent");
        // Choosing the second radio button and confirming gives the type shown below and
        // classifyId "2" on the server.
        AppRun.tapAfterPause("m_dialog_radio_button2");
        AppRun.tapAfterPause("m_dialog_radio_single_button1");
        assertEquals("家电清洗", AppRun.text("m_type_text"));
        AppRun.tapAfterPause("m_date");
        // Month is given as a human month; pickDate converts it for the picker.
        pickDate(2030, 6, 1);
        AppRun.tapAfterPause("m_start_time");
        pickTime(9, 0);
        AppRun.tapAfterPause("m_end_time");
        pickTime(11, 30);
        assertEquals("2030-06-01", AppRun.text("m_date"));
        assertEquals("11:30", AppRun.text("m_end_time"));
        AppRun.type("m_content", "清洗两台空调");

        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "预约成功".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> rows = server.where("households", "content", "清洗两台空调");
        assertEquals(1, rows.size());
        Map<String, Object> order = rows.get(0);
        // The date and the start time are joined with seconds added: 2030-06-01 plus 09:00 gives
        // "2030-06-01 09:00:00".
        assertEquals("2030-06-01 09:00:00", order.get("startTime"));
        assertEquals("2030-06-01 11:30:00", order.get("endTime"));
        // ApiServer.text is used so the id compares as text whatever type the server stored.
        assertEquals("2", ApiServer.text(order.get("classifyId")));
        assertEquals("张明", order.get("contacts"));
        // The phone matches the login number even though the test never types it.
        assertEquals("13800000001", order.get("phone"));
        assertEquals("1", order.get("status"));
    }

    /** A booking needs content, a type, a well-formed phone and an end after the start. */
    @Test
    public void bookingRules() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_housekeeping");
        // With an empty form the content rule fails first.
        AppRun.tapAfterPause("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "清洗两台空调");
        AppRun.tapAfterPause("m_save");
        // With the default phone, the missing type is what gets reported.
        assertEquals("请选择服务类型", AppRun.dialogText());
        AppRun.type("m_contact_phone_et", "12345");
        AppRun.tapAfterPause("m_save");
        // The phone error appears while the type is still unset, so the phone is checked before
        // the type.
        assertEquals("联系电话格式不正确", AppRun.dialogText());

        AppRun.tapAfterPause("m_start_time");
        pickTime(14, 0);
        AppRun.tapAfterPause("m_end_time");
        pickTime(13, 0);
        // The end is refused as soon as it is picked, without pressing save.
        assertEquals("开始时间大于结束时间", AppRun.dialogText());
        // After the refusal the end field reads 14:00, the start time, not the refused 13:00.
        assertEquals("14:00", AppRun.text("m_end_time"));
        // Nothing was saved by any of these attempts.
        assertTrue(server.where("households", "content", "清洗两台空调").isEmpty());
    }

    /** J31: my housekeeping orders, the timeline of a finished one, and its rating. */
    @Test
    public void rateHousekeepingOrder() {
        AppRun.logIn("13800000001", "123456");
        openServe();
        AppRun.tapAfterPause("mprocenter_ll_house");
        assertTrue(AppRun.top() instanceof HouseHoldMineListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        // Row 1 is awaiting a rating; it is the order with id 1 checked below.
        assertEquals("待评价", rowText("rv_body", 1, "m_status"));

        tapItem("rv_body", 1);
        assertTrue(AppRun.top() instanceof HouseHoldMineActivity);
        AppRun.until(() -> "日常保洁".equals(AppRun.text("m_type")));
        assertEquals("处理人：王客服0535-6000001", AppRun.text("house_2_1"));
        assertEquals("10:50", AppRun.text("m_5_time"));
        // The rating bar and save block stay visible while the order is unrated.
        assertEquals(View.VISIBLE, AppRun.find("m_ll_save").getVisibility());

        ((RatingBar) AppRun.find("ratingBar")).setRating(4);
        AppRun.type("m_star_content", "打扫得很干净");
        AppRun.tapAfterPause("m_save");
        // Hiding the save block is the sign that the rating was accepted.
        AppRun.until(() -> AppRun.find("m_ll_save").getVisibility() == View.GONE);
        assertFalse(AppRun.find("m_star_content").isEnabled());
        assertEquals(4f, ((RatingBar) AppRun.find("ratingBar")).getRating(), 0f);
        Map<String, Object> order = server.byId("households", 1);
        // Status moves from "5", as seen in ratingNeedsStars, to "6" once rated.
        assertEquals("6", order.get("status"));
        // The float rating 4 is stored as the string "4.0".
        assertEquals("4.0", order.get("star"));
        assertEquals("打扫得很干净", order.get("starContent"));
    }

    /** A rating without stars is refused by the server and the order stays open for rating. */
    @Test
    public void ratingNeedsStars() {
        AppRun.logIn("13800000001", "123456");
        // Opens the detail of order 1 directly, with the id passed as a string extra, skipping the
        // list.
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), HouseHoldMineActivity.class).putExtra("id", "1"));
        AppRun.until(() -> "日常保洁".equals(AppRun.text("m_type")));
        AppRun.tapAfterPause("m_save");
        // Polled because the refusal arrives from the server, not from a local check.
        AppRun.until(() -> "请选择评分".equals(AppRun.dialogText()));
        assertEquals(View.VISIBLE, AppRun.find("m_ll_save").getVisibility());
        // The order keeps status "5", still open for rating.
        assertEquals("5", server.byId("households", 1).get("status"));
    }

    /** J32: a renovation application with title, content and a date range. */
    @Test
    public void applyForRenovation() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_dec");
        assertTrue(AppRun.top() instanceof DecApplyActivity);
        AppRun.type("m_title", "卫生间防水");
        AppRun.type("m_content", "重做卫生间防水层。");
        AppRun.tapAfterPause("start_time");
        pickDate(2030, 5, 1);
        AppRun.tapAfterPause("end_time");
        pickDate(2030, 5, 20);
        // The end field shows a label followed by the picked date.
        assertEquals("结束时间 2030-05-20", AppRun.text("end_time"));

        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "申请成功".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> rows = server.where("fitments", "title", "卫生间防水");
        assertEquals(1, rows.size());
        assertEquals("重做卫生间防水层。", rows.get(0).get("content"));
        // Renovation dates are stored as dates only, with no time part.
        assertEquals("2030-05-01", rows.get(0).get("startTime"));
        assertEquals("2030-05-20", rows.get(0).get("endTime"));
        // The room id is never chosen on screen, so it comes from the account.
        assertEquals("1", ApiServer.text(rows.get(0).get("roomId")));
        assertEquals("1", rows.get(0).get("status"));
    }

    /** An application needs a title and both dates, the end not before the start. */
    @Test
    public void renovationRules() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("m_tv_dec");
        AppRun.tapAfterPause("m_save");
        // With everything empty the title rule fails first.
        assertEquals("标题不能为空", AppRun.dialogText());
        AppRun.type("m_title", "卫生间防水");
        AppRun.type("m_content", "重做卫生间防水层。");
        AppRun.tapAfterPause("m_save");
        // Title and text are set, so the missing dates are what is reported.
        assertEquals("请选择时间", AppRun.dialogText());
        // The end is picked before the start, so the later start after it is the pick that gets
        // refused.
        AppRun.tapAfterPause("end_time");
        pickDate(2030, 5, 1);
        AppRun.tapAfterPause("start_time");
        pickDate(2030, 5, 20);
        assertEquals("开始时间不能大于结束时间", AppRun.dialogText());
        AppRun.tapAfterPause("m_save");
        // Saving still reports a missing time, so the refused pick leaves the dates incomplete.
        assertEquals("请选择时间", AppRun.dialogText());
        assertTrue(server.where("fitments", "title", "卫生间防水").isEmpty());
    }

    /** J33: my renovation applications and one in detail. */
    @Test
    public void renovationsToDetail() {
        AppRun.logIn("13800000001", "123456");
        openServe();
        AppRun.tapAfterPause("mprocenter_ll_dec");
        assertTrue(AppRun.top() instanceof DecListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("厨房翻新", rowText("rv_body", 0, "m_title"));
        assertEquals("审批通过", rowText("rv_body", 0, "m_status"));
        assertEquals("审批未通过", rowText("rv_body", 1, "m_status"));

        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof DecDetailActivity);
        AppRun.until(() -> "厨房翻新".equals(AppRun.text("m_title")));
        assertEquals("更换橱柜和地砖。", AppRun.text("m_content"));
        assertEquals("审批通过", AppRun.text("m_status"));
        // Detail labels use a colon and a space before the value.
        assertEquals("开始时间: 2024-04-10", AppRun.text("start_time"));
        assertEquals("结束时间: 2024-04-30", AppRun.text("end_time"));
        assertEquals("联系人: 张明", AppRun.text("record_name"));
    }

    /** J34: the announcements of my community, pinned first, and one of them read with its picture. */
    @Test
    public void announcementsToOne() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("rb_one");
        // The announcement block on the first tab opens the full list.
        AppRun.tapAfterPause("list1_ll_more");
        assertTrue(AppRun.top() instanceof AnnInfoListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("停水通知", rowText("rv_body", 0, "list1_1_tv_title"));
        assertEquals("电梯年检", rowText("rv_body", 1, "list1_1_tv_title"));
        // only the pinned notice carries the pin marker
        assertEquals(View.VISIBLE, row("rv_body", 0).findViewById(AppRun.id("list1_1_iv_stick")).getVisibility());
        // The second notice is not pinned, so its marker is removed from layout.
        assertEquals(View.GONE, row("rv_body", 1).findViewById(AppRun.id("list1_1_iv_stick")).getVisibility());

        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof AnnInfoActivity);
        AppRun.until(() -> "停水通知".equals(AppRun.text("tv_title")));
        assertEquals("本周六上午九点至十二点小区停水检修，请提前储水。", AppRun.text("tv_body"));
        assertEquals(View.VISIBLE, AppRun.find("iv_top").getVisibility());
        // Waits for the picture row to hold exactly one image view.
        AppRun.until(() -> ((ViewGroup) AppRun.find("ll_images")).getChildCount() == 1);
        // Waits until the picture has been loaded into the image view.
        AppRun.untilPicture(AppRun.find("icon"));
        assertEquals("阅读 13", AppRun.text("tv_readsum"));
        // The server stores views as a long, and the label shows that same number.
        assertEquals(13L, server.byId("announcements", 1).get("views"));
    }

    /** J35: feedback sent from About; content is required. */
    @Test
    public void sendFeedback() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tapAfterPause("rb_four");
        AppRun.tapAfterPause("mprocenter_ll_about");
        AppRun.tapAfterPause("feedback");
        assertTrue(AppRun.top() instanceof FeedbackActivity);
        AppRun.type("contact", "13800000001");
        // On this screen the header's right button sends the feedback.
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertEquals("反馈内容不能为空", AppRun.dialogText());
        // The refused send stored nothing.
        assertTrue(server.table("feedbacks").isEmpty());

        AppRun.type("m_content", "希望增加夜间客服。");
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> "感谢您的反馈".equals(AppRun.dialogText()));
        // Success closes the feedback screen, whatever screen ends up on top.
        AppRun.until(() -> !(AppRun.top() instanceof FeedbackActivity));
        Map<String, Object> saved = server.table("feedbacks").get(0);
        assertEquals("希望增加夜间客服。", saved.get("content"));
        assertEquals("13800000001", saved.get("contact"));
        // The account id of the logged-in user is attached to the feedback.
        assertEquals("1", ApiServer.text(saved.get("accountId")));
    }

    // ------------------------------------------------------------------ helpers

    /** Me -> my services. */
    private static void openServe() {
        // The fourth tab is Me; the serve entry there leads to the per-service lists.
        AppRun.tapAfterPause("rb_four");
        AppRun.tapAfterPause("mprocenter_ll_serve");
    }

    private static RecyclerView list(String id) {
        return (RecyclerView) AppRun.find(id);
    }

    private static int count(String listId) {
        // Counts adapter items, including any add tile the list shows.
        return list(listId).getAdapter().getItemCount();
    }

    /** The row at the position, once laid out. */
    private static View row(String listId, int position) {
        // A holder exists only once the row is laid out, so this polls until it is not null.
        AppRun.until(() -> list(listId).findViewHolderForAdapterPosition(position) != null);
        // Looked up again after the wait, since the polled result is not kept.
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(String listId, int position, String childId) {
        // Turns the child's id name into its resource id in the app's package.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(childId, "id", RuntimeEnvironment.getApplication().getPackageName());
        // Assumes the child view is a TextView.
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    /** Taps the item at the position of the list with the given id. */
    private static void tapItem(String listId, int position) {
        View row = row(listId, position);
        // Pauses before and after the click so the row can settle and its handler can run.
        AppRun.idle(500);
        row.performClick();
        AppRun.idle(200);
        // Runs AppRun.follow after the click; callers then check AppRun.top for the screen it
        // opened.
        AppRun.follow();
    }

    /** Turns the open date dialog to the day and confirms it. */
    private static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Uses the dialog's own picker when it is a DatePickerDialog, else searches the dialog's
        // views for one.
        DatePicker picker = dialog instanceof DatePickerDialog ? ((DatePickerDialog) dialog).getDatePicker()
                : find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0: pickDate(2030, 6, 1) sets month 5, which the screen shows
        // as 2030-06-01.
        picker.updateDate(year, month - 1, day);
        confirm(dialog);
    }

    /** Turns the open time dialog to the time and confirms it. */
    private static void pickTime(int hour, int minute) {
        // Assumes the latest dialog shown is a time dialog; any other kind fails the cast.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        confirm(dialog);
    }

    private static void confirm(AlertDialog dialog) {
        // The positive button commits the value, so the screen's listener sees the new date or
        // time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
    }

    /**
     * Depth-first search that returns the view itself if it matches, else the first match among
     * its children in order, or null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
