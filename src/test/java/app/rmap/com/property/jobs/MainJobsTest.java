package app.rmap.com.property.jobs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.ann.AnnInfoActivity;
import app.rmap.com.property.mvp.ann.AnnInfoListActivity;
import app.rmap.com.property.mvp.complain.ComplainMineActivity;
import app.rmap.com.property.mvp.complain.ComplainMineListActivity;
import app.rmap.com.property.mvp.decoration.DecListActivity;
import app.rmap.com.property.mvp.fee.FeeDetailActivity;
import app.rmap.com.property.mvp.fee.FeeHouseDetailHistoryListActivity;
import app.rmap.com.property.mvp.forum.ForumCommentListActivity;
import app.rmap.com.property.mvp.forum.ForumPostDetailActivity;
import app.rmap.com.property.mvp.forum.ForumPostDraftListActivity;
import app.rmap.com.property.mvp.forum.ForumPostListActivity;
import app.rmap.com.property.mvp.forum.ForumReportApplyActivity;
import app.rmap.com.property.mvp.help.HelpActivity;
import app.rmap.com.property.mvp.help.HelpMineActivity;
import app.rmap.com.property.mvp.help.HelpMineListActivity;
import app.rmap.com.property.mvp.house.ProjectListActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineListActivity;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.login.RegisterHouseActivity;
import app.rmap.com.property.mvp.phs.PhsActivity;
import app.rmap.com.property.mvp.repair.RepairActivity;
import app.rmap.com.property.mvp.repair.RepairMineActivity;
import app.rmap.com.property.mvp.repair.RepairMineListActivity;
import app.rmap.com.property.mvp.shop.OrderListActivity;
import app.rmap.com.property.mvp.user.UserInfoActivity;
import app.rmap.com.property.mvp.view.AboutOurActivity;
import app.rmap.com.property.mvp.view.AleartManageActivity;
import app.rmap.com.property.mvp.view.AlertInfoListActivity;
import app.rmap.com.property.mvp.view.FactorSpreadInfoActivity;
import app.rmap.com.property.mvp.view.FactorSpreadInfoListActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.MainFourFragment;
import app.rmap.com.property.mvp.view.MainOneFragment;
import app.rmap.com.property.mvp.view.MainThreeFragment;
import app.rmap.com.property.mvp.view.MainTwoFragment;
import app.rmap.com.property.mvp.view.OpenHistoryActivity;
import app.rmap.com.property.mvp.view.ProxyApplyListActivity;
import app.rmap.com.property.mvp.view.ProxyMineListActivity;
import app.rmap.com.property.mvp.view.QRCodeReviewActivity;
import app.rmap.com.property.mvp.view.ServeActivity;
import app.rmap.com.property.mvp.view.SmartSpaceMineListActivity;
import app.rmap.com.property.mvp.view.UserHelpActivity;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10-J22: the main screen with its four tabs, switching community, the update prompt, the message
 * centre, the door log and door QR code, service records, push notifications and the Bluetooth scan.
 * Seeded for these (seed-main.json): 13800000030 with houses in 海景苑 (current) and 阳光花园, requests,
 * messages and door logs; 13800000031 with a house waiting for review; 13800000032 with no house.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // a new process: nobody logged in yet
        SessionHelper.getInstance().clear();
    }

    /** J10: Home and Me open for anyone; Services and Community ask for a login, then open. */
    @Test
    public void tabsAskForLoginThenSwitch() {
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.idle(300);
        assertNull(AppRun.dialogText());
        assertTrue(((android.widget.RadioButton) AppRun.find("rb_one")).isChecked());
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        assertEquals(0, pager(main));
        AppRun.back();
        assertTrue(((android.widget.RadioButton) AppRun.find("rb_one")).isChecked());
        AppRun.tap("rb_three");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.back();
        assertEquals(0, pager(main));
        AppRun.tap("rb_four");
        assertEquals(3, pager(main));
        assertEquals("点击登录", text(tab(MainFourFragment.class), "mprocenter_tv_name"));
        assertEquals(View.INVISIBLE, view(tab(MainFourFragment.class), "mprocenter_tv_exit").getVisibility());

        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> AppRun.top() == main);
        AppRun.tap("rb_two");
        assertEquals(1, pager(main));
        assertEquals("服务", text(null, "tv_middle"));
        AppRun.tap("rb_three");
        assertEquals(2, pager(main));
        assertEquals("社区", text(null, "tv_middle"));
        assertEquals(View.VISIBLE, AppRun.find("m_write").getVisibility());
        AppRun.tap("rb_one");
        assertEquals(0, pager(main));
        assertEquals("阳光花园", text(null, "tv_middle"));
        AppRun.tap("rb_four");
        assertEquals("张明", text(tab(MainFourFragment.class), "mprocenter_tv_name"));
    }

    /** J11: the title opens the community list; a community where the user has a house keeps the login. */
    @Test
    public void switchCommunityKeepsTheLoginWhereTheUserHasAHouse() {
        MainActivity main = logIn("13800000030");
        assertEquals("海景苑", text(null, "tv_middle"));
        assertEquals("4", SessionHelper.getInstance().getHouseId());
        AppRun.until(() -> "绿化养护".equals(text(tab(MainOneFragment.class), "list1_1_tv_title")));

        AppRun.tap("header_layout_middleview_container");
        assertTrue(AppRun.top() instanceof ProjectListActivity);
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "烟台市") != null);
        ExpandableListView list = (ExpandableListView) AppRun.find("m_expand");
        list.expandGroup(0);
        list.expandGroup(1);
        AppRun.idle(100);
        tapListRow("青山小区");
        assertEquals(AppRun.top().getString(app.rmap.com.property.R.string.project_notopen), AppRun.dialogText());
        AppRun.tap("m_dialog_com_single_ok");
        tapListRow("阳光花园");
        assertTrue(AppRun.top() == main);
        assertTrue(SessionHelper.getInstance().isLogin());
        assertEquals("1", SessionHelper.getInstance().getProjectId());
        assertEquals("3", SessionHelper.getInstance().getHouseId());
        assertEquals("5号楼1单元201", SessionHelper.getInstance().getHouseName());
        assertEquals("3", SharedPrefsWrapper.getInstance().getString("4"));
        assertEquals("阳光花园", text(null, "tv_middle"));
        AppRun.until(() -> "停水通知".equals(text(tab(MainOneFragment.class), "list1_1_tv_title")));
    }

    /** J11: a community where the user has no house clears the login and shows that community. */
    @Test
    public void switchToACommunityWithoutAHouseLogsOut() {
        MainActivity main = logIn("13800000001");
        AppRun.tap("header_layout_middleview_container");
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "烟台市") != null);
        ((ExpandableListView) AppRun.find("m_expand")).expandGroup(0);
        AppRun.idle(100);
        tapListRow("海景苑");
        assertTrue(AppRun.top() == main);
        assertFalse(SessionHelper.getInstance().isLogin());
        assertEquals("2", SessionHelper.getInstance().getProjectId());
        assertEquals("海景苑", text(null, "tv_middle"));
        AppRun.until(() -> "绿化养护".equals(text(tab(MainOneFragment.class), "list1_1_tv_title")));
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
    }

    /** J12: a newer version on the server prompts; "later" closes the prompt, a forced one has only "update". */
    @Test
    public void updatePromptWhenTheServerHasANewerVersion() {
        Map<String, Object> v = server.where("versions", "appType", "1").get(0);
        try {
            synchronized (server) {
                v.put("versionCode", "2");
                v.put("versionName", "1.1");
                v.put("content", "新增门禁扫码,修复已知问题");
            }
            AppRun.launch(MainActivity.class);
            AppRun.until(() -> AppRun.find("m_dialog_update_double_button1") != null);
            assertEquals("版本更新", text(null, "m_dialog_title"));
            assertEquals(2, ((ViewGroup) AppRun.find("m_dialog_update_content_ll")).getChildCount());
            assertEquals(View.VISIBLE, AppRun.find("m_dialog_update_double_button1").getVisibility());
            AppRun.tap("m_dialog_update_double_button1");
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppRun.top() instanceof MainActivity);

            synchronized (server) {
                v.put("updateType", "2");
            }
            MainActivity main = AppRun.launch(MainActivity.class);
            AppRun.until(() -> AppRun.find("m_dialog_update_double_button2") != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.INVISIBLE, AppRun.find("m_dialog_update_double_button1").getVisibility());
            AppRun.find("m_dialog_update_double_button2").performClick();
            AppRun.idle(100);
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=app.rmap.com.property", market.getDataString());
            assertTrue(main.isFinishing());
        } finally {
            synchronized (server) {
                v.put("versionCode", "1");
                v.put("versionName", "1.0");
                v.put("content", "修复已知问题");
                v.put("updateType", "1");
            }
        }
    }

    /** J13: Home shows banner, notice, traffic limit and weather; its rows open their screens; pull to refresh. */
    @Test
    public void homeShowsTheCommunityAndOpensItsScreens() {
        MainActivity main = logIn("13800000001");
        View home = tab(MainOneFragment.class);
        AppRun.until(() -> "停水通知".equals(text(home, "list1_1_tv_title")) && "22℃".equals(text(home, "m_temperature")));
        assertEquals(View.VISIBLE, view(home, "list1_1_iv_stick").getVisibility());
        assertEquals("晴", text(home, "m_weather_text"));
        assertEquals("星期一", text(home, "m_week"));
        assertEquals("1和6", text(home, "m_limit"));
        assertEquals(View.VISIBLE, view(home, "m_limit_hint").getVisibility());
        assertEquals(2, ((com.bigkoo.convenientbanner.ConvenientBanner<?>) view(home, "convenientBanner")).isTurning() ? 2 : 0);

        click(view(home, "list1_1_ll"));
        assertTrue(AppRun.top() instanceof AnnInfoActivity);
        assertEquals("1", AppRun.top().getIntent().getStringExtra("id"));
        AppRun.back();
        click(view(home, "list1_ll_more"));
        assertTrue(AppRun.top() instanceof AnnInfoListActivity);
        AppRun.back();

        click(view(home, "list3_ll_more"));
        assertTrue(AppRun.top() instanceof FactorSpreadInfoListActivity);
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "临街商铺招商") != null);
        click(itemOf(findText(AppRun.top().getWindow().getDecorView(), "临街商铺招商")));
        assertTrue(AppRun.top() instanceof FactorSpreadInfoActivity);
        assertEquals("1", AppRun.top().getIntent().getStringExtra("id"));
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "小区南门临街商铺招商中，欢迎垂询。") != null);
        AppRun.back();
        AppRun.back();
        assertTrue(AppRun.top() == main);

        click(view(home, "list4_1"));
        assertTrue(AppRun.top() instanceof WebActivity);
        assertEquals("http://map.baidu.com/mobile/webapp/index/index/", AppRun.top().getIntent().getStringExtra("url"));
        AppRun.back();

        Map<String, Object> news;
        synchronized (server) {
            news = server.insert("announcements", ApiServer.map("projectId", 1L, "title", "J13 燃气检修",
                    "text", "周五燃气检修。", "time", "2099-01-01 08:00:00", "top", "1", "publisher", "物业服务中心", "views", 0L));
        }
        try {
            pullDown(view(home, "refreshLayout"));
            AppRun.until(() -> "J13 燃气检修".equals(text(home, "list1_1_tv_title")));
        } finally {
            synchronized (server) {
                server.table("announcements").remove(news);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in through the app's own login screen, reached from Me, and returns the main screen. */
    private static MainActivity logIn(String phone) {
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_tv_name");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", phone);
        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> AppRun.top() == main);
        AppRun.tap("rb_one");
        return main;
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The root view of a main-screen tab. */
    private static View tab(Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) AppRun.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** A view of the tab (or of the top dialog / screen when root is null). */
    private static View view(View root, String idName) {
        return root == null ? AppRun.find(idName) : root.findViewById(id(idName));
    }

    private static String text(View root, String idName) {
        View v = view(root, idName);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static int pager(MainActivity main) {
        return ((android.support.v4.view.ViewPager) main.findViewById(id("viewPager"))).getCurrentItem();
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /** The shown TextView under root with exactly this text, or null. */
    private static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list item (a RecyclerView's child) that holds the view. */
    private static View itemOf(View v) {
        assertNotNull(v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the row of the community list with this text. */
    private static void tapListRow(String text) {
        ExpandableListView list = (ExpandableListView) AppRun.find("m_expand");
        View row = findText(list, text);
        assertNotNull(text, row);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppRun.idle(200);
        AppRun.follow();
    }

    /** Drags down by 150 dp on a pull-to-refresh layout, as a finger would. */
    private static void pullDown(View layout) {
        float density = layout.getResources().getDisplayMetrics().density;
        float x = layout.getWidth() / 2f;
        float y = 20 * density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y, y + 20 * density, y + 80 * density, y + 150 * density};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        AppRun.idle(100);
    }
}
