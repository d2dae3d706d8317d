/*
 * Robolectric tests that drive screens of the app one at a time and check both what they show and
 * what the server holds afterwards. Each test gets the ApiServer from AppRun.start, seeds or reads
 * its tables, and launches or taps through activities with AppRun. It then checks view text,
 * dialogs, toasts and snackbars, and compares them with the rows the server keeps. The private
 * helpers at the end read the screens without ids for every view: rows by adapter position, radio
 * buttons and snackbar text by walking the view tree, and SMS codes from the Robolectric log.
 */
package app.rmap.com.property.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.R;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.model.bean.MainThreeHotShopFragmentModelBean;
import app.rmap.com.property.mvp.phs.PhsActivity;
import app.rmap.com.property.mvp.phs.PhsAdapter;
import app.rmap.com.property.mvp.phs.PhsFragment;
import app.rmap.com.property.mvp.shop.AddressListActivity;
import app.rmap.com.property.mvp.view.BannerActivity;
import app.rmap.com.property.mvp.view.ConversationActivity;
import app.rmap.com.property.mvp.view.DeveloperActivity;
import app.rmap.com.property.mvp.view.ForumECActivity;
import app.rmap.com.property.mvp.view.Main2Activity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.ProSpreadInfoActivity;
import app.rmap.com.property.mvp.view.ProSpreadInfoListActivity;
import app.rmap.com.property.mvp.view.RegisterSwpActivity;
import app.rmap.com.property.mvp.view.ShopActivity;
import app.rmap.com.property.mvp.view.StartActivity;
import app.rmap.com.property.mvp.view.TestActivity;
import app.rmap.com.property.mvp.view.UsingHelpActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J53, J60, J68-J70 and ShopActivity: the screens nothing in the app starts, launched as their code expects. */
@RunWith(RobolectricTestRunner.class)
public class ExtraJobsTest {

    /**
     * Replaced before every test; inserts and Gson reads of stored rows are wrapped in
     * synchronized (server) so they hold the same lock as any other code synchronizing on this
     * object.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // @Before runs ahead of each @Test, so no test sees the server object of an earlier one.
        server = AppRun.start();
    }

    /** J53: the shop address list shows the user's own addresses from the EC server. */
    @Test
    public void addressListShowsTheUsersAddresses() {
        AppRun.logIn("13800000001", "123456");
        // Two addresses for account 1 with saved values 5 and 6; the assertions below expect the
        // row saved 6 at position 0, so the list is checked to put the higher saved value first.
        synchronized (server) {
            server.insert("shopAddresses", ApiServer.map("accountId", 1L, "trueName", "张明", "area_info",
                    "阳光花园3号楼2单元101", "telephone", "13800000001", "saved", 5L));
            server.insert("shopAddresses", ApiServer.map("accountId", 1L, "trueName", "张明", "area_info",
                    "海景苑1号楼1单元301", "telephone", "13800000001", "saved", 6L));
        }
        AppRun.launch(AddressListActivity.class);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        // Rows are read only after the adapter reports both addresses, and idle(100) lets the list
        // lay them out, since row() fails when no holder is bound at a position.
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        AppRun.idle(100);
        assertEquals("海景苑1号楼1单元301", text(row(list, 0), R.id.address));
        assertEquals("阳光花园3号楼2单元101", text(row(list, 1), R.id.address));
        assertEquals("13800000001", text(row(list, 1), R.id.phone));
    }

    /** J60: property promotions of the user's community, pinned first -> a detail with its price, shared. */
    @Test
    public void promotionsListOpensADetailThatShares() {
        AppRun.logIn("13800000001", "123456");
        AppRun.launch(ProSpreadInfoListActivity.class);
        RecyclerView list = (RecyclerView) AppRun.find("rv_body");
        // Nothing is inserted here, so the three promotions and their titles come from the data
        // the server starts with.
        AppRun.until(() -> list.getAdapter().getItemCount() == 3);
        AppRun.idle(100);
        assertEquals("地下车位B-021出售", text(row(list, 0), R.id.list3_1_tv_title));
        assertEquals("5号楼两室一厅出租", text(row(list, 1), R.id.list3_1_tv_title));

        // The first row is opened and closed before the second, so the second detail's title and
        // price show that the screen loads the row tapped, not the one opened before.
        row(list, 0).performClick();
        AppRun.follow();
        assertTrue(AppRun.top() instanceof ProSpreadInfoActivity);
        AppRun.until(() -> "地下车位B-021出售".equals(AppRun.text("tv_title")));
        assertEquals("12万元", AppRun.text("tv_money"));
        AppRun.back();

        row(list, 1).performClick();
        AppRun.follow();
        AppRun.until(() -> "5号楼两室一厅出租".equals(AppRun.text("tv_title")));
        assertEquals("2300元/月", AppRun.text("tv_money"));
        assertEquals(AppRun.string(R.string.month_rent), AppRun.text("tv_rentway"));
        assertEquals("王客服", AppRun.text("tv_linkman"));
        // The header's right button raises the share sheet; the sheet item is tapped only once the
        // bottom sheet behavior reports STATE_EXPANDED.
        AppRun.tapAfterPause("header_layout_rightview_container");
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(AppRun.find("bottom_sheet"));
        AppRun.until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.tapAfterPause("m_wx_sheet");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        AppRun.back();
        assertTrue(AppRun.top() instanceof ProSpreadInfoListActivity);
    }

