package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.repair.RepairActivity;
import app.rmap.com.property.mvp.repair.RepairMineActivity;
import app.rmap.com.property.mvp.repair.RepairMineListActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J27: repairs and help requests with their media, my requests, finishing and rating a repair. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // the detail screens measure voice notes with MediaPlayer: give every source a length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** J23: a repair with date, times, text, a photo, a video and a voice note is saved with its media and listed first. */
    @Test
    public void submitRepairWithMedia() throws Exception {
        logIn();
        AppRun.tap("m_tv_repair");
        Activity form = AppRun.top();
        assertTrue(form instanceof RepairActivity);
        assertEquals("张明", text("m_contact_et"));
        assertEquals("13800000001", text("m_contact_phone_et"));

        AppRun.tap("m_date");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.tap("m_start_time");
        setTime(9, 30);
        AppRun.tap("m_end_time");
        setTime(11, 0);
        assertEquals("2030-06-15", text("m_date"));
        assertEquals("11:00", text("m_end_time"));
        AppRun.type("m_content", "厨房下水道堵塞");

        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        shadowOf(form).receiveResult(pickIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("a.png"))));
        AppRun.idle(200);
        assertEquals(2, count("m_rv_image"));
        tapItem("m_rv_video", 0);
        assertEquals(2, count("m_rv_video"));
        press("m_voice_ll", 1200);
        assertEquals(View.VISIBLE, AppRun.find("m_voice_time").getVisibility());

        AppRun.tap("m_save");
        AppRun.until(() -> "报修已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        List<Map<String, Object>> mine = server.where("repairs", "content", "厨房下水道堵塞");
        assertEquals(1, mine.size());
        Map<String, Object> saved = mine.get(0);
        assertEquals("2030-06-15 09:30:00", saved.get("startTime"));
        assertEquals("2030-06-15 11:00:00", saved.get("endTime"));
        assertEquals("张明", saved.get("contacts"));
        assertEquals("烟台市阳光花园3号楼2单元101", saved.get("houseName"));
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("1", saved.get("isHaveVedio"));
        assertEquals("1", saved.get("isHaveVoice"));
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).stream()
                .filter(f -> "apply_repair".equals(f.get("category"))).count() == 3);

        openMyRepairs();
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("单号 " + saved.get("orderNumber"), ((TextView) first.findViewById(id("m_order"))).getText().toString());
        assertEquals("待受理", ((TextView) first.findViewById(id("m_status"))).getText().toString());
        tapItem("rv_body", 0);
        assertTrue(AppRun.top() instanceof RepairMineActivity);
        AppRun.until(() -> "厨房下水道堵塞".equals(text("m_content")));
        assertEquals(1, count("m_rv_image"));
        assertEquals(1, count("m_rv_video"));
        assertEquals(View.VISIBLE, AppRun.find("m_voice_div").getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the resident in from the Services tab, where the app asks for it. */
    private static void logIn() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    /** Me -> Serve -> my repairs. */
    private static void openMyRepairs() {
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_serve");
        AppRun.tap("mprocenter_ll_repair");
        assertTrue(AppRun.top() instanceof RepairMineListActivity);
    }

    private static void setTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(100);
    }

    /** Taps the item at the position of the list with the given id. */
    private static void tapItem(String listId, int position) {
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    private static int count(String listId) {
        return ((RecyclerView) AppRun.find(listId)).getAdapter().getItemCount();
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

    /** The intent of the picture picker, as the app starts it. */
    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** A small picture in the app's files, as a gallery would offer it. */
    private static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String text(String id) {
        return ((TextView) AppRun.find(id)).getText().toString();
    }
}
