package app.rmap.com.property.jobs;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.shop.ShopGoodsDetailActivity;
import app.rmap.com.property.mvp.shop.StoreDetailActivity;
import app.rmap.com.property.mvp.shop.StoreListActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J48-J52: stores, cart, reviews, checkout with Alipay, my orders (on a phone-sized screen, where a store's tabs have room). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class ShopJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    /** J48: Services -> the store list -> a store: its info, its goods and categories, then the Reviews tab. */
    @Test
    public void openAStoreWithItsGoodsAndReviews() {
        logIn();
        AppRun.tap("m_tv_shop");
        assertTrue(AppRun.top() instanceof StoreListActivity);
        RecyclerView stores = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> stores.getAdapter().getItemCount() == 2);
        int fruit = position(stores, "m_title", "鲜果园");
        assertEquals("营业时间: 08:00-21:00", rowText(stores, fruit, "m_time"));
        assertEquals("当季鲜果，小区内送货上门", rowText(stores, fruit, "m_dec"));

        tapRow(stores, fruit);
        assertTrue(AppRun.top() instanceof StoreDetailActivity);
        AppRun.until(() -> "鲜果园".equals(text("m_title")));
        assertEquals("营业时间: 08:00-21:00", text("m_time"));
        assertEquals("当季鲜果，小区内送货上门", text("m_dec"));
        RecyclerView goods = (RecyclerView) AppRun.find("right");
        AppRun.until(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("苹果", rowText(goods, 0, "m_title"));
        assertEquals("¥ 12.80", rowText(goods, 0, "m_money"));
        assertEquals("香蕉", rowText(goods, 1, "m_title"));
        RecyclerView classes = (RecyclerView) AppRun.find("left");
        AppRun.until(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals("水果", rowText(classes, 0, "m_name"));
        assertEquals("¥ 0", text("total_price"));

        AppRun.tap("rb_two");
        assertEquals(1, ((ViewPager) AppRun.find("viewPager")).getCurrentItem());
        RecyclerView reviews = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> reviews.getAdapter().getItemCount() == 20);
        assertEquals("水果种类多", rowText(reviews, 0, "m_des"));
    }


    /** J49: goods tab: add, raise, lower and remove goods; the server's cart and the shown total follow; goods detail. */
    @Test
    public void editTheCartAndOpenAGoodsDetail() {
        openStore("便民超市");
        RecyclerView goods = (RecyclerView) AppRun.find("right");
        AppRun.until(() -> goods.getAdapter().getItemCount() == 3);
        int water = position(goods, "m_title", "矿泉水");
        int rice = position(goods, "m_title", "大米5kg");

        tapInRow(goods, water, "m_add");
        AppRun.until(() -> "¥ 2.00".equals(text("total_price")));
        tapInRow(goods, water, "m_add");
        AppRun.until(() -> "¥ 4.00".equals(text("total_price")));
        tapInRow(goods, rice, "m_add");
        AppRun.until(() -> "¥ 43.90".equals(text("total_price")));
        assertEquals("2", rowText(goods, water, "m_count"));
        assertEquals(2, cart().size());

        tapInRow(goods, water, "m_sub");
        AppRun.until(() -> "¥ 41.90".equals(text("total_price")));
        assertEquals(1L, cartLine("1").get("count"));
        tapInRow(goods, water, "m_sub");
        AppRun.until(() -> "¥ 39.90".equals(text("total_price")));
        assertEquals(1, cart().size());
        assertEquals(View.INVISIBLE, row(goods, water).findViewById(id("m_count")).getVisibility());
        tapInRow(goods, rice, "m_sub");
        AppRun.until(() -> "¥ 0".equals(text("total_price")));
        assertTrue(cart().isEmpty());

        tapRow(goods, rice);
        assertTrue(AppRun.top() instanceof ShopGoodsDetailActivity);
        AppRun.until(() -> "大米5kg".equals(text("tv_title")));
        assertEquals("¥ 39.90", text("tv_money"));
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof StoreDetailActivity);
    }

    /** J49 rule: the server refuses more than the stock; the cart keeps what it had and the total stays. */
    @Test
    public void theCartRefusesMoreThanTheStock() {
        openStore("便民超市");
        RecyclerView goods = (RecyclerView) AppRun.find("right");
        AppRun.until(() -> goods.getAdapter().getItemCount() == 3);
        int yogurt = position(goods, "m_title", "酸奶");
        tapInRow(goods, yogurt, "m_add");
        AppRun.until(() -> "¥ 6.50".equals(text("total_price")));
        tapInRow(goods, yogurt, "m_add");
        AppRun.until(() -> "库存不足".equals(AppRun.dialogText()));
        assertEquals(1L, cartLine("3").get("count"));
        assertEquals("¥ 6.50", text("total_price"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, then Services -> the store list -> the store with this name. */
    private static void openStore(String name) {
        logIn();
        AppRun.tap("m_tv_shop");
        RecyclerView stores = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> stores.getAdapter().getItemCount() > 0);
        tapRow(stores, position(stores, "m_title", name));
        AppRun.until(() -> name.equals(text("m_title")));
    }

    /** The resident's cart lines on the server. */
    private List<Map<String, Object>> cart() {
        return server.where("shopCarts", "accountId", 1);
    }

    private Map<String, Object> cartLine(String goodsId) {
        for (Map<String, Object> line : cart()) {
            if (ApiServer.same(line.get("goodsId"), goodsId)) {
                return line;
            }
        }
        throw new AssertionError("no cart line for goods " + goodsId);
    }

    static void dump(View v, int depth) {
        String name = "";
        try { name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(new String(new char[depth * 2]).replace('\0', ' ') + v.getClass().getSimpleName() + " " + name + " "
                + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }

    /** Logs the resident in from the Services tab, where the app asks for it. */
    private static void logIn() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    private static int id(String name) {
        return AppRun.top().getResources().getIdentifier(name, "id", AppRun.top().getPackageName());
    }

    private static String text(String id) {
        return ((TextView) AppRun.find(id)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, String id) {
        return ((TextView) row(list, position).findViewById(id(id))).getText().toString();
    }

    /** The position of the row whose view with the id shows the text. */
    private static int position(RecyclerView list, String id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(rowText(list, i, id))) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    private static void tapInRow(RecyclerView list, int position, String id) {
        row(list, position).findViewById(id(id)).performClick();
        AppRun.idle(200);
        AppRun.follow();
    }
}