    /** ShopActivity (section K): a product with its price entries -> a price and a quantity -> an open product order. */
    @Test
    public void productIsBoughtForTheUsersHouse() {
        AppRun.logIn("13800000001", "123456");
        MainThreeHotShopFragmentModelBean product;
        synchronized (server) {
            // Serializing the stored cargo row with Gson and parsing it back turns the server's
            // map into the bean the screen reads from its "data" extra.
            product = new Gson().fromJson(new Gson().toJson(server.byId("cargos", 1)), MainThreeHotShopFragmentModelBean.class);
        }
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("data", product));
        assertEquals("烟台红富士苹果", AppRun.text("m_title"));
        assertEquals("￥8", AppRun.text("m_money"));
        // Buying is off until a price entry and a quantity have been chosen.
        assertTrue(!AppRun.find("m_click_buy").isClickable());

        AppRun.tapAfterPause("m_click");
        RecyclerView prices = (RecyclerView) AppRun.find("rv_tag");
        assertEquals(2, prices.getAdapter().getItemCount());
        // Choosing the second price entry and tapping add twice gives quantity 3, the order's
        // number below; the sum of 105 means that entry costs 35 per unit (3 × 35 = 105).
        row(prices, 1).performClick();
        AppRun.tap("m_add");
        AppRun.tap("m_add");
        assertEquals("￥105", AppRun.text("m_sum_money"));
        // The size before buying is the index the new order will have at the end of the table,
        // which is where it is read from once the size grows by one.
        int orders = server.table("cargoOrders").size();
        AppRun.tapAfterPause("m_click_buy");
        AppRun.until(() -> server.table("cargoOrders").size() == orders + 1);
        Map<String, Object> order = server.table("cargoOrders").get(orders);
        assertEquals("3", order.get("number"));
        assertEquals("5斤", order.get("suttle"));
        assertEquals("105", order.get("total"));
        assertEquals("1", order.get("status"));
        assertEquals(1L, order.get("houseId"));
        AppRun.until(() -> "购买成功，请等待物业联系".equals(AppRun.dialogText()));
        // After the success dialog the screen returns the user to MainActivity.
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    /** J68: quick taps on the login logo count down to the developer page; a pause starts the count over. */
    @Test
    public void quickLogoTapsOpenTheDeveloperPage() {
        // rb_two is tapped without logging in, which lands on LoginActivity, where the logo is.
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        // Ten quick taps leave a toast saying one more is needed, so a run of eleven taps opens
        // the page.
        for (int i = 0; i < 10; i++) {
            AppRun.tap("m_logo");
        }
        assertEquals("再点击1次进入开发者页面", ShadowToast.getTextOfLatestToast());
        // The 1100 ms pause restarts the count: the single tap after it does not open the page,
        // and the tenth tap of the next loop, the eleventh of that run, does.
        AppRun.idle(1100);
        AppRun.tap("m_logo");
        assertTrue(AppRun.top() instanceof LoginActivity);
        for (int i = 0; i < 10; i++) {
            AppRun.tap("m_logo");
        }
        assertTrue(AppRun.top() instanceof DeveloperActivity);
        assertEquals("开发者页面", AppRun.text("tv_middle"));
        AppRun.tapAfterPause("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof LoginActivity);
    }

    /** J69: house -> owner check (a wrong owner is refused) -> user name, passwords, phone -> a new account waiting for review. */
    @Test
    public void ownerRegistrationInTwoStages() {
        AppRun.launch(RegisterSwpActivity.class);
        // Each picker opens a dialog of radio buttons chosen by label through pick(); building and
        // unit come from two dialogs in a row after a single tap.
        AppRun.tapAfterPause("m_ll_city");
        pick("烟台市");
        AppRun.tapAfterPause("m_ll_project");
        pick("阳光花园");
        // The building picker needs the houses of the chosen project, so the test waits until the
        // activity's private houseData field is set.
        AppRun.until(ExtraJobsTest::loadedHouses);
        AppRun.tapAfterPause("m_ll_building");
        pick("3号楼");
        pick("2单元");
        AppRun.tapAfterPause("m_ll_number");
        pick("101");
        assertEquals("烟台市阳光花园3号楼2单元101", AppRun.text("m_tv_address"));

        // The first save checks the owner name against the house: a wrong name is refused in a
        // dialog and the account part m_ll_bottom stays INVISIBLE until a matching name is saved.
        AppRun.type("m_et_owner", "王五");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> "户主姓名与房屋登记信息不符".equals(AppRun.dialogText()));
        assertEquals(View.INVISIBLE, AppRun.find("m_ll_bottom").getVisibility());
        AppRun.tap("m_dialog_com_single_ok");
        AppRun.type("m_et_owner", "张明");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> AppRun.find("m_ll_bottom").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, AppRun.find("m_ll_realName").getVisibility());

