package app.rmap.com.property.jobs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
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
import app.rmap.com.property.R;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.ann.AnnInfoActivity;
import app.rmap.com.property.mvp.ann.AnnInfoListActivity;
import app.rmap.com.property.mvp.complain.ComplainActivity;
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
 * Seeded for these (seed-main.json): 13800000030 with houses in 海景苑 (current, 青岛市) and 阳光花园 (烟台市), requests,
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
        AppRun.idle(500);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("updatedialog"));
        assertTrue(((RadioButton) AppRun.find("rb_one")).isChecked());
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        assertEquals(0, pager(main));
        AppRun.back();
        assertTrue(((RadioButton) AppRun.find("rb_one")).isChecked());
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

    /**
     * J11: the title opens the community list; a community where the user has a house keeps the login,
     * and Home follows its city, also after a restart that logs in again.
     */
    @Test
    public void switchCommunityKeepsTheLoginWhereTheUserHasAHouse() {
        MainActivity main = logIn("13800000030");
        assertEquals("海景苑", text(null, "tv_middle"));
        assertEquals("4", SessionHelper.getInstance().getHouseId());
        AppRun.until(() -> "绿化养护".equals(text(tab(MainOneFragment.class), "list1_1_tv_title")));
        homeShows("20℃", "不限行");

        AppRun.tap("header_layout_middleview_container");
        assertTrue(AppRun.top() instanceof ProjectListActivity);
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "烟台市") != null);
        ExpandableListView list = (ExpandableListView) AppRun.find("m_expand");
        list.expandGroup(0);
        list.expandGroup(1);
        AppRun.idle(100);
        tapListRow("青山小区");
        assertEquals(AppRun.top().getString(R.string.project_notopen), AppRun.dialogText());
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
        homeShows("22℃", "1和6");

        // the next start logs in again, in the community of the house last chosen
        AppRun.start();
        AppRun.throughGuideToMain();
        AppRun.until(() -> SessionHelper.getInstance().isLogin());
        assertEquals("1", SessionHelper.getInstance().getProjectId());
        homeShows("22℃", "1和6");
    }

    /** J11: a community where the user has no house clears the login and shows that community. */
    @Test
    public void switchToACommunityWithoutAHouseLogsOut() {
        MainActivity main = logIn("13800000001");
        switchTo("海景苑");
        assertTrue(AppRun.top() == main);
        assertFalse(SessionHelper.getInstance().isLogin());
        assertFalse(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("1"));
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
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppRun.top() instanceof MainActivity);

            synchronized (server) {
                v.put("updateType", "2");
            }
            MainActivity main = AppRun.launch(MainActivity.class);
            AppRun.until(() -> AppRun.find("m_dialog_update_double_button2") != null
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.INVISIBLE, AppRun.find("m_dialog_update_double_button1").getVisibility());
            Intent market = opens(AppRun.find("m_dialog_update_double_button2"));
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
        AppRun.until(() -> bannerPages(view(home, "convenientBanner")) == 2);
        AppRun.untilPicture(((ViewGroup) ((ViewGroup) view(home, "convenientBanner")).getChildAt(0)).getChildAt(0));

        Intent notice = opens(view(home, "list1_1_ll"));
        assertOpens(AnnInfoActivity.class, notice);
        assertEquals("1", notice.getStringExtra("id"));
        assertOpens(AnnInfoListActivity.class, opens(view(home, "list1_ll_more")));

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

        Intent map = opens(view(home, "list4_1"));
        assertOpens(WebActivity.class, map);
        assertEquals("http://map.baidu.com/mobile/webapp/index/index/", map.getStringExtra("url"));

        Map<String, Object> news;
        synchronized (server) {
            news = server.insert("announcements", ApiServer.map("projectId", 1L, "title", "J13 燃气检修",
                    "text", "周五燃气检修。", "time", "2099-01-01 08:00:00", "top", "1", "publisher", "物业服务中心", "views", 0L));
        }
        try {
            AppRun.pullDown(view(home, "refreshLayout"));
            AppRun.until(() -> "J13 燃气检修".equals(text(home, "list1_1_tv_title")));
        } finally {
            synchronized (server) {
                server.table("announcements").remove(news);
            }
        }
    }

    /**
     * J14: Services lists the latest 3 requests, each opening its record; tiles open by the features of the
     * community the user is in, also after switching.
     */
    @Test
    public void servicesShowTheLatestRequestsAndOpenTilesByFeature() {
        logIn("13800000030");
        AppRun.tap("rb_two");
        View services = tab(MainTwoFragment.class);
        AppRun.until(() -> "1号楼1单元301".equals(text(services, "m_1_address")));
        assertEquals("物业报修", text(services, "m_1_type"));
        assertEquals("已受理", text(services, "m_1_status"));
        assertEquals("2024-05-08 09:00:00", text(services, "m_1_time"));
        assertEquals("求助", text(services, "m_2_type"));
        assertEquals("代收快递", text(services, "m_2_address"));
        assertEquals("待受理", text(services, "m_2_status"));
        assertEquals("投诉建议", text(services, "m_3_type"));
        assertEquals("夜间噪音", text(services, "m_3_address"));

        Object[][] latest = {{"m_1_new_ll", RepairMineActivity.class}, {"m_2_new_ll", HelpMineActivity.class},
                {"m_3_new_ll", ComplainMineActivity.class}};
        for (Object[] l : latest) {
            Intent record = opens(view(services, (String) l[0]));
            assertOpens((Class<?>) l[1], record);
            assertEquals("30", record.getStringExtra("id"));
        }

        // 海景苑 offers repairs (0122) and help (0120) but not complaints (0119)
        click(view(services, "m_tv_complain"));
        assertEquals("小区暂未开通此功能", AppRun.dialogText());
        AppRun.tap("m_dialog_com_single_ok");
        assertTrue(AppRun.top() instanceof MainActivity);
        assertOpens(RepairActivity.class, opens(view(services, "m_tv_repair")));
        assertOpens(HelpActivity.class, opens(view(services, "m_tv_help")));

        // 阳光花园 has complaints, 海景苑 again not
        switchTo("阳光花园");
        assertOpens(ComplainActivity.class, opens(view(tab(MainTwoFragment.class), "m_tv_complain")));
        switchTo("海景苑");
        click(view(tab(MainTwoFragment.class), "m_tv_complain"));
        assertEquals("小区暂未开通此功能", AppRun.dialogText());
    }

    /** J14: without a house the tiles ask to add one; with a house under review they ask to update it. */
    @Test
    public void servicesNeedAVerifiedHouse() {
        logIn("13800000032");
        AppRun.tap("rb_two");
        click(view(tab(MainTwoFragment.class), "m_tv_repair"));
        assertTrue(AppRun.top() instanceof MainActivity);
        assertOpens(RegisterHouseActivity.class, opens(AppRun.find("m_submit")));

        logOut();
        logIn("13800000031");
        AppRun.tap("rb_two");
        click(view(tab(MainTwoFragment.class), "m_tv_repair"));
        assertEquals("您的房屋信息需要更新，是否现在去更新？", AppRun.dialogText());
        Intent update = opens(AppRun.find("m_dialog_com_double_ok"));
        assertOpens(RegisterHouseActivity.class, update);
        assertEquals("update", update.getStringExtra("type"));
    }

    /** J15: the community feed opens a post, shares it and reports it. */
    @Test
    public void communityFeedOpensSharesAndReportsAPost() {
        Map<String, Object> post;
        synchronized (server) {
            post = server.insert("forumPosts", ApiServer.map("projectId", 1L, "accountId", 2L, "themeId", "1",
                    "title", "", "content", "J15 小区东门的花开了", "images", new ArrayList<>(), "prepare", "1",
                    "views", 3L, "time", "2099-01-01 09:00:00"));
        }
        try {
            logIn("13800000001");
            AppRun.tap("rb_three");
            View feed = tab(MainThreeFragment.class);
            AppRun.until(() -> findText(feed, "J15 小区东门的花开了") != null);
            View row = itemOf(findText(feed, "J15 小区东门的花开了"));
            assertEquals("李华", ((TextView) row.findViewById(AppRun.id("post_name"))).getText().toString());

            Intent detail = opens(row);
            assertOpens(ForumPostDetailActivity.class, detail);
            assertEquals(ApiServer.text(post.get("id")), detail.getStringExtra("id"));

            click(row.findViewById(AppRun.id("post_share")));
            click(view(feed, "m_wx_sheet"));
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
            click(view(feed, "m_qq_sheet"));
            assertEquals("未安装手机QQ", ShadowToast.getTextOfLatestToast());
            click(view(feed, "m_cancel_sheet"));

            click(row.findViewById(AppRun.id("post_more")));
            assertEquals("举报此贴", text(feed, "m_item1_list"));
            Intent report = opens(view(feed, "m_item1_list"));
            assertOpens(ForumReportApplyActivity.class, report);
            assertEquals(ApiServer.text(post.get("id")), report.getStringExtra("ForumReportApplyActivity"));
        } finally {
            synchronized (server) {
                server.table("forumPosts").remove(post);
            }
        }
    }

    /** J16: Me shows the user, the unread count and opens its entries; clearing the cache empties it. */
    @Test
    public void meShowsTheUserAndOpensItsEntries() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j16-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[40960]);
        }
        logIn("13800000030");
        AppRun.tap("rb_four");
        View me = tab(MainFourFragment.class);
        assertEquals("陈静", text(me, "mprocenter_tv_name"));
        assertEquals("这个人很懒，什么都没有留下", text(me, "m_des_text"));
        AppRun.until(() -> unread(view(me, "m_msg_num")) == 2);
        assertEquals(View.VISIBLE, view(me, "message_hint").getVisibility());

        Object[][] entries = {{"mprocenter_tv_name", UserInfoActivity.class}, {"mprocenter_ll_paybill", FeeHouseDetailHistoryListActivity.class},
                {"mprocenter_ll_open", OpenHistoryActivity.class}, {"mprocenter_ll_serve", ServeActivity.class},
                {"mprocenter_ll_shopping", OrderListActivity.class}, {"mprocenter_ll_post", ForumPostListActivity.class},
                {"mprocenter_ll_draft", ForumPostDraftListActivity.class}, {"mprocenter_ll_talks", ForumCommentListActivity.class},
                {"mprocenter_ll_tools", PhsActivity.class}, {"mprocenter_ll_usinghelp", UserHelpActivity.class},
                {"mprocenter_ll_about", AboutOurActivity.class}, {"m_message", AleartManageActivity.class}};
        for (Object[] e : entries) {
            assertOpens((Class<?>) e[1], opens(view(me, (String) e[0])));
        }
        assertTrue(text(me, "m_cache").endsWith("KB"));
        click(view(me, "mprocenter_ll_evaluate"));
        assertEquals("确定要清除缓存吗？", AppRun.dialogText());
        AppRun.tap("m_dialog_com_double_ok");
        assertEquals("0K", text(me, "m_cache"));
        assertFalse(cached.exists());
    }

    /** J17: the bell shows unread kinds; a kind lists its messages, marks them read and opens the record. */
    @Test
    public void messageCentreListsMarksReadAndOpensTheRecord() {
        List<Map<String, Object>> messages = server.where("messages", "accountId", 30);
        try {
            MainActivity main = logIn("13800000030");
            AppRun.tap("rb_four");
            View me = tab(MainFourFragment.class);
            AppRun.until(() -> unread(view(me, "m_msg_num")) == 2);
            click(view(me, "m_message"));
            assertTrue(AppRun.top() instanceof AleartManageActivity);
            assertEquals(View.VISIBLE, AppRun.find("repair_hint").getVisibility());
            assertEquals(View.VISIBLE, AppRun.find("help_hint").getVisibility());
            assertEquals(View.GONE, AppRun.find("com_hint").getVisibility());

            AppRun.tap("aleart_ll_repair");
            assertTrue(AppRun.top() instanceof AlertInfoListActivity);
            View list = AppRun.find("rv_body");
            AppRun.until(() -> findText(list, "2024-05-01") != null);
            assertNotNull(findText(list, "2024-05-08"));
            assertNotNull(findText(list, "您的报修，已受理"));
            assertNotNull(findText(list, "单号:R202405080030"));
            AppRun.until(() -> "1".equals(server.byId("messages", 30).get("read")));
            assertEquals("0", server.byId("messages", 31).get("read"));

            Intent record = opens(itemOf(findText(list, "单号:R202405080030")).findViewById(AppRun.id("m_parent")));
            assertOpens(RepairMineActivity.class, record);
            assertEquals("30", record.getStringExtra("id"));
            AppRun.back();
            assertTrue(AppRun.top() instanceof AleartManageActivity);
            AppRun.until(() -> AppRun.find("repair_hint").getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, AppRun.find("help_hint").getVisibility());
            AppRun.back();
            assertTrue(AppRun.top() == main);
            AppRun.until(() -> unread(view(me, "m_msg_num")) == 1);
        } finally {
            synchronized (server) {
                for (Map<String, Object> m : messages) {
                    m.put("read", ApiServer.same(m.get("id"), 32) ? "1" : "0");
                }
            }
        }
    }

    /** J17: the bell tapped before the unread counts arrive still opens the message centre, which loads them. */
    @Test
    public void messageCentreOpensBeforeTheCountsArrive() {
        logIn("13800000030");
        synchronized (server) {
            // the server answers nothing while this lock is held: a new main screen waits for its counts
            AppRun.launch(MainActivity.class);
            AppRun.tap("rb_four");
            click(view(tab(MainFourFragment.class), "m_message"));
            assertTrue(AppRun.top() instanceof AleartManageActivity);
        }
        AppRun.until(() -> AppRun.find("repair_hint").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, AppRun.find("com_hint").getVisibility());
    }

    /** J18: Me -> door log lists this community's door openings, newest first. */
    @Test
    public void doorLogListsTheOpeningsOfThisCommunity() {
        logIn("13800000030");
        AppRun.tap("rb_four");
        click(view(tab(MainFourFragment.class), "mprocenter_ll_open"));
        assertTrue(AppRun.top() instanceof OpenHistoryActivity);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, AppRun.find("content_not_data").getVisibility());
        View first = list.getChildAt(0);
        assertEquals("GC0201", ((TextView) first.findViewById(AppRun.id("m_title"))).getText().toString());
        assertEquals("2024-05-08 07:45", ((TextView) first.findViewById(AppRun.id("m_time"))).getText().toString());
        assertEquals("开门成功", ((TextView) first.findViewById(AppRun.id("m_status"))).getText().toString());
        assertEquals("开门失败", ((TextView) list.getChildAt(1).findViewById(AppRun.id("m_status"))).getText().toString());
    }

    /** J19: Me -> my services opens each kind of record list. */
    @Test
    public void serviceRecordsMenuOpensEachList() {
        logIn("13800000030");
        AppRun.tap("rb_four");
        click(view(tab(MainFourFragment.class), "mprocenter_ll_serve"));
        assertTrue(AppRun.top() instanceof ServeActivity);
        Object[][] rows = {{"mprocenter_ll_repair", RepairMineListActivity.class}, {"mprocenter_ll_help", HelpMineListActivity.class},
                {"mprocenter_ll_complain", ComplainMineListActivity.class}, {"mprocenter_ll_house", HouseHoldMineListActivity.class},
                {"mprocenter_ll_proxy", ProxyMineListActivity.class}, {"mprocenter_ll_space", SmartSpaceMineListActivity.class},
                {"mprocenter_ll_dec", DecListActivity.class}};
        for (Object[] r : rows) {
            Intent list = opens(AppRun.find((String) r[0]));
            assertOpens((Class<?>) r[1], list);
            if (r[1] == DecListActivity.class) {
                assertEquals("4", list.getStringExtra("houseId"));
            }
        }
    }

    /** J20: a scanned door code sn=..&rt=.. unlocks that door and logs it; other text is shown in a dialog. */
    @Test
    public void scanADoorCodeToUnlock() {
        int logs = server.table("doorLogs").size();
        try {
            MainActivity main = logIn("13800000030");
            AppRun.tap("header_layout_rightview_container");
            assertTrue(AppRun.top() instanceof QRCodeReviewActivity);
            scan("欢迎光临海景苑");
            assertEquals("欢迎光临海景苑", AppRun.dialogText());
            AppRun.tap("m_dialog_com_single_ok");
            assertEquals(logs, server.table("doorLogs").size());

            scan("https://door.example/open?sn=GC0201&rt=7f3a9c");
            AppRun.until(() -> "开门成功".equals(AppRun.dialogText()));
            Map<String, Object> log = server.table("doorLogs").get(logs);
            assertEquals("GC0201", log.get("sn"));
            assertTrue(ApiServer.same(log.get("accountId"), 30));
            assertEquals("1", log.get("status"));
            AppRun.until(() -> AppRun.top() == main);
        } finally {
            synchronized (server) {
                while (server.table("doorLogs").size() > logs) {
                    server.table("doorLogs").remove(logs);
                }
            }
        }
    }

    /** J20: an old door code is refused with the server's message and opens nothing; the scan needs a login. */
    @Test
    public void aStaleDoorCodeIsRefused() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.back();
        int logs = server.table("doorLogs").size();
        logIn("13800000030");
        AppRun.tap("header_layout_rightview_container");
        scan("sn=GC0201&rt=000000");
        AppRun.until(() -> "二维码已失效，请重新扫描".equals(AppRun.dialogText()));
        assertEquals(logs, server.table("doorLogs").size());
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    /** J21: an opened push notification opens the list of its kind. */
    @Test
    public void pushNotificationOpensTheListOfItsKind() {
        logIn("13800000030");
        Object[][] kinds = {{"apply_repair", RepairMineListActivity.class}, {"apply_help", HelpMineListActivity.class},
                {"apply_complain", ComplainMineListActivity.class}, {"apply_space", SmartSpaceMineListActivity.class},
                {"proxy_shop", ProxyMineListActivity.class}, {"proxy_house_precontract", ProxyApplyListActivity.class},
                {"apply_fee", FeeDetailActivity.class}};
        for (Object[] k : kinds) {
            RuntimeEnvironment.getApplication().sendBroadcast(push((String) k[0]));
            AppRun.idle(100);
            Intent opened = started();
            assertOpens((Class<?>) k[1], opened);
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (k[1] == FeeDetailActivity.class) {
                assertEquals("1", opened.getStringExtra("FeeDetailActivity"));
            }
        }
        // a property notice has no list of its own: nothing opens, and the app does not fail
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the harness opened before
        }
        RuntimeEnvironment.getApplication().sendBroadcast(push("thirdannounce"));
        AppRun.idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** J22: the main screen scans for door controllers while shown, records what it finds and unlocks nothing. */
    @Test
    public void bluetoothScanRunsWhileTheMainScreenIsShown() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        try {
            scanWhileShown(adapter);
        } finally {
            shadowOf(adapter).setEnabled(false);
        }
    }

    private void scanWhileShown(BluetoothAdapter adapter) throws Exception {
        int logs = server.table("doorLogs").size();
        MainActivity main = AppRun.launch(MainActivity.class);
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertEquals(1, scanner.getActiveScans().size());
        assertEquals(View.GONE, AppRun.find("m_open").getVisibility());

        byte[] record = ("\u0002\u0001\u0006\u0015\u0009GCKJ0123456789ABCDEF").getBytes(StandardCharsets.US_ASCII);
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record),
                -60, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        Field found = MainActivity.class.getDeclaredField("gcInfoList");
        found.setAccessible(true);
        Map<?, ?> controllers = (Map<?, ?>) found.get(main);
        assertTrue(controllers.containsKey("0123456789ABCDEF"));
        AppRun.idle(500);
        assertEquals(logs, server.table("doorLogs").size());

        AppRun.tap("header_layout_middleview_container");
        assertTrue(AppRun.top() instanceof ProjectListActivity);
        assertEquals(0, scanner.getActiveScans().size());
        AppRun.back();
        assertEquals(1, scanner.getActiveScans().size());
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

    /** Switches community from the title of the main screen, as the user does. */
    private static void switchTo(String project) {
        AppRun.tapAfterPause("header_layout_middleview_container");
        AppRun.until(() -> findText(AppRun.top().getWindow().getDecorView(), "青岛市") != null);
        ExpandableListView list = (ExpandableListView) AppRun.find("m_expand");
        list.expandGroup(0);
        list.expandGroup(1);
        AppRun.idle(100);
        tapListRow(project);
        assertEquals(project, SessionHelper.getInstance().getProjectName());
    }

    /** Waits for Home to show the temperature and traffic limit of the community's city. */
    private static void homeShows(String temperature, String limit) {
        AppRun.until(() -> temperature.equals(text(tab(MainOneFragment.class), "m_temperature"))
                && limit.equals(text(tab(MainOneFragment.class), "m_limit")));
    }

    /** Logs out from Me, as the user does. */
    private static void logOut() {
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_tv_exit");
        AppRun.tap("m_dialog_com_double_ok");
        assertFalse(SessionHelper.getInstance().isLogin());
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
        return root == null ? AppRun.find(idName) : root.findViewById(AppRun.id(idName));
    }

    private static String text(View root, String idName) {
        View v = view(root, idName);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The number of pages of a banner. */
    private static int bannerPages(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    private static int pager(MainActivity main) {
        return ((ViewPager) main.findViewById(AppRun.id("viewPager"))).getCurrentItem();
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /**
     * Taps the view and returns the screen it starts, without opening it: the screens of other areas
     * only need to be reached from here.
     */
    private static Intent opens(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.idle(100);
        return started();
    }

    /** The next screen the app started (taken from the harness's queue too, so it is not opened). */
    private static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(AppRun.top()).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        return next;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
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

    /** The broadcast of an opened push notification of this kind, as the push service sends it. */
    private static Intent push(String kind) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.addCategory("app.rmap.com.property");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + kind + "\",\"id\":\"1\"}");
        return push;
    }

    /** Hands the scanner of the QR screen a scanned text. */
    private static void scan(String text) {
        for (Fragment f : ((FragmentActivity) AppRun.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptureFragment) {
                ((CaptureFragment) f).scan(text);
                AppRun.idle(100);
                return;
            }
        }
        throw new AssertionError("no scanner on " + AppRun.top());
    }

    /** The number a badge shows. */
    private static int unread(View badge) {
        try {
            Field number = badge.getClass().getDeclaredField("number");
            number.setAccessible(true);
            return number.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
