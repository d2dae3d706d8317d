package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    /** J28: a complaint with title, text, a photo, a video and a voice note is saved with its media. */
    @Test
    public void submitComplaintWithMedia() throws Exception {
        logIn();
        tap("m_tv_complain");
        Activity screen = AppRun.top();
        assertTrue(screen instanceof ComplainActivity);
        AppRun.type("m_title", "电梯异响");
        AppRun.type("m_content", "5号楼电梯运行时有异响。");

        // photo: the add tile asks for storage once, then opens the picker
        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        shadowOf(screen).receiveResult(pickIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        AppRun.idle(200);
        assertEquals(2, count("m_rv_image"));
        // video: the recorder hands it back through onNewIntent
        tapItem("m_rv_video", 0);
        assertEquals(2, count("m_rv_video"));
        // voice: hold the bar for over a second
        press("m_voice_ll", 1200);
        assertEquals(View.VISIBLE, AppRun.find("m_voice_time").getVisibility());

        tap("m_save");
        AppRun.until(() -> "投诉已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);

        List<Map<String, Object>> rows = server.where("complains", "title", "电梯异响");
        assertEquals(1, rows.size());
        Map<String, Object> saved = rows.get(0);
        assertEquals("5号楼电梯运行时有异响。", saved.get("content"));
        assertEquals("3号楼2单元101", saved.get("houseName"));
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("1", saved.get("isHaveVedio"));
        assertEquals("1", saved.get("isHaveVoice"));
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).size() == 3);
    }

    /** A complaint needs a title, and text or an attachment; a photo or video added and deleted again counts as none. */
    @Test
    public void complaintNeedsTitleAndContent() throws Exception {
        logIn();
        tap("m_tv_complain");
        Activity screen = AppRun.top();
        AppRun.type("m_title", "电梯异响");
        tap("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());

        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        shadowOf(screen).receiveResult(pickIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        AppRun.idle(200);
        tapItem("m_rv_image", 0);
        assertTrue(AppRun.top() instanceof PlayPhotoActivity);
        tap("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof ComplainActivity);
        assertEquals(1, count("m_rv_image"));
        tap("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());

        tapItem("m_rv_video", 0);
        tapItem("m_rv_video", 0);
        assertTrue(AppRun.top() instanceof PlayVideoActivity);
        tap("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof ComplainActivity);
        assertEquals(1, count("m_rv_video"));
        tap("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());

        AppRun.type("m_title", "");
        AppRun.type("m_content", "5号楼电梯运行时有异响。");
        tap("m_save");
        assertEquals("标题不能为空", AppRun.dialogText());
        assertTrue(server.where("complains", "title", "电梯异响").isEmpty());
    }

    /** J29: my complaints, newest first, and one of them with its photo, voice note and the reply. */
    @Test
    public void myComplaintsToDetail() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        logIn();
        openServe();
        tap("mprocenter_ll_complain");
        assertTrue(AppRun.top() instanceof ComplainMineListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("夜间施工噪音", rowText("rv_body", 0, "m_title"));
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        assertEquals("楼道灯不亮", rowText("rv_body", 1, "m_title"));
        assertEquals("已完成", rowText("rv_body", 1, "m_status"));

        tapItem("rv_body", 1);
        assertTrue(AppRun.top() instanceof ComplainMineActivity);
        AppRun.until(() -> "楼道灯不亮".equals(text("m_title")));
        assertEquals("单号：C202405040001", text("m_order_number"));
        assertEquals("3号楼2单元三楼楼道灯坏了一周。", text("m_content"));
        assertEquals(1, count("m_rv_image"));
        assertEquals(View.VISIBLE, AppRun.find("m_voice_div").getVisibility());
        assertEquals(View.VISIBLE, AppRun.find("m_ll_bottomm").getVisibility());
        assertEquals("已更换灯泡，感谢您的反馈。", text("m_service_text"));
        assertEquals("王客服", text("m_service_name"));
    }

    /** J30: housekeeping booked with a type, a date, a time window and the contact. */
    @Test
    public void bookHousekeeping() {
        logIn();
        tap("m_tv_housekeeping");
        assertTrue(AppRun.top() instanceof HouseholdActivity);
        assertEquals("张明", text("m_contact_et"));
        tap("m_type_parent");
        tap("m_dialog_radio_button2");
        tap("m_dialog_radio_single_button1");
        assertEquals("家电清洗", text("m_type_text"));
        tap("m_date");
        pickDate(2030, 6, 1);
        tap("m_start_time");
        pickTime(9, 0);
        tap("m_end_time");
        pickTime(11, 30);
        assertEquals("2030-06-01", text("m_date"));
        assertEquals("11:30", text("m_end_time"));
        AppRun.type("m_content", "清洗两台空调");

        tap("m_save");
        AppRun.until(() -> "预约成功".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> rows = server.where("households", "content", "清洗两台空调");
        assertEquals(1, rows.size());
        Map<String, Object> order = rows.get(0);
        assertEquals("2030-06-01 09:00:00", order.get("startTime"));
        assertEquals("2030-06-01 11:30:00", order.get("endTime"));
        assertEquals("2", ApiServer.text(order.get("classifyId")));
        assertEquals("张明", order.get("contacts"));
        assertEquals("13800000001", order.get("phone"));
        assertEquals("1", order.get("status"));
    }

    /** A booking needs content, a type, a well-formed phone and an end after the start. */
    @Test
    public void bookingRules() {
        logIn();
        tap("m_tv_housekeeping");
        tap("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "清洗两台空调");
        tap("m_save");
        assertEquals("请选择服务类型", AppRun.dialogText());
        AppRun.type("m_contact_phone_et", "12345");
        tap("m_save");
        assertEquals("联系电话格式不正确", AppRun.dialogText());

        tap("m_start_time");
        pickTime(14, 0);
        tap("m_end_time");
        pickTime(13, 0);
        assertEquals("开始时间大于结束时间", AppRun.dialogText());
        assertEquals("14:00", text("m_end_time"));
        assertTrue(server.where("households", "content", "清洗两台空调").isEmpty());
    }

    /** J31: my housekeeping orders, the timeline of a finished one, and its rating. */
    @Test
    public void rateHousekeepingOrder() {
        logIn();
        openServe();
        tap("mprocenter_ll_house");
        assertTrue(AppRun.top() instanceof HouseHoldMineListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        assertEquals("待评价", rowText("rv_body", 1, "m_status"));

        tapItem("rv_body", 1);
        assertTrue(AppRun.top() instanceof HouseHoldMineActivity);
        AppRun.until(() -> "日常保洁".equals(text("m_type")));
        assertEquals("处理人：王客服0535-6000001", text("house_2_1"));
        assertEquals("10:50", text("m_5_time"));
        assertEquals(View.VISIBLE, AppRun.find("m_ll_save").getVisibility());

        ((RatingBar) AppRun.find("ratingBar")).setRating(4);
        AppRun.type("m_star_content", "打扫得很干净");
        tap("m_save");
        AppRun.until(() -> AppRun.find("m_ll_save").getVisibility() == View.GONE);
        assertFalse(AppRun.find("m_star_content").isEnabled());
        assertEquals(4f, ((RatingBar) AppRun.find("ratingBar")).getRating(), 0f);
        Map<String, Object> order = server.byId("households", 1);
        assertEquals("6", order.get("status"));
        assertEquals("4.0", order.get("star"));
        assertEquals("打扫得很干净", order.get("starContent"));
    }

    /** A rating without stars is refused by the server and the order stays open for rating. */
    @Test
    public void ratingNeedsStars() {
        logIn();
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), HouseHoldMineActivity.class).putExtra("id", "1"));
        AppRun.until(() -> "日常保洁".equals(text("m_type")));
        tap("m_save");
        AppRun.until(() -> "请选择评分".equals(AppRun.dialogText()));
        assertEquals(View.VISIBLE, AppRun.find("m_ll_save").getVisibility());
        assertEquals("5", server.byId("households", 1).get("status"));
    }

    /** J32: a renovation application with title, content and a date range. */
    @Test
    public void applyForRenovation() {
        logIn();
        tap("m_tv_dec");
        assertTrue(AppRun.top() instanceof DecApplyActivity);
        AppRun.type("m_title", "卫生间防水");
        AppRun.type("m_content", "重做卫生间防水层。");
        tap("start_time");
        pickDate(2030, 5, 1);
        tap("end_time");
        pickDate(2030, 5, 20);
        assertEquals("结束时间 2030-05-20", text("end_time"));

        tap("m_save");
        AppRun.until(() -> "申请成功".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> rows = server.where("fitments", "title", "卫生间防水");
        assertEquals(1, rows.size());
        assertEquals("重做卫生间防水层。", rows.get(0).get("content"));
        assertEquals("2030-05-01", rows.get(0).get("startTime"));
        assertEquals("2030-05-20", rows.get(0).get("endTime"));
        assertEquals("1", ApiServer.text(rows.get(0).get("roomId")));
        assertEquals("1", rows.get(0).get("status"));
    }

    /** An application needs a title and both dates, the end not before the start. */
    @Test
    public void renovationRules() {
        logIn();
        tap("m_tv_dec");
        tap("m_save");
        assertEquals("标题不能为空", AppRun.dialogText());
        AppRun.type("m_title", "卫生间防水");
        AppRun.type("m_content", "重做卫生间防水层。");
        tap("m_save");
        assertEquals("请选择时间", AppRun.dialogText());
        tap("end_time");
        pickDate(2030, 5, 1);
        tap("start_time");
        pickDate(2030, 5, 20);
        assertEquals("开始时间不能大于结束时间", AppRun.dialogText());
        tap("m_save");
        assertEquals("请选择时间", AppRun.dialogText());
        assertTrue(server.where("fitments", "title", "卫生间防水").isEmpty());
    }

    /** J33: my renovation applications and one in detail. */
    @Test
    public void renovationsToDetail() {
        logIn();
        openServe();
        tap("mprocenter_ll_dec");
        assertTrue(AppRun.top() instanceof DecListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("厨房翻新", rowText("rv_body", 0, "m_title"));
        assertEquals("审批通过", rowText("rv_body", 0, "m_status"));
        assertEquals("审批未通过", rowText("rv_body", 1, "m_status"));

        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof DecDetailActivity);
        AppRun.until(() -> "厨房翻新".equals(text("m_title")));
        assertEquals("更换橱柜和地砖。", text("m_content"));
        assertEquals("审批通过", text("m_status"));
        assertEquals("开始时间: 2024-04-10", text("start_time"));
        assertEquals("结束时间: 2024-04-30", text("end_time"));
        assertEquals("联系人: 张明", text("record_name"));
    }

    /** J34: the announcements of my community, pinned first, and one of them read. */
    @Test
    public void announcementsToOne() {
        logIn();
        tap("rb_one");
        tap("list1_ll_more");
        assertTrue(AppRun.top() instanceof AnnInfoListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        assertEquals("停水通知", rowText("rv_body", 0, "list1_1_tv_title"));
        assertEquals("电梯年检", rowText("rv_body", 1, "list1_1_tv_title"));

        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof AnnInfoActivity);
        AppRun.until(() -> "停水通知".equals(text("tv_title")));
        assertEquals("本周六上午九点至十二点小区停水检修，请提前储水。", text("tv_body"));
        assertEquals(View.VISIBLE, AppRun.find("iv_top").getVisibility());
        assertEquals("阅读 13", text("tv_readsum"));
        assertEquals(13L, server.byId("announcements", 1).get("views"));
    }

    /** J35: feedback sent from About; content is required. */
    @Test
    public void sendFeedback() {
        logIn();
        tap("rb_four");
        tap("mprocenter_ll_about");
        tap("feedback");
        assertTrue(AppRun.top() instanceof FeedbackActivity);
        AppRun.type("contact", "13800000001");
        tap("header_layout_rightview_container");
        assertEquals("反馈内容不能为空", AppRun.dialogText());
        assertTrue(server.table("feedbacks").isEmpty());

        AppRun.type("m_content", "希望增加夜间客服。");
        tap("header_layout_rightview_container");
        AppRun.until(() -> "感谢您的反馈".equals(AppRun.dialogText()));
        AppRun.until(() -> !(AppRun.top() instanceof FeedbackActivity));
        Map<String, Object> saved = server.table("feedbacks").get(0);
        assertEquals("希望增加夜间客服。", saved.get("content"));
        assertEquals("13800000001", saved.get("contact"));
        assertEquals("1", ApiServer.text(saved.get("accountId")));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the resident in from the Services tab, where the app asks for it. */
    private static void logIn() {
        AppRun.launch(MainActivity.class);
        tap("rb_two");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        tap("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    /** Taps as a person does, not twice within the half second in which the screens drop repeated taps. */
    private static void tap(String id) {
        AppRun.idle(500);
        AppRun.tap(id);
    }

    /** Me -> my services. */
    private static void openServe() {
        tap("rb_four");
        tap("mprocenter_ll_serve");
    }

    private static RecyclerView list(String id) {
        return (RecyclerView) AppRun.find(id);
    }

    private static int count(String listId) {
        return list(listId).getAdapter().getItemCount();
    }

    /** The row at the position, once laid out. */
    private static View row(String listId, int position) {
        AppRun.until(() -> list(listId).findViewHolderForAdapterPosition(position) != null);
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(String listId, int position, String childId) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(childId, "id", RuntimeEnvironment.getApplication().getPackageName());
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    /** Taps the item at the position of the list with the given id. */
    private static void tapItem(String listId, int position) {
        View row = row(listId, position);
        AppRun.idle(500);
        row.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /** Holds a finger on the view for the given time. */
    private static void press(String id, long millis) {
        View view = AppRun.find(id);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppRun.idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle(200);
    }

    /** Turns the open date dialog to the day and confirms it. */
    private static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog instanceof DatePickerDialog ? ((DatePickerDialog) dialog).getDatePicker()
                : find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, month - 1, day);
        confirm(dialog);
    }

    /** Turns the open time dialog to the time and confirms it. */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        confirm(dialog);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
    }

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

    /** The intent of the picture picker, as the app starts it. */
    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** A small picture in the app's files, as a gallery would offer it. */
    private static File image() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(String id) {
        return ((TextView) AppRun.find(id)).getText().toString();
    }
}