        AppRun.type("m_et_name", "张小明");
        AppRun.type("m_et_username", "zhangxm");
        AppRun.type("m_et_password", "abc123");
        // The passwords differ on purpose; the mismatch dialog is asserted right after the tap,
        // without waiting for a server reply.
        AppRun.type("m_et_password2", "abc124");
        AppRun.type("m_et_phone", "13900000069");
        AppRun.tapAfterPause("m_tv_save");
        assertEquals(AppRun.string(R.string.register_not_same), AppRun.dialogText());
        AppRun.tap("m_dialog_com_single_ok");
        AppRun.type("m_et_password2", "abc123");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> AppRun.string(R.string.register_success).equals(AppRun.dialogText()));
        // The new account must exist once, with a residence row that waits for review, keeps the
        // owner name from the first stage and points at roomId 1.
        List<Map<String, Object>> made = server.where("accounts", "username", "zhangxm");
        assertEquals(1, made.size());
        assertEquals("张小明", made.get(0).get("name"));
        assertEquals("13900000069", made.get(0).get("phone"));
        Map<String, Object> residence = server.where("residences", "accountId", made.get(0).get("id")).get(0);
        assertEquals("pending", residence.get("status"));
        assertEquals("张明", residence.get("owner"));
        assertEquals(1L, residence.get("roomId"));
        // top() becoming null means the registration screen finished with nothing left open.
        AppRun.until(() -> AppRun.top() == null);
    }

    /** J70: StartActivity and ForumECActivity list every published post; a row shows its place; the left button opens TestActivity. */
    @Test
    public void postListsLoadAndOpenTheTestScreen() {
        // Published posts are those with prepare "1"; both screens must list exactly that many.
        int posts = server.where("forumPosts", "prepare", "1").size();
        // Both screens go through the same steps; the two back() calls close TestActivity and then
        // the screen, so the next one is launched with nothing left on top.
        for (Class<? extends FragmentActivity> screen : Arrays.asList(StartActivity.class, ForumECActivity.class)) {
            AppRun.launch(screen);
            RecyclerView list = (RecyclerView) AppRun.find("rv_body");
            AppRun.until(() -> list.getAdapter().getItemCount() == posts);
            AppRun.idle(100);
            assertEquals(newestPostTitle(), text(row(list, 0), R.id.title));
            row(list, 1).performClick();
            // A row click shows its place as a snackbar, so the second row, position 1, shows "1".
            AppRun.until(() -> "1".equals(snackbar()));
            AppRun.tapAfterPause("header_layout_leftview_container");
            assertTrue(AppRun.top() instanceof TestActivity);
            AppRun.back();
            AppRun.back();
        }
    }

    /** J70: Main2Activity's SMS demo: a code is sent to the phone, and the right code verifies it. */
    @Test
    public void smsDemoSendsAndVerifiesACode() {
        AppRun.launch(Main2Activity.class);
        AppRun.type("et_duanxin", "13900000070");
        AppRun.tap("bt_duanxin");
        // The send tap logs a code for the phone, which smsCode reads back and types in; the
        // success text puts 86 in front of the number, the same prefix smsCode matches in the log.
        AppRun.until(() -> "获取到了验证码false".equals(snackbar()));
        AppRun.type("et_duanxin2", smsCode("13900000070"));
        AppRun.tap("bt_duanxin2");
        AppRun.until(() -> "验证成功：8613900000070".equals(snackbar()));
    }

    /** J70: BannerActivity shows the picture and text it is given, ConversationActivity its title, UsingHelpActivity
     * its 14 topics, and a PhsFragment (the hub's pager page) its contact rows, asking before it calls. */
    @Test
    public void staticScreensShowWhatTheyAreGiven() {
        // Both extras are resource ids, a drawable and a string, not the picture and text
        // themselves.
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)
                .putExtra(BannerActivity.IMAGE, R.drawable.pic_top_shop_goods).putExtra(BannerActivity.TEXT, R.string.phs_life_service));
        assertEquals(AppRun.string(R.string.phs_life_service), AppRun.text("m_context"));
        AppRun.tapAfterPause("header_layout_leftview_container");
        // The header's left button finishes the screen, and top() null shows nothing else is open.
        assertNull(AppRun.top());

        AppRun.launch(ConversationActivity.class);
        assertEquals(AppRun.string(R.string.aoyo_service_user), AppRun.text("tv_middle"));
        AppRun.tapAfterPause("header_layout_leftview_container");
        assertNull(AppRun.top());

        AppRun.launch(UsingHelpActivity.class);
        RecyclerView topics = (RecyclerView) AppRun.find("rv_body");
        assertEquals(14, topics.getAdapter().getItemCount());
        AppRun.back();

        // The hub is reached from the Me tab after logging in, and its list must have rows before
        // its adapter is used.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tapAfterPause("mprocenter_ll_tools");
        PhsActivity hub = (PhsActivity) AppRun.top();
        RecyclerView rows = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> rows.getAdapter().getItemCount() > 0);
        // The hub adapter holds a pager adapter whose first item is a PhsFragment; the test
        // attaches that fragment itself with commitNow on the hub's content view, so its views
        // exist before they are checked.
        PhsFragment page = (PhsFragment) ((PhsAdapter) rows.getAdapter()).getViewPagerAdapterByHead().getItem(0);
        hub.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.idle(100);
        assertNotNull(page.getView().findViewById(R.id.info1_ll));
        // Tapping a phone row only opens a confirm dialog; cancelling it leaves no dialog, which
        // dialogText reports as null.
        page.getView().findViewById(R.id.phone1).performClick();
        AppRun.idle(100);
        assertEquals("是否拨打电话？", AppRun.dialogText());
        AppRun.tap("m_dialog_com_double_canel");
        assertNull(AppRun.dialogText());
    }

    // ------------------------------------------------------------------ steps

    private String newestPostTitle() {
        // Sorts the published posts newest first by time and returns the first one's title,
        // falling back to its content when the title is null or empty.
        List<Map<String, Object>> posts = server.where("forumPosts", "prepare", "1");
        ApiServer.newestFirst(posts, "time");
        Object title = posts.get(0).get("title");
        return title == null || "".equals(title) ? String.valueOf(posts.get(0).get("content")) : String.valueOf(title);
    }

    /**
     * Reads the private houseData field of the top activity by reflection; a missing or
     * inaccessible field becomes an AssertionError so the test fails at once.
     */
    private static boolean loadedHouses() {
        try {
            java.lang.reflect.Field f = RegisterSwpActivity.class.getDeclaredField("houseData");
            f.setAccessible(true);
            return f.get(AppRun.top()) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        // The cast is unchecked: id must name a TextView inside the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view at this adapter position. */
    private static View row(RecyclerView list, int position) {
        // Positions not laid out have no holder, so the assertion names the missing position
        // instead of failing later on a null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Checks the radio button with this text in the dialog on top. */
    private static void pick(String text) {
        // Only the latest dialog is searched and it must be showing; after the click, idle(200)
        // and follow() run so that a following pick sees the dialog this choice opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        RadioButton button = find(dialog.getWindow().getDecorView(), RadioButton.class, text);
        assertNotNull("no choice " + text, button);
        button.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /** The text of the newest snackbar on the top screen, or null. */
    private static String snackbar() {
        // Passing null as the text makes find match on the snackbar_text id, so this returns the
        // last snackbar text view in the top window.
        TextView shown = find(AppRun.top().getWindow().getDecorView(), TextView.class, null);
        return shown == null ? null : shown.getText().toString();
    }

    /** The last view of the type in the tree with this text (any snackbar text when text is null). */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // The walk is depth first and keeps overwriting found, so the result is the last match in
        // child order: a later sibling wins over an earlier one and over the parent.
        T found = null;
        // When text is given the view is cast to TextView, so type must be a TextView kind.
        if (type.isInstance(view) && (text == null ? view.getId() == R.id.snackbar_text
                : text.equals(((TextView) view).getText().toString()))) {
            found = type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = find(((ViewGroup) view).getChildAt(i), type, text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The last code the SMS stand-in "sent" to this phone. */
    private static String smsCode(String phone) {
        // Keeps the last log entry under the tag whose whole message matches the pattern for this
        // phone, so after two sends the later code wins; no match fails the test.
        String code = null;
        Pattern p = Pattern.compile("code (\\d+) sent to 86 " + phone);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            Matcher m = p.matcher(item.msg);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        assertNotNull("no SMS code for " + phone, code);
        return code;
    }
}
