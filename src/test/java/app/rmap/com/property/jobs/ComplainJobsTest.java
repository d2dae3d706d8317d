package app.rmap.com.property.jobs;

import android.app.Activity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.complain.ComplainActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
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
        long t0 = System.currentTimeMillis();
        logIn();
        System.out.println("T login " + (System.currentTimeMillis() - t0));
        AppRun.tap("m_tv_complain");
        Activity screen = AppRun.top();
        assertTrue(screen instanceof ComplainActivity);
        AppRun.type("m_title", "电梯异响");
        AppRun.type("m_content", "5号楼电梯运行时有异响。");

        // photo: the add tile asks for storage once, then opens the picker
        tapItem("m_rv_image", 0);
        tapItem("m_rv_image", 0);
        shadowOf(screen).receiveResult(pickIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        AppRun.idle(200);
        assertEquals(2, ((RecyclerView) AppRun.find("m_rv_image")).getAdapter().getItemCount());

        // video: the recorder hands it back through onNewIntent
        tapItem("m_rv_video", 0);
        assertEquals(2, ((RecyclerView) AppRun.find("m_rv_video")).getAdapter().getItemCount());

        // voice: hold the bar for over a second
        press("m_voice_ll", 1200);
        assertEquals(View.VISIBLE, AppRun.find("m_voice_time").getVisibility());

        java.lang.reflect.Field pf = ComplainActivity.class.getDeclaredField("path");
        pf.setAccessible(true);
        System.out.println("PATHS " + pf.get(screen) + " " + new File(((List<String>) pf.get(screen)).get(0)).length());
        System.out.println("T media " + (System.currentTimeMillis() - t0));
        int before = server.table("complains").size();
        AppRun.tap("m_save");
        AppRun.until(() -> "投诉已提交".equals(AppRun.dialogText()));
        AppRun.until(() -> AppRun.top() instanceof MainActivity);

        List<Map<String, Object>> rows = server.table("complains");
        assertEquals(before + 1, rows.size());
        Map<String, Object> saved = rows.get(rows.size() - 1);
        assertEquals("电梯异响", saved.get("title"));
        assertEquals("5号楼电梯运行时有异响。", saved.get("content"));
        assertEquals("1", saved.get("isHaveImage"));
        assertEquals("1", saved.get("isHaveVedio"));
        assertEquals("1", saved.get("isHaveVoice"));
        AppRun.idle(3000);
        System.out.println("FILES " + server.table("files"));
        AppRun.until(() -> server.where("files", "attachId", saved.get("id")).size() == 3);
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

    /** Taps the item at the position of the list with the given id. */
    private static void tapItem(String listId, int position) {
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
