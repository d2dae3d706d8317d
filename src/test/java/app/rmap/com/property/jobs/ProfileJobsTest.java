/*
 * Robolectric tests that drive the profile, house, extended-profile, convenience-hub, help and
 * About screens through AppRun against the ApiServer that setUp starts. Each test first calls
 * logIn, then taps views by their id names and waits with AppRun.until for results that arrive
 * asynchronously. It then checks three places: what the screen shows, the SessionHelper singleton,
 * and the records the server stored. The private helpers at the end find rows in RecyclerViews,
 * radio choices in the latest dialog and tags on picker screens, and read private fields by
 * reflection. The tests hold the server object's lock around direct inserts and queries, and in
 * one test around taps whose list replies must not arrive yet.
 */
package app.rmap.com.property.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Predicate;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.R;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.house.AddAddressActivity;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.login.ProtocolActivity;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.other.FeedbackActivity;
import app.rmap.com.property.mvp.phs.LostActivity;
import app.rmap.com.property.mvp.phs.LostDetailActivity;
import app.rmap.com.property.mvp.phs.NewsListActivity;
import app.rmap.com.property.mvp.phs.PhsActivity;
import app.rmap.com.property.mvp.phs.SellInfoActivity;
import app.rmap.com.property.mvp.phs.SkillActivity;
import app.rmap.com.property.mvp.user.UserInfoActivity;
import app.rmap.com.property.mvp.user.UserInfoDetailActivity;
import app.rmap.com.property.mvp.user.UserInfoDetailFlexActivity;
import app.rmap.com.property.mvp.user.UserInfoDetailFlexAllActivity;
import app.rmap.com.property.mvp.view.AboutOurActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.UserHelpActivity;
import app.rmap.com.property.mvp.view.UsingHelpActivity;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.mvp.view.WebHtmlCodeActivity;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J61-J67: profile, houses, extended profile, the convenience hub, web pages, help and About. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Assigned anew before every test, so each test asserts against the instance started for it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // AppRun.start returns the server whose records the assertions read and change.
        server = AppRun.start();
    }

    /** J61: Me -> profile: a new avatar (uploaded), sex and phone are stored and shown, the avatar in Me too. */
    @Test
    public void changeAvatarSexAndPhone() throws IOException {
        // The activity is kept so that the later identity check can prove that going back returns
        // to this same Me screen.
        MainActivity main = logIn();
        AppRun.tapAfterPause("mprocenter_tv_name");
        assertTrue(AppRun.top() instanceof UserInfoActivity);
        // Precondition: the seeded account starts as male, so the switch to female later is
        // visible.
        assertEquals(AppRun.string(R.string.man), AppRun.text("m_userinfo_tv_sex"));
        // This map is fetched once here and read again after each edit below.
        Map<String, Object> account = server.byId("accounts", 1);

        // Tapping the avatar starts an image picker; answerImagePick answers it as a gallery
        // would.
        AppRun.tapAfterPause("m_userinfo_iv_icon");
        answerImagePick();
        // The upload is asynchronous, so the test waits until the session's icon is no longer the
        // empty string.
        AppRun.until(() -> !"".equals(SessionHelper.getInstance().getEmpIcon()));
        String icon = SessionHelper.getInstance().getEmpIcon();
        assertEquals(icon, account.get("icon"));
        // The first file record in the icon category must carry the same URL, and a positive size
        // shows the PNG bytes reached the server.
        Map<String, Object> file = server.where("files", "category", "icon").get(0);
        assertEquals(icon, file.get("url"));
        assertTrue(ApiServer.num(file.get("size")) > 0);
        // The profile's own image view must have been asked to load the new URL.
        assertEquals(icon, glideModel(AppRun.find("m_userinfo_iv_icon")));

        AppRun.tapAfterPause("m_userinfo_ll_sex");
        // Choosing the option only checks it; the single button below sends the change.
        pick(AppRun.string(R.string.woman));
        AppRun.tap("m_dialog_radio_single_button1");
        // The reply is asynchronous, so the test waits for the success text in the dialog before
        // it reads the row.
        AppRun.until(() -> "修改成功".equals(AppRun.dialogText()));
        assertEquals(AppRun.string(R.string.woman), AppRun.text("m_userinfo_tv_sex"));
        // The server stores the female choice as the string "2".
        assertEquals("2", account.get("sex"));

        AppRun.tapAfterPause("m_userinfo_ll_phone");
        AppRun.type("m_dialog_edit1", "13900000011");
        AppRun.tap("m_dialog_edit_single_button1");
        // The test waits on the screen text because the update returns from the server after the
        // tap.
        AppRun.until(() -> "13900000011".equals(AppRun.text("m_userinfo_tv_phone")));
        assertEquals("13900000011", account.get("phone"));

        AppRun.back();
        // Reference equality: back must pop UserInfoActivity and return to the same MainActivity
        // instance.
        assertTrue(AppRun.top() == main);
        // Me reuses the URL that the session holds, not a copy of the file.
        assertEquals(icon, glideModel(main.findViewById(R.id.mprocenter_iv_icon)));
        // the uploaded picture itself, made round, not the default head
        AppRun.until(() -> ((ImageView) main.findViewById(R.id.mprocenter_iv_icon)).getDrawable() instanceof RoundedBitmapDrawable);
    }

    /** J61 rules: the phone is checked before sending; a number of another account is refused. */
    @Test
    public void aPhoneMustBeValidAndUnused() {
        logIn();
        AppRun.tapAfterPause("mprocenter_tv_name");
        AppRun.tapAfterPause("m_userinfo_ll_phone");
        // Confirming an empty field gives the not-null message at once, without waiting, so this
        // check runs before any request is sent.
        AppRun.tap("m_dialog_edit_single_button1");
        assertEquals(AppRun.string(R.string.contact_phone_notnull), AppRun.dialogText());
        AppRun.tapAfterPause("m_userinfo_ll_phone");
        // A seven-digit number fails the format check, again without a server round trip.
        AppRun.type("m_dialog_edit1", "1380000");
        AppRun.tap("m_dialog_edit_single_button1");
        assertEquals(AppRun.string(R.string.contact_phone_notright), AppRun.dialogText());
        AppRun.tapAfterPause("m_userinfo_ll_phone");
        // A well-formed number that another account already uses passes local checks and is
        // refused by the server, hence the wait below.
        AppRun.type("m_dialog_edit1", "13800000002");
        AppRun.tap("m_dialog_edit_single_button1");
        AppRun.until(() -> "该手机号已被使用".equals(AppRun.dialogText()));
        // After the refusal the old number is still in all three places: the screen, the server
        // record and the session.
        assertEquals("13800000001", AppRun.text("m_userinfo_tv_phone"));
        assertEquals("13800000001", server.byId("accounts", 1).get("phone"));
        assertEquals("13800000001", SessionHelper.getInstance().getEmpPhone());
    }

    /** J62: add a house in another community, switch to it; the next login starts in it. */
    @Test
    public void addAHouseAndSwitchToIt() {
        logIn();
        AppRun.tapAfterPause("mprocenter_tv_name");
        AppRun.tapAfterPause("m_userinfo_ll_project");
        // The first button of the double-choice dialog opens the add-house screen; the second
        // switches house, as used further down.
        AppRun.tap("m_dialog_radio_double_button1");
        assertTrue(AppRun.top() instanceof AddAddressActivity);
        // Room 301 in this community is room id 4 on the server, as the residences(4) checks below
        // assume.
        pickHouse("青岛市", "海景苑", "1号楼", "1单元", "301");
        AppRun.type("m_et_owner", "陈静");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> AppRun.top() instanceof UserInfoActivity);
        // Exactly one residence row links account 1 to room 4, and it is already verified, so it
        // can be switched to at once.
        assertEquals(1, residences(4).size());
        assertEquals("verified", residences(4).get(0).get("status"));
        // The session's house list has grown from one house to two.
        assertEquals(2, SessionHelper.getInstance().getHouseList().size());

        AppRun.tapAfterPause("m_userinfo_ll_project");
        // The new house is listed under its community, building, unit and room joined together.
        pick("海景苑1号楼1单元301");
        AppRun.tap("m_dialog_radio_double_button2");
        assertEquals("海景苑", AppRun.text("m_userinfo_tv_project"));
        // Switching updates house id, house name and project id in the session together.
        assertEquals("4", SessionHelper.getInstance().getHouseId());
        assertEquals("1号楼1单元301", SessionHelper.getInstance().getHouseName());
        assertEquals("2", SessionHelper.getInstance().getProjectId());
        // The preference is persisted outside the session, which the relogin below depends on
        // after logout clears the session.
        assertEquals("4", SharedPrefsWrapper.getInstance().getString("4"));

        // log out and in again: the chosen house is the current one
        AppRun.back();
        // Exit asks for confirmation; only the OK button logs out.
        AppRun.tapAfterPause("mprocenter_tv_exit");
        AppRun.tap("m_dialog_com_double_ok");
        assertFalse(SessionHelper.getInstance().isLogin());
        // While logged out, the name on Me leads to the login screen, as in logIn.
        AppRun.tapAfterPause("mprocenter_tv_name");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tapAfterPause("m_tv_login");
        // Both conditions are needed: the top screen returns before the login state is set, or the
        // other way round.
        AppRun.until(() -> AppRun.top() instanceof MainActivity && SessionHelper.getInstance().isLogin());
        assertEquals("4", SessionHelper.getInstance().getHouseId());
        assertEquals("海景苑", SessionHelper.getInstance().getProjectName());
    }

    /** J62 rules: owner and house are required; the owner must be the room's registered owner; a house is added once. */
    @Test
    public void aHouseIsAddedOnlyWithItsRegisteredOwner() {
        logIn();
        AppRun.tapAfterPause("mprocenter_tv_name");
        AppRun.tapAfterPause("m_userinfo_ll_project");
        AppRun.tap("m_dialog_radio_double_button1");
        // With nothing filled in, the owner is checked first and the house check is not reached.
        AppRun.tapAfterPause("m_tv_save");
        assertEquals(AppRun.string(R.string.owner_notnull), AppRun.dialogText());
        // With the owner filled in, the missing house is reported next, so the two checks run in
        // this order.
        AppRun.type("m_et_owner", "张明");
        AppRun.tapAfterPause("m_tv_save");
        assertEquals(AppRun.string(R.string.house_notnull), AppRun.dialogText());

        // The server refuses because the given owner name is not the one registered for this room.
        pickHouse("青岛市", "海景苑", "1号楼", "1单元", "301");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> "业主姓名与房屋登记不符".equals(AppRun.dialogText()));
        // This is the house the account already has, so the server replies that it is already
        // added.
        pickHouse("烟台市", "阳光花园", "3号楼", "2单元", "101");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> "该房屋已添加".equals(AppRun.dialogText()));
        // A refused save keeps the user on the add screen.
        assertTrue(AppRun.top() instanceof AddAddressActivity);
        // Neither refusal created a residence linking account 1 to room 4.
        assertTrue(residences(4).stream().noneMatch(r -> ApiServer.same(r.get("accountId"), 1)));
        // The session still holds only the original house.
        assertEquals(1, SessionHelper.getInstance().getHouseList().size());
    }

    /** J63: Me -> extended profile: signature, blood type, car brand and pet type are stored and shown again. */
    @Test
    public void editTheExtendedProfileWithItsPickers() {
        MainActivity main = logIn();
        // The description line on Me opens the extended profile.
        AppRun.tapAfterPause("m_des_text");
        assertTrue(AppRun.top() instanceof UserInfoDetailActivity);
        // The choice rows need the screen's lists, held in its private datas field and loaded
        // after it opens, so the test waits for them.
        AppRun.until(() -> field(AppRun.top(), "datas") != null);

        AppRun.tapAfterPause("m_ll_signature");
        AppRun.type("m_dialog_edit1", "热爱生活");
        AppRun.tap("m_dialog_edit_single_button1");
        AppRun.until(() -> "热爱生活".equals(AppRun.text("m_tv_signature")));

        AppRun.tapAfterPause("m_ll_bloodtype");
        pick("O型");
        AppRun.tap("m_dialog_radio_single_button1");
        AppRun.until(() -> "O型".equals(AppRun.text("m_tv_bloodtype")));

        AppRun.tapAfterPause("m_ll_carbrand");
        assertTrue(AppRun.top() instanceof UserInfoDetailFlexActivity);
        // tag returns the list row that holds the text, and clicking selects it; the header's
        // right view confirms and closes the picker.
        click(tag("比亚迪"));
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof UserInfoDetailActivity);
        AppRun.until(() -> "比亚迪".equals(AppRun.text("m_tv_carbrand")));

        AppRun.tapAfterPause("m_ll_animaltype");
        assertTrue(AppRun.top() instanceof UserInfoDetailFlexAllActivity);
        // The pet picker takes two taps on two tags, and the profile row then shows the second
        // one.
        click(tag("泰迪"));
        click(tag("布偶猫"));
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> "布偶猫".equals(AppRun.text("m_tv_animaltype")));

        Map<String, Object> account = server.byId("accounts", 1);
        assertEquals("热爱生活", account.get("idiograph"));
        assertEquals("O型", account.get("bloodType"));
        assertEquals("比亚迪", account.get("carBrand"));
        assertEquals("布偶猫", account.get("animalType"));
        // Only the car brand is also checked in the session; the other three values are checked on
        // the server.
        assertEquals("比亚迪", SessionHelper.getInstance().getCarBrand());

        AppRun.back();
        assertTrue(AppRun.top() == main);
        // The signature also appears on Me as its description text.
        assertEquals("热爱生活", AppRun.text("m_des_text"));
    }

    /** J63 rules: empty text and a pet count of 0 are refused; the choice rows wait for their lists. */
    @Test
    public void extendedProfileRefusesEmptyValuesAndWaitsForItsLists() {
        logIn();
        // While this lock is held, taps on rows whose lists have not yet arrived must do nothing.
        synchronized (server) {
            // the lists cannot arrive while the stand-in is held
            AppRun.tapAfterPause("m_des_text");
            // No picker screen starts for the car brand and no radio dialog opens for the blood
            // type.
            AppRun.tapAfterPause("m_ll_carbrand");
            AppRun.tapAfterPause("m_ll_bloodtype");
            assertTrue(AppRun.top() instanceof UserInfoDetailActivity);
            assertNull(AppRun.find("m_dialog_radio_single_button1"));
        }
        // After the lock is released the lists load; the test waits until the screen's datas field
        // is set.
        AppRun.until(() -> field(AppRun.top(), "datas") != null);
        AppRun.tapAfterPause("m_ll_bloodtype");
        // The blood-type dialog now offers its choices, AB among them.
        assertNotNull(radio(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AB型"));
        // Confirming without picking anything stores and shows A.
        AppRun.tap("m_dialog_radio_single_button1");
        AppRun.until(() -> "A型".equals(AppRun.text("m_tv_bloodtype")));

        AppRun.tapAfterPause("m_ll_signature");
        // An empty signature is refused locally with the generic not-null message.
        AppRun.type("m_dialog_edit1", "");
        AppRun.tap("m_dialog_edit_single_button1");
        assertEquals(AppRun.string(R.string.not_null), AppRun.dialogText());
        AppRun.tapAfterPause("m_ll_animalcount");
        // A pet count of zero is refused with the same message.
        AppRun.type("m_dialog_edit1", "0");
        AppRun.tap("m_dialog_edit_single_button1");
        assertEquals(AppRun.string(R.string.not_null), AppRun.dialogText());
        // Neither refused value reached the server; both fields are still empty strings.
        assertEquals("", server.byId("accounts", 1).get("idiograph"));
        assertEquals("", server.byId("accounts", 1).get("animalNumber"));
    }

    /** J64: Me tools -> hub: news -> page, more news, lost and found -> detail, skills -> page, an item for sale -> detail, share. */
    @Test
    public void browseTheConvenienceHub() {
        logIn();
        AppRun.tapAfterPause("mprocenter_ll_tools");
        assertTrue(AppRun.top() instanceof PhsActivity);
        RecyclerView hub = (RecyclerView) AppRun.find("rv_body");
        // The hub fills asynchronously, so the test waits for one news title.
        AppRun.until(() -> row(hub, "社区义诊周六开始") != null);
        // This news title is not shown on the hub but does appear in the full list below, so the
        // hub shows only part of the news.
        assertNull(row(hub, "夏季用电安全提示"));
        click(row(hub, "社区义诊周六开始"));
        assertTrue(AppRun.top() instanceof WebActivity);
        // A news row opens WebActivity on that item's URL, with its category as the page title.
        assertEquals("http://news.example/60", shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        assertEquals("健康", AppRun.text("tv_middle"));
        AppRun.back();

        // row(hub, id) finds the row that holds the more-news button, and the click goes to that
        // button itself.
        click(row(hub, R.id.button).findViewById(R.id.button));
        assertTrue(AppRun.top() instanceof NewsListActivity);
        RecyclerView news = (RecyclerView) AppRun.find("rv_body");
        // The full news list has four items once loaded.
        AppRun.until(() -> news.getAdapter().getItemCount() == 4);
        click(row(news, "夏季用电安全提示"));
        assertEquals("http://news.example/1", shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        AppRun.back();
        AppRun.back();

        // The lost-and-found entry is a view inside one hub row, found by its id.
        click(row(hub, R.id.lost_ll).findViewById(R.id.lost_ll));
        assertTrue(AppRun.top() instanceof LostActivity);
        RecyclerView losts = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> losts.getAdapter().getItemCount() == 2);
        // Rows show a status label; this lost item carries the second status string and the opened
        // found item the first.
        assertEquals(AppRun.string(R.string.phs_2), ((TextView) row(losts, "寻找走失的橘猫").findViewById(R.id.m_status)).getText().toString());
        click(row(losts, "捡到一串钥匙"));
        assertTrue(AppRun.top() instanceof LostDetailActivity);
        AppRun.until(() -> "捡到一串钥匙".equals(AppRun.text("tv_title")));
        // The detail prefixes the contact number with a label.
        assertEquals("电话: 0535-6000001", AppRun.text("tv_phone"));
        assertEquals(AppRun.string(R.string.phs_1), AppRun.text("m_status"));
        AppRun.back();
        AppRun.back();

        click(row(hub, R.id.skill_ll).findViewById(R.id.skill_ll));
        assertTrue(AppRun.top() instanceof SkillActivity);
        RecyclerView skills = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> skills.getAdapter().getItemCount() == 2);
        // One skill title is expected to be absent from the two that are listed.
        assertNull(row(skills, "海边防潮除湿"));
        click(row(skills, "阳台种菜入门"));
        assertEquals("http://skill.example/2", shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        AppRun.back();
        AppRun.back();

        click(row(hub, "九成新儿童自行车"));
        assertTrue(AppRun.top() instanceof SellInfoActivity);
        AppRun.until(() -> "九成新儿童自行车".equals(AppRun.text("tv_title")));
        // The price is shown between a currency sign and a unit.
        assertEquals("￥120元", AppRun.text("tv_money"));
        assertEquals("7", AppRun.text("m_number"));
        // After opening, the detail shows the item's view count, and the server holds the same
        // count as a long.
        assertEquals(7L, server.byId("sells", 1).get("views"));
        // The header's right view expands the share sheet, which animates, hence the wait for the
        // expanded state.
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> BottomSheetBehavior.from(AppRun.find("bottom_sheet")).getState() == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.tapAfterPause("m_wx_sheet");
        // Sharing to a messenger that is not installed shows a toast instead.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        AppRun.back();
        assertTrue(AppRun.top() instanceof PhsActivity);
    }

    /** J64: pulling the hub down shows new items, and it can be pulled again; a row opens what it shows. */
    @Test
    public void theHubRefreshesEachTimeItIsPulled() {
        logIn();
        AppRun.tapAfterPause("mprocenter_ll_tools");
        RecyclerView hub = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> row(hub, "九成新儿童自行车") != null);
        // Two sale items are added on separate pulls, to prove that refresh works more than once.
        String[][] added = {{"J64 旧书桌", "2099-01-01 08:00:00"}, {"J64 婴儿推车", "2099-01-02 08:00:00"}};
        for (String[] item : added) {
            String title = item[0];
            // The insert runs under the server's lock so that it does not overlap other work on
            // the server's records.
            synchronized (server) {
                server.insert("sells", ApiServer.map("accountId", 2L, "title", title, "content", "", "price", "30",
                        "views", 0L, "time", item[1]));
            }
            // The list is scrolled to the top before the pull-down gesture is sent to the refresh
            // layout.
            hub.scrollToPosition(0);
            AppRun.idle(100);
            AppRun.pullDown(AppRun.find("refreshLayout"));
            // Each pull must bring in the item inserted just before it.
            AppRun.until(() -> row(hub, title) != null);
        }
        // the rows were bound again: a tap opens the item that the row shows now
        click(row(hub, "J64 婴儿推车"));
        assertTrue(AppRun.top() instanceof SellInfoActivity);
        AppRun.until(() -> "J64 婴儿推车".equals(AppRun.text("tv_title")));
    }

    /** J65: a news page shares through the sheet; a help topic shows as an HTML page. */
    @Test
    public void aWebPageSharesAndAnHtmlPageShows() {
        logIn();
        AppRun.tapAfterPause("mprocenter_ll_tools");
        RecyclerView hub = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> row(hub, "垃圾分类新规解读") != null);
        click(row(hub, "垃圾分类新规解读"));
        assertTrue(AppRun.top() instanceof WebActivity);
        assertEquals("http://news.example/61", shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        // The sheet view is captured once, so that both state waits watch the same view.
        View sheet = AppRun.find("bottom_sheet");
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.until(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.tapAfterPause("m_qq_sheet");
        // QQ is not installed, so tapping its option only shows a toast.
        assertEquals("未安装手机QQ", ShadowToast.getTextOfLatestToast());
        // After a package is installed, tapping the other option adds no toast; the count is
        // compared instead of the text because the last toast text does not change.
        AppRun.installPackage("com.tencent.mm");
        int toasts = ShadowToast.shownToastCount();
        AppRun.tapAfterPause("m_wx_sheet");
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Cancel collapses the sheet again.
        AppRun.tapAfterPause("m_cancel_sheet");
        AppRun.until(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        AppRun.back();
        assertTrue(AppRun.top() instanceof PhsActivity);

        // the HTML pages are opened by the usage topics, a screen nothing else starts
        AppRun.launch(UsingHelpActivity.class);
        RecyclerView topics = (RecyclerView) AppRun.find("rv_body");
        click(row(topics, AppRun.string(R.string.ushelp_title1)));
        assertTrue(AppRun.top() instanceof WebHtmlCodeActivity);
        assertEquals(AppRun.string(R.string.ushelp_title1), AppRun.text("tv_middle"));
        // The page gets its HTML through the html extra, which must be non-empty and is loaded
        // into the WebView as data, not as a URL.
        String html = AppRun.top().getIntent().getStringExtra("html");
        assertFalse(html.isEmpty());
        assertEquals(html, shadowOf((WebView) AppRun.find("webview")).getLastLoadData().data);
    }

    /** J66: Me -> help: the topics of the app's type from the server; a topic opens its page. */
    @Test
    public void readTheHelpTopicsFromTheServer() {
        logIn();
        AppRun.tapAfterPause("mprocenter_ll_usinghelp");
        assertTrue(AppRun.top() instanceof UserHelpActivity);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        // Three topics come from the server for this app.
        AppRun.until(() -> list.getAdapter().getItemCount() == 3);
        // A topic of the other client type is not listed.
        assertNull(row(list, "物业端如何派单"));
        click(row(list, "如何添加房屋"));
        assertTrue(AppRun.top() instanceof WebActivity);
        // A topic opens its URL in WebActivity, with its title as the header.
        assertEquals("http://help.example/add-house", shadowOf((WebView) AppRun.find("webview")).getLastLoadedUrl());
        assertEquals("如何添加房屋", AppRun.text("tv_middle"));
    }

    /** J67: Me -> About: version, feedback, rate in the market (and without a market), agreement. */
    @Test
    public void aboutOpensFeedbackTheMarketAndTheAgreement() {
        logIn();
        AppRun.tapAfterPause("mprocenter_ll_about");
        assertTrue(AppRun.top() instanceof AboutOurActivity);
        // The label and the version are joined with three spaces.
        assertEquals(AppRun.string(R.string.about_version) + "   1.0", AppRun.text("m_version"));
        AppRun.tapAfterPause("feedback");
        assertTrue(AppRun.top() instanceof FeedbackActivity);
        AppRun.back();

        // Drains the queue of started activities, so the next call sees only what the rating tap
        // started.
        startedIntents();
        AppRun.tapAfterPause("star");
        // The rating tap starts a market VIEW intent for the app's package.
        Intent market = startedIntents();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=app.rmap.com.property"), market.getData());
        // Robolectric only records the started intent, so About stays on top.
        assertTrue(AppRun.top() instanceof AboutOurActivity);

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves. The app handles this by showing the no-market toast, and the
        // check is switched off again so that later starts are not affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppRun.tapAfterPause("star");
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The agreement screen shows the privacy policy text.
        AppRun.tapAfterPause("protro");
        assertTrue(AppRun.top() instanceof ProtocolActivity);
        assertTrue(AppRun.text("m_protocol").contains("隐私权政策"));
    }

    // ------------------------------------------------------------------ steps

    /** Logs in as 13800000001 through Login, reached from Me, and returns to Me. */
    private static MainActivity logIn() {
        // Each test launches a fresh MainActivity.
        MainActivity main = AppRun.launch(MainActivity.class);
        // The fourth tab is Me, whose name field opens Login while logged out.
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_tv_name");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        // Login ends asynchronously; both conditions must hold before returning.
        AppRun.until(() -> AppRun.top() == main && SessionHelper.getInstance().isLogin());
        // The tab is tapped again so that Me is the shown tab after the return from Login.
        AppRun.tap("rb_four");
        return main;
    }

    /** City, community, building and unit, room on the add-house screen. */
    private static void pickHouse(String city, String project, String building, String unit, String room) {
        // Each row opens a radio dialog that pick answers.
        AppRun.tapAfterPause("m_ll_city");
        pick(city);
        AppRun.tapAfterPause("m_ll_project");
        pick(project);
        // The building list loads after the community is chosen and is kept in the screen's
        // private houseData field, so the test waits until it contains this building.
        AppRun.until(() -> hasBuilding(field(AppRun.top(), "houseData"), building));
        AppRun.tapAfterPause("m_ll_building");
        // Choosing a building brings up the unit dialog without another tap, so two picks follow
        // one tap.
        pick(building);
        pick(unit);
        AppRun.tapAfterPause("m_ll_number");
        pick(room);
    }

    private static boolean hasBuilding(Object houses, String building) {
        // A null list means the data has not arrived yet and counts as not found.
        for (Object h : houses == null ? java.util.Collections.emptyList() : (java.util.List<?>) houses) {
            // Each element must be a RegisterHouseModelBean, or the cast throws.
            if (building.equals(((RegisterHouseModelBean) h).getBuildName())) {
                return true;
            }
        }
        return false;
    }

    /** Answers the image picker the screen started (request 188) with a small picture, as the gallery would. */
    private static void answerImagePick() throws IOException {
        Activity activity = AppRun.top();
        Intent request = null;
        // Drains all started activities, keeping the last ACTION_GET_CONTENT one; any other
        // intents in the queue are discarded.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            request = Intent.ACTION_GET_CONTENT.equals(i.getAction()) ? i : request;
        }
        assertNotNull("no image picker started", request);
        // A 16×16 ARGB PNG is written to the activity's cache directory, so a real file backs the
        // returned URI.
        File picture = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back against the recorded request, so the activity receives the request
        // code it used.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Gives the screen time to handle the result and begin the upload.
        AppRun.idle(100);
    }

    /** The last screen the app started since the last call (null when none), taken from the queue. */
    private static Intent startedIntents() {
        // Returns null when nothing was started, and empties the queue either way.
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /** The account's rows of a room on the stand-in. */
    private java.util.List<Map<String, Object>> residences(long roomId) {
        // The lock keeps this query from overlapping other work on the server's records; results
        // are narrowed to account 1.
        synchronized (server) {
            return server.where("residences", "roomId", roomId).stream()
                    .filter(r -> ApiServer.same(r.get("accountId"), 1)).collect(java.util.stream.Collectors.toList());
        }
    }

    // ------------------------------------------------------------------ views

    private static void click(View v) {
        // A missing view fails the test here rather than throwing a NullPointerException on the
        // click.
        assertNotNull(v);
        // Pending UI work settles before the click and again after it; AppRun.follow is then
        // called, as in pick.
        AppRun.idle(600);
        v.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /** Checks the radio button with this text in the dialog on top. */
    private static void pick(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choice must be in a dialog that is still showing; a dismissed dialog fails the test.
        assertTrue(dialog != null && dialog.isShowing());
        RadioButton button = radio(dialog.getWindow().getDecorView(), label);
        assertNotNull("no choice " + label, button);
        button.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    private static RadioButton radio(View view, String label) {
        // Depth-first search over the view tree; the text must match exactly, and the first match
        // in child order wins.
        if (view instanceof RadioButton && label.equals(((RadioButton) view).getText().toString())) {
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

    /** The tag with this text on a picker screen (the row of its list). */
    private static View tag(String label) {
        // The text must match exactly, and the view must have a View parent, so that the walk up
        // can start.
        View found = find(AppRun.top().getWindow().getDecorView(), v -> v instanceof TextView
                && label.contentEquals(((TextView) v).getText()) && v.getParent() instanceof View);
        assertNotNull("no tag " + label, found);
        View item = found;
        // Climbs to the direct child of the RecyclerView, the list item. This requires the text to
        // sit inside a RecyclerView.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** The row of a list that shows this text (scrolling the list to it), or null. */
    private static View row(RecyclerView list, String label) {
        // Only visible TextViews count, so hidden views in the row that hold the same text are
        // ignored.
        return row(list, v -> find(v, t -> t instanceof TextView && t.getVisibility() == View.VISIBLE
                && label.contentEquals(((TextView) t).getText())) != null);
    }

    /** The row of a list that holds a view with this id, or null. */
    private static View row(RecyclerView list, int id) {
        return row(list, v -> v.findViewById(id) != null);
    }

    private static View row(RecyclerView list, Predicate<View> test) {
        // Walks every adapter position. It returns null when the adapter is missing or no row
        // matches, and the first matching row otherwise.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                // Positions that are not laid out get no holder, so the list is scrolled to them
                // and given time to bind before the second try.
                list.scrollToPosition(i);
                AppRun.idle(40);
                holder = list.findViewHolderForAdapterPosition(i);
            }
            if (holder != null && test.test(holder.itemView)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        // The root itself is tested before its children, in preorder.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the picture loader was last asked to show in this view. */
    private static Object glideModel(View view) {
        // The image view's tag must hold the load request, whose private model field is the
        // requested source.
        Object request = view.getTag();
        assertNotNull("no picture requested", request);
        return field(request, "model");
    }

    private static Object field(Object owner, String name) {
        try {
            // Searches from the runtime class up through its superclasses, so inherited private
            // fields are found too; a subclass field shadows one of the same name.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // A missing field or an access failure fails the test as an AssertionError instead of
            // returning null.
            throw new AssertionError(e);
        }
        throw new AssertionError("no field " + name);
    }
}
