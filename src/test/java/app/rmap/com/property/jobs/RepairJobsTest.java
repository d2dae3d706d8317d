/*
 * Robolectric tests that drive the repair and help-request screens through AppRun, then check what
 * the stub ApiServer stored. setUp gets the server from AppRun.start before each test, and each
 * test logs in before any screen is used. Each test taps views by id name, waits with AppRun.until
 * for asynchronous work, and asserts on view text and visibility and on rows of the server's
 * "repairs", "helps", "files" and "residences" tables. Some tests also change those rows directly
 * to force a refusal. The private helpers at the end wait for a RecyclerView row to be bound
 * before they read or click it.
 */
package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.R;
import app.rmap.com.property.mvp.help.HelpActivity;
import app.rmap.com.property.mvp.help.HelpMineActivity;
import app.rmap.com.property.mvp.help.HelpMineListActivity;
import app.rmap.com.property.mvp.repair.RepairActivity;
import app.rmap.com.property.mvp.repair.RepairMineActivity;
import app.rmap.com.property.mvp.repair.RepairMineListActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.PlayPhotoActivity;
import app.rmap.com.property.mvp.view.PlayVideoActivity;
import app.rmap.com.property.mvp.view.StarActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J27: repairs and help requests with their media, my requests, finishing and rating a repair. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * Replaced before every test by setUp; the tests read it with where, byId and table, and write
     * to it with insert and put.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Must come first, because logIn and every server query in the tests go through this
        // instance.
        server = AppRun.start();
        // the detail screens measure voice notes with MediaPlayer: give every source a length
        AppRun.clipLength(3000);
    }

    /**
     * J23: a repair with date, times, text, two photos, a video and a voice note is saved with its media and listed
     * first; its detail shows both photos, and a photo's link gives back the picture sent.
     */
    @Test
    public void submitRepairWithMedia() throws Exception {
        // The account's contact name and phone fill the form, which the two checks below confirm.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_repair");
        Activity form = AppRun.top();
        assertTrue(form instanceof RepairActivity);
        assertEquals("张明", AppRun.text("m_contact_et"));
        assertEquals("13800000001", AppRun.text("m_contact_phone_et"));

        AppRun.tapAfterPause("m_date");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June and the field then reads
        // 2030-06-15.
        date.updateDate(2030, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each setTime answers the time picker opened by the tap just before it; the 09:30 start
        // is checked later through the saved startTime.
        AppRun.tapAfterPause("m_start_time");
        AppRun.setTime(9, 30);
        AppRun.tapAfterPause("m_end_time");
        AppRun.setTime(11, 0);
        assertEquals("2030-06-15", AppRun.text("m_date"));
        assertEquals("11:00", AppRun.text("m_end_time"));
        AppRun.type("m_content", "厨房下水道堵塞");

        // The pick is answered only after both taps on the add tile. The grid then holds one photo
        // plus the add tile, hence a count of 2.
        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        AppRun.answerImagePick(form, "a.png");
        AppRun.idle(200);
        assertEquals(2, count("m_rv_image"));
        // The add tile has moved to position 1, so the second photo is added through it and the
        // count becomes 3.
        tapItem("m_rv_image", 1);
        tapItem("m_rv_image", 1);
        AppRun.answerImagePick(form, "b.png");
        assertEquals(3, count("m_rv_image"));
        // No pick is answered for the video grid: the tap alone takes it from 1 item to 2.
        tapItem("m_rv_video", 0);
        assertEquals(2, count("m_rv_video"));
        // Holding the voice control for 1200 ms records a note, and the duration view appears.
        AppRun.hold("m_voice_ll", 1200);
        assertEquals(View.VISIBLE, AppRun.find("m_voice_time").getVisibility());

        AppRun.tapAfterPause("m_save");
        // Both waits are needed: the confirmation dialog comes first, and the return to
        // MainActivity comes after it.
        AppRun.until(() -> "报修已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        // Exactly one row with this content shows the form was submitted once.
        List<Map<String, Object>> mine = server.where("repairs", "content", "厨房下水道堵塞");
        assertEquals(1, mine.size());
        Map<String, Object> saved = mine.get(0);
        // Both times combine the picked date with the picked clock time, with seconds set to :00.
        assertEquals("2030-06-15 09:30:00", saved.get("startTime"));
        assertEquals("2030-06-15 11:00:00", saved.get("endTime"));
        assertEquals("张明", saved.get("contacts"));
        assertEquals("烟台市阳光花园3号楼2单元101", saved.get("houseName"));
        // Present media is stored as the string "1"; the other tests show "2" where a kind is
        // absent.
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("1", saved.get("isHaveVedio"));
        assertEquals("1", saved.get("isHaveVoice"));
        // The files arrive after the save, so the test polls. Four is two photos, one video and
        // one voice note, all filed under this repair's id.
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).stream()
                .filter(f -> "apply_repair".equals(f.get("category"))).count() == 4);
        Map<String, Object> photo = server.where("files", "attachId", saved.get("id")).stream()
                .filter(f -> "apply_repair".equals(f.get("category")) && "image".equals(f.get("kind"))).findFirst().get();
        // The stored url is relative, so it is joined to the server's api url and the downloaded
        // bytes are compared with the local file.
        try (InputStream in = new URL(server.apiUrl() + photo.get("url")).openStream()) {
            // a.png and b.png are the same picture, so either is the one sent
            assertArrayEquals(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png").toPath()),
                    in.readAllBytes());
        }

        // The new repair is row 0, and its order number is shown after a label prefix.
        openMyRepairs();
        assertEquals("单号 " + saved.get("orderNumber"), rowText("rv_body", 0, "m_order"));
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof RepairMineActivity);
        AppRun.until(() -> "厨房下水道堵塞".equals(AppRun.text("m_content")));
        assertEquals(2, count("m_rv_image"));
        // The loop index is copied into row because the lambda needs an effectively final value;
        // untilPicture waits until each photo view has an image.
        for (int i = 0; i < 2; i++) {
            int row = i;
            RecyclerView photos = (RecyclerView) AppRun.find("m_rv_image");
            AppRun.until(() -> photos.findViewHolderForAdapterPosition(row) != null);
            AppRun.untilPicture(photos.findViewHolderForAdapterPosition(row).itemView.findViewById(AppRun.id("m_image")));
        }
        // The detail has one video and a voice row, matching the media sent.
        assertEquals(1, count("m_rv_video"));
        assertEquals(View.VISIBLE, AppRun.find("m_voice_div").getVisibility());
    }

    /** J24: my repairs page by twenty; a working repair is finished, then rated, and its detail and list row follow. */
    @Test
    public void finishAndRateMyRepair() {
        // Sixteen closed and rated repairs are added, with status "6" and star "5". For i = 4,
        // "%02d" gives order R202403004 and time 2024-03-05 08:00:00. Together with the server's
        // existing rows the list holds 23, so the first page shows 20 and one pull loads the last
        // 3.
        for (int i = 0; i < 16; i++) {
            server.insert("repairs", ApiServer.map("accountId", 1, "projectId", 1, "roomId", 1, "houseName", "3号楼2单元101",
                    "content", "旧报修" + i, "status", "6", "star", "5", "isClose", "1",
                    "orderNumber", String.format("R2024030%02d", i), "time", String.format("2024-03-%02d 08:00:00", i + 1)));
        }
        AppRun.logIn("13800000001", "123456");
        openMyRepairs();
        // The wait is for the first page of exactly twenty rows.
        AppRun.until(() -> count("rv_body") == 20);
        // The working repair is found by its order number rather than by an assumed position.
        int row = rowWith("rv_body", "m_order", "单号 R202404230004");
        assertEquals("处理中", rowText("rv_body", row, "m_status"));
        tapItem("rv_body", row);
        AppRun.until(() -> "卫生间马桶堵塞".equals(AppRun.text("m_content")));
        // While the repair is being worked on, the handler block shows, the finish-date block
        // stays hidden and the button offers to confirm.
        assertEquals(View.VISIBLE, AppRun.find("m_ll_4").getVisibility());
        assertEquals(View.GONE, AppRun.find("m_ll_5").getVisibility());
        assertEquals("处理人：李师傅13900000003", AppRun.text("house_2_1"));
        assertEquals("确认完成", AppRun.text("m_save"));

        // Confirming sets the server status to "5". The same button then turns into the rating
        // entry.
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "去评价".equals(AppRun.text("m_save")));
        assertEquals("5", server.byId("repairs", 4).get("status"));
        assertEquals(View.VISIBLE, AppRun.find("m_ll_5").getVisibility());
        // The finish date shown is the first ten characters, the yyyy-MM-dd part, of the server's
        // overTime.
        assertEquals(String.valueOf(server.byId("repairs", 4).get("overTime")).substring(0, 10), AppRun.text("m_5_date"));

        // A second tap on the same button now opens the rating screen.
        AppRun.tapAfterPause("m_save");
        assertTrue(AppRun.top() instanceof StarActivity);
        AppRun.tap("m_star4");
        AppRun.type("m_text", "来得及时，修得干净");
        // The right header control submits the rating, and the screen then returns to the repair
        // detail.
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> AppRun.top() instanceof RepairMineActivity);
        // After rating, the score block shows four stars (0.01 tolerance for the float), the
        // button row hides, and the server holds status "6" and star "4".
        AppRun.until(() -> AppRun.find("m_ll_score").getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) AppRun.find("ratingBar")).getRating(), 0.01);
        assertEquals("来得及时，修得干净", AppRun.text("m_star_content"));
        assertEquals(View.GONE, AppRun.find("m_ll_save").getVisibility());
        Map<String, Object> rated = server.byId("repairs", 4);
        assertEquals("6", rated.get("status"));
        assertEquals("4", rated.get("star"));
        assertEquals("来得及时，修得干净", rated.get("starContent"));

        AppRun.tapAfterPause("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof RepairMineListActivity);
        // The row position found earlier is reused, so this relies on the list order staying the
        // same after the return.
        AppRun.until(() -> "已评价".equals(rowText("rv_body", row, "m_status")));
        // The first pull loads the remaining 3 rows. The second pull must add none, which until
        // cannot prove, so the test idles and checks the count is still 23.
        pullUp("refreshLayout", "rv_body");
        AppRun.until(() -> count("rv_body") == 23);
        pullUp("refreshLayout", "rv_body");
        AppRun.idle(300);
        assertEquals(23, count("rv_body"));
    }

    /** J25: a help request with title, text and a photo is saved with its photo. */
    @Test
    public void submitHelpRequest() throws Exception {
        // Help requests take a title as well as text, and this one has a single photo.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_help");
        Activity form = AppRun.top();
        assertTrue(form instanceof HelpActivity);
        AppRun.type("m_title", "找人帮忙搬家具");
        AppRun.type("m_content", "周六上午需要两个人帮忙把沙发搬上楼。");
        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        AppRun.answerImagePick(form, "sofa.png");
        AppRun.idle(200);
        // One photo plus the add tile.
        assertEquals(2, count("m_rv_image"));

        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "求助已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> rows = server.where("helps", "title", "找人帮忙搬家具");
        assertEquals(1, rows.size());
        Map<String, Object> saved = rows.get(0);
        assertEquals("周六上午需要两个人帮忙把沙发搬上楼。", saved.get("content"));
        // Help rows store the short house name, without the city prefix that the repair row
        // carries.
        assertEquals("3号楼2单元101", saved.get("houseName"));
        assertEquals("1", saved.get("isHaveImage"));
        // No voice note was recorded, so the flag is "2".
        assertEquals("2", saved.get("isHaveVoice"));
        // The upload is polled, filed under the "apply_help" category.
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).stream()
                .anyMatch(f -> "apply_help".equals(f.get("category")) && "image".equals(f.get("kind"))));
    }

    /** J26: my help requests, newest first; the answered one shows the staff reply, the open one none. */
    @Test
    public void myHelpRequestWithReply() {
        // The Me tab, then Serve, then my help requests; the server holds two of them.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_help");
        assertTrue(AppRun.top() instanceof HelpMineListActivity);
        AppRun.until(() -> count("rv_body") == 2);
        // Row 0 is the newest request and is still open; row 1 has been answered.
        assertEquals("借用梯子", rowText("rv_body", 0, "m_title"));
        assertEquals("待受理", rowText("rv_body", 0, "m_status"));
        assertEquals("已完成", rowText("rv_body", 1, "m_status"));

        // The answered request shows the reply block, with staff name, reply text, a close time to
        // the minute and the address after a label.
        tapItem("rv_body", 1);
        assertTrue(AppRun.top() instanceof HelpMineActivity);
        AppRun.until(() -> "快递代收".equals(AppRun.text("m_title")));
        assertEquals(View.VISIBLE, AppRun.find("m_ll_bottom").getVisibility());
        assertEquals("王客服", AppRun.text("m_service_name"));
        assertEquals("可以，快递放在物业前台，回来凭单号领取。", AppRun.text("m_service_text"));
        assertEquals("2024-04-15 09:10", AppRun.text("m_close_time"));
        assertEquals("地址：3号楼2单元101", AppRun.text("m_app_address"));

        // Going back with the left header control returns to the list, so row 0 can be opened
        // next.
        AppRun.tap("header_layout_leftview_container");
        tapItem("rv_body", 0);
        AppRun.until(() -> "借用梯子".equals(AppRun.text("m_title")));
        assertEquals("待受理", AppRun.text("m_status"));
        // An open request keeps the reply block hidden.
        assertEquals(View.GONE, AppRun.find("m_ll_bottom").getVisibility());
    }

    /** J27: six photos fill the grid; one is viewed and deleted, a video is played and deleted; only what is left is sent. */
    @Test
    public void viewAndDeleteMediaBeforeSending() throws Exception {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_repair");
        Activity form = AppRun.top();
        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        // Six files are sent back as one multi-item ClipData result, which is how a multiple
        // selection returns.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(AppRun.imageFile("p0.png")));
        for (int i = 1; i < 6; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(AppRun.imageFile("p" + i + ".png"))));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The result is delivered by hand, keyed by the intent the form used to request images.
        shadowOf(form).receiveResult(AppRun.imagePickIntent(), Activity.RESULT_OK, picked);
        AppRun.idle(200);
        // Six photos fill the grid and remove the add tile, so the last item is a photo.
        assertEquals(6, count("m_rv_image"));
        assertFalse(isAddTile("m_rv_image", 5));

        // Position 1 is opened in the viewer through a parcel copy of the intent; the original
        // intent is kept to key the result.
        Intent viewing = openAsCopy("m_rv_image", 1);
        Activity viewer = AppRun.top();
        assertTrue(viewer instanceof PlayPhotoActivity);
        // The counter is the one-based position over the total: the second of six.
        assertEquals("2/6", AppRun.text("tv_middle"));
        // The right header control deletes the shown photo, so the counter becomes 2/5.
        AppRun.tap("header_layout_rightview_container");
        assertEquals("2/5", AppRun.text("tv_middle"));
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof RepairActivity);
        // The viewer's result is handed back by hand. It uses the original request intent, the
        // viewer's result code and a parcel copy of its result intent, as a real return would
        // deliver it.
        shadowOf(form).receiveResult(viewing, shadowOf(viewer).getResultCode(), copy(shadowOf(viewer).getResultIntent()));
        AppRun.idle(200);
        // Five photos remain and the add tile comes back at position 5, so the count is still 6.
        assertEquals(6, count("m_rv_image"));
        assertTrue(isAddTile("m_rv_image", 5));

        // A video is added, and tapping it opens the player. The right header control there
        // deletes it, which leaves only the add tile.
        tapItem("m_rv_video", 0);
        assertEquals(2, count("m_rv_video"));
        tapItem("m_rv_video", 0);
        assertTrue(AppRun.top() instanceof PlayVideoActivity);
        AppRun.tap("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof RepairActivity);
        assertEquals(1, count("m_rv_video"));

        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "报修已提交".equals(AppRun.dialogText()));
        // The newest repair is taken as the last row of the table; with its only video deleted,
        // its video flag reads "2".
        Map<String, Object> saved = server.table("repairs").get(server.table("repairs").size() - 1);
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("2", saved.get("isHaveVedio"));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        // Waiting for the image upload first means that the later check for no video file is made
        // after the upload has happened.
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).stream()
                .anyMatch(f -> "apply_repair".equals(f.get("category")) && "image".equals(f.get("kind"))));
        assertTrue(server.where("files", "attachId", saved.get("id")).stream()
                .noneMatch(f -> "apply_repair".equals(f.get("category")) && "video".equals(f.get("kind"))));
    }

    /** J23 rules: text or media is required, the phone must be valid, the end follows the start; a refusal keeps the form. */
    @Test
    public void repairFormRulesAndRefusal() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_repair");
        // An empty form is refused before any request is sent.
        AppRun.tapAfterPause("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "楼道窗户玻璃破了");
        // Five digits fail the phone format check.
        AppRun.type("m_contact_phone_et", "12345");
        AppRun.tapAfterPause("m_save");
        assertEquals("联系电话格式不正确", AppRun.dialogText());
        AppRun.type("m_contact_phone_et", "13800000001");
        AppRun.tapAfterPause("m_start_time");
        AppRun.setTime(15, 0);
        AppRun.tapAfterPause("m_end_time");
        // An end time before the start is refused and not taken, so the end field still reads
        // 15:00.
        AppRun.setTime(14, 0);
        assertEquals("开始时间大于结束时间", AppRun.dialogText());
        assertEquals("15:00", AppRun.text("m_end_time"));
        // The row count is taken before the refused save, so the check below can prove nothing was
        // stored.
        int before = server.table("repairs").size();

        // Revoking the residence makes the server refuse the save. The 2500 ms idle gives any
        // delayed close time to act, and the form must still be open with its text kept.
        server.byId("residences", 1).put("status", "revoked");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "请先认证房屋".equals(AppRun.dialogText()));
        AppRun.idle(2500);
        assertTrue(AppRun.top() instanceof RepairActivity);
        assertEquals("楼道窗户玻璃破了", AppRun.text("m_content"));
        assertEquals(before, server.table("repairs").size());
    }

    /** J25 rules: title and text are both required; a refusal keeps the form. */
    @Test
    public void helpFormRulesAndRefusal() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_help");
        AppRun.type("m_content", "需要帮忙");
        // The title is checked before the text.
        AppRun.tapAfterPause("m_save");
        assertEquals("标题不能为空", AppRun.dialogText());
        AppRun.type("m_title", "求助");
        // Text made only of a space counts as empty.
        AppRun.type("m_content", " ");
        AppRun.tapAfterPause("m_save");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "需要帮忙");
        // The same server refusal as the repair form, checked through the empty result for the
        // title.
        server.byId("residences", 1).put("status", "revoked");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "请先认证房屋".equals(AppRun.dialogText()));
        AppRun.idle(2500);
        assertTrue(AppRun.top() instanceof HelpActivity);
        assertTrue(server.where("helps", "title", "求助").isEmpty());
    }

    /** J24 rules: below five stars a comment is required, five stars need none; a repair no longer working cannot be finished. */
    @Test
    public void ratingAndFinishingRules() {
        AppRun.logIn("13800000001", "123456");
        // The rating screen is opened directly for repair 5, which starts at status "5"; the id is
        // passed as a string.
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), StarActivity.class).putExtra("id", "5"));
        // Three stars without a comment are refused, and the server status stays "5".
        AppRun.tap("m_star3");
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertEquals("请输入您对本次维修服务的意见", AppRun.dialogText());
        assertEquals("5", server.byId("repairs", 5).get("status"));
        // Five stars need no comment: the server goes to status "6" with star "5", and the app
        // then returns to MainActivity.
        AppRun.tap("m_star5");
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> "评价成功".equals(AppRun.dialogText()));
        assertEquals("6", server.byId("repairs", 5).get("status"));
        assertEquals("5", server.byId("repairs", 5).get("star"));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);

        // The detail of repair 4 is opened directly and loads while the repair can still be
        // finished.
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), RepairMineActivity.class).putExtra("id", "4"));
        AppRun.until(() -> "确认完成".equals(AppRun.text("m_save")));
        // The flag is changed after the button has loaded, so the button still offers to confirm
        // while the server refuses and keeps status "4".
        server.byId("repairs", 4).put("isClose", "2");
        AppRun.tapAfterPause("m_save");
        AppRun.until(() -> "该报修当前不能确认完成".equals(AppRun.dialogText()));
        assertEquals("4", server.byId("repairs", 4).get("status"));
    }

    // ------------------------------------------------------------------ helpers

    /** Me -> Serve -> my repairs. */
    private static void openMyRepairs() {
        // The Me tab, then Serve, then my repairs; the check makes a wrong screen fail at once.
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_repair");
        assertTrue(AppRun.top() instanceof RepairMineListActivity);
    }

    /**
     * Taps the list item that opens a screen for a result and opens it with a copy of the intent, as the system
     * passes intents between screens (AppRun hands over the same objects, so the screens would share one list);
     * returns the intent as the app started it, for handing the result back.
     */
    private static Intent openAsCopy(String listId, int position) {
        // The top screen is taken before the click, because the started intent is read from the
        // screen that started it.
        Activity from = AppRun.top();
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        // The launch uses a copy and not the intent itself. Unlike tapItem, this does not call
        // AppRun.follow, so the copy is the only screen launched.
        AppRun.launch(copy(started));
        return started;
    }

    /** The intent as the receiving side gets it: written to a parcel and read back. */
    private static Intent copy(Intent intent) {
        // The parcel is rewound to 0 before it is read; without that the read would start at the
        // end of what was written. recycle runs in finally, so the parcel is returned even if
        // reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Position of the list row whose text view shows the text. */
    private static int rowWith(String listId, String textId, String text) {
        // Each row is scrolled to in turn by rowText, so rows off screen can be checked too. When
        // nothing matches, an AssertionError fails the test with the text that was sought.
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(rowText(listId, i, textId))) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns the text of one view inside a row. Off-screen rows have no view holder, so the list
     * scrolls to the row first and then waits until it is bound.
     */
    private static String rowText(String listId, int position, String textId) {
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        list.scrollToPosition(position);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(AppRun.id(textId))).getText().toString();
    }

    /** Whether the item is the "add" tile of the photo grid. */
    private static boolean isAddTile(String listId, int position) {
        // A null drawable counts as not the add tile. Otherwise the test compares the resource the
        // drawable was created from, which Robolectric records.
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        ImageView image = list.findViewHolderForAdapterPosition(position).itemView.findViewById(AppRun.id("m_image"));
        return image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.repair_btn_photo_nor;
    }

    /** Scrolls the list to its end and drags the refresh layout up, as to load more. */
    private static void pullUp(String layoutId, String listId) {
        // Load more only starts at the end of the list, so the list scrolls there first.
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(200);
        View layout = AppRun.find(layoutId);
        // The gesture runs from y 400 through 300 to 50 over 150 ms, a 350-pixel upward drag,
        // timed from the current uptime clock.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 50, 0));
        AppRun.idle(200);
    }

    /** Taps the item at the position of the list with the given id. */
    private static void tapItem(String listId, int position) {
        // Waits for the row to be bound, clicks it, idles 200 ms, then calls AppRun.follow.
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /**
     * Counts adapter items, including add tiles, not the rows currently bound on screen.
     */
    private static int count(String listId) {
        return ((RecyclerView) AppRun.find(listId)).getAdapter().getItemCount();
    }
}
