/*
 * Drives the shop screens end to end under Robolectric on a phone-sized screen. It taps views by
 * resource name through AppRun and checks both what the screens show and the rows of the ApiServer
 * that AppRun.start returns. Each test starts fresh in setUp, logs in, walks from the services or
 * profile tab to a store or to the order list, and asserts on rows of RecyclerViews. The row
 * helpers at the bottom scroll a position into view before reading it. The tap helpers idle and
 * call AppRun.follow after each click, so a screen opened by a tap is on top before the next
 * assertion. Rows are found by the text they show rather than by index, so most checks do not
 * depend on the order the server returns.
 */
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
import app.rmap.com.property.mvp.shop.AddressEditActivity;
import app.rmap.com.property.mvp.shop.OrderDetailActivity;
import app.rmap.com.property.mvp.shop.OrderFreshActivity;
import app.rmap.com.property.mvp.shop.OrderListActivity;
import app.rmap.com.property.mvp.shop.ShopGoodsDetailActivity;
import app.rmap.com.property.mvp.shop.ShopStarActivity;
import app.rmap.com.property.mvp.shop.StoreDetailActivity;
import app.rmap.com.property.mvp.shop.StoreListActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J48-J52: stores, cart, reviews, checkout with Alipay, my orders (on a phone-sized screen, where a store's tabs have room). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class ShopJobsTest {

    /**
     * Server handle set in setUp; cart(), cartLine() and several tests read or seed its tables
     * directly, so it must be assigned before any of them run.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // The assertions below rely on the tables returned here holding fixed shop data, such as
        // two stores in the list and four orders for the logged-in resident.
        server = AppRun.start();
    }

    /** J48: Services -> the store list -> a store: its info, its goods and categories, then the Reviews tab. */
    @Test
    public void openAStoreWithItsGoodsAndReviews() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_shop");
        assertTrue(AppRun.top() instanceof StoreListActivity);
        RecyclerView stores = (RecyclerView) AppRun.find("rv_body");
        // The store list fills after a server answer, so this wait must come first; reading rows
        // of an empty adapter would make position() fail.
        AppRun.until(() -> stores.getAdapter().getItemCount() == 2);
        // The row is found by its title, so the checks hold whichever order the two stores arrive
        // in.
        int fruit = position(stores, "m_title", "鲜果园");
        assertEquals("营业时间: 08:00-21:00", rowText(stores, fruit, "m_time"));
        assertEquals("当季鲜果，小区内送货上门", rowText(stores, fruit, "m_dec"));
        assertEquals("营业时间: 07:00-22:00", rowText(stores, position(stores, "m_title", "便民超市"), "m_time"));

        // tapRow idles and follows the click, so the detail activity is already on top for the
        // instanceof check.
        tapRow(stores, fruit);
        assertTrue(AppRun.top() instanceof StoreDetailActivity);
        AppRun.until(() -> "鲜果园".equals(AppRun.text("m_title")));
        assertEquals("营业时间: 08:00-21:00", AppRun.text("m_time"));
        assertEquals("当季鲜果，小区内送货上门", AppRun.text("m_dec"));
        // On the detail screen the goods list has id right and the categories list has id left;
        // here goods are read at fixed positions 0 and 1.
        RecyclerView goods = (RecyclerView) AppRun.find("right");
        AppRun.until(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("苹果", rowText(goods, 0, "m_title"));
        // Waits for the first goods image to load, not only for its row to exist.
        AppRun.untilPicture(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(AppRun.id("imageView")));
        assertEquals("¥ 12.80", rowText(goods, 0, "m_money"));
        assertEquals("香蕉", rowText(goods, 1, "m_title"));
        RecyclerView classes = (RecyclerView) AppRun.find("left");
        AppRun.until(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals("水果", rowText(classes, 0, "m_name"));
        // An empty cart shows the bare ¥ 0 without decimals, unlike nonzero totals such as ¥ 2.00.
        assertEquals("¥ 0", AppRun.text("total_price"));

        // rb_two moves the store pager to its second page; rv_body is then looked up again to get
        // the reviews list shown there.
        AppRun.tap("rb_two");
        assertEquals(1, ((ViewPager) AppRun.find("viewPager")).getCurrentItem());
        RecyclerView reviews = (RecyclerView) AppRun.find("rv_body");
        // Twenty rows is one full page of reviews.
        AppRun.until(() -> reviews.getAdapter().getItemCount() == 20);
        assertEquals("水果种类多", rowText(reviews, 0, "m_des"));
    }

    /** J49: goods tab: add, raise, lower and remove goods; the server's cart and the shown total follow; goods detail. */
    @Test
    public void editTheCartAndOpenAGoodsDetail() {
        openStore("便民超市");
        RecyclerView goods = (RecyclerView) AppRun.find("right");
        AppRun.until(() -> goods.getAdapter().getItemCount() == 3);
        // Both goods are located by title, so each tap below hits the intended row whatever order
        // the three goods arrive in.
        int water = position(goods, "m_title", "矿泉水");
        int rice = position(goods, "m_title", "大米5kg");

        // Each add goes to the server, so every tap waits for the new total before the next tap is
        // made.
        tapInRow(goods, water, "m_add");
        AppRun.until(() -> "¥ 2.00".equals(AppRun.text("total_price")));
        tapInRow(goods, water, "m_add");
        AppRun.until(() -> "¥ 4.00".equals(AppRun.text("total_price")));
        tapInRow(goods, rice, "m_add");
        // Worked total: one water is 2.00, two are 4.00, and one rice at 39.90 brings it to 43.90.
        AppRun.until(() -> "¥ 43.90".equals(AppRun.text("total_price")));
        assertEquals("2", rowText(goods, water, "m_count"));
        // Two lines, not three: the second water raised that line's count rather than adding a
        // line.
        assertEquals(2, cart().size());

        tapInRow(goods, water, "m_sub");
        AppRun.until(() -> "¥ 41.90".equals(AppRun.text("total_price")));
        // The line is matched by goods id "1" through ApiServer.same, and its count is compared as
        // a Long.
        assertEquals(1L, cartLine("1").get("count"));
        tapInRow(goods, water, "m_sub");
        // 41.90 minus another 2.00 water gives 39.90, which is the rice alone.
        AppRun.until(() -> "¥ 39.90".equals(AppRun.text("total_price")));
        // At count zero the water line is removed rather than kept with count 0, and its count
        // label becomes INVISIBLE.
        assertEquals(1, cart().size());
        assertEquals(View.INVISIBLE, row(goods, water).findViewById(AppRun.id("m_count")).getVisibility());
        tapInRow(goods, rice, "m_sub");
        // Removing the last line brings the total back to the bare ¥ 0.
        AppRun.until(() -> "¥ 0".equals(AppRun.text("total_price")));
        assertTrue(cart().isEmpty());

        // Tapping the row itself, not its plus or minus buttons, opens the goods detail.
        tapRow(goods, rice);
        assertTrue(AppRun.top() instanceof ShopGoodsDetailActivity);
        AppRun.until(() -> "大米5kg".equals(AppRun.text("tv_title")));
        assertEquals("¥ 39.90", AppRun.text("tv_money"));
        // The header's left container works as back and returns to the store.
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
        AppRun.until(() -> "¥ 6.50".equals(AppRun.text("total_price")));
        tapInRow(goods, yogurt, "m_add");
        // The second add is refused with a dialog. The asserts below show the server line stayed
        // at 1 and the total stayed at 6.50.
        AppRun.until(() -> "库存不足".equals(AppRun.dialogText()));
        assertEquals(1L, cartLine("3").get("count"));
        assertEquals("¥ 6.50", AppRun.text("total_price"));
    }

    /** J50: the Reviews tab shows the store's mean scores as stars and its reviews, newest first, 20 a page. */
    @Test
    public void readAStoresReviews() {
        openStore("鲜果园");
        AppRun.tap("rb_two");
        RecyclerView reviews = (RecyclerView) AppRun.find("rv_body");
        AppRun.until(() -> reviews.getAdapter().getItemCount() == 20);
        // A mean score of 4.2 is shown as four of five stars checked, which stars() renders as
        // 11110.
        assertEquals("4.2", AppRun.text("store_score"));
        assertEquals("11110", stars("m_des_star"));
        assertEquals("11110", stars("m_ship_star"));
        assertEquals("11110", stars("m_service_star"));
        assertEquals("水果种类多", rowText(reviews, 0, "m_des"));
        assertEquals("李华", rowText(reviews, 0, "m_name"));
        assertEquals("2024-04-21 09:00:00", rowText(reviews, 0, "m_time"));

        // Dragging up at the end of the list loads the next page. The count going from 20 to 21
        // shows the second page holds a single review.
        pullUp(reviews, "refreshLayout");
        AppRun.until(() -> reviews.getAdapter().getItemCount() == 21);
        assertEquals("苹果很甜", rowText(reviews, 20, "m_des"));
    }

    /**
     * J51: goods tab -> checkout: an address is required, then edited and saved; remark and pickup; the order is
     * placed from the cart (which empties) and Alipay, unpaid, leaves it to pay.
     */
    @Test
    public void checkOutWithANewAddressAndAlipay() {
        // Cart lines for account 1 and store 1 are seeded on the server before the store opens, so
        // the screen must load them. Two of goods 1 and one of goods 2 give the same 43.90 as in
        // the cart test.
        server.insert("shopCarts", ApiServer.map("accountId", 1L, "storeId", 1L, "goodsId", 1L, "count", 2L));
        server.insert("shopCarts", ApiServer.map("accountId", 1L, "storeId", 1L, "goodsId", 2L, "count", 1L));
        openStore("便民超市");
        AppRun.until(() -> "¥ 43.90".equals(AppRun.text("total_price")));
        AppRun.tap("gotopay");
        assertTrue(AppRun.top() instanceof OrderFreshActivity);
        // Checkout prefixes the same total with its own label and shows one child view per cart
        // line, two here.
        AppRun.until(() -> "共计: ¥ 43.90".equals(AppRun.text("total_price")));
        assertEquals("便民超市", AppRun.text("store_name"));
        assertEquals(2, ((ViewGroup) AppRun.find("cart_goods")).getChildCount());
        // Paying with no address on file is stopped by a dialog.
        AppRun.tap("gotopay");
        AppRun.until(() -> "请选择地址".equals(AppRun.dialogText()));

        AppRun.tap("click_address");
        assertTrue(AppRun.top() instanceof AddressEditActivity);
        // Submitting the empty address form is refused before anything is saved.
        AppRun.tap("m_submit");
        AppRun.until(() -> "信息不完整".equals(AppRun.dialogText()));
        AppRun.type("name", "张明");
        AppRun.type("telephone", "13800000001");
        AppRun.type("address", "阳光花园3号楼2单元101");
        // A 600 ms idle separates the two submits of the same button; the rating test idles in the
        // same way before its repeat submit.
        AppRun.idle(600);
        AppRun.tap("m_submit");
        AppRun.until(() -> "保存成功".equals(AppRun.dialogText()));
        // After the save the editor closes back to checkout, which then shows the new address.
        AppRun.until(() -> AppRun.top() instanceof OrderFreshActivity);
        AppRun.until(() -> "阳光花园3号楼2单元101".equals(AppRun.text("address")));
        assertEquals("张明", AppRun.text("name"));
        // Exactly one address row for the account shows that the two submits saved once.
        assertEquals(1, server.where("shopAddresses", "accountId", 1).size());

        AppRun.type("edit_remark", "放门口");
        // Choosing ship is what later gives the order fetch_self "1".
        AppRun.tap("ship");
        // The order count is taken just before paying, so the new row can be told apart from the
        // seeded orders.
        int orders = server.table("shopOrders").size();
        AppRun.tap("gotopay");
        // The payment does not complete: the app stays on checkout with the UNPAID message, while
        // the order is still placed on the server.
        AppRun.until(() -> UNPAID.equals(AppRun.dialogText()));
        assertTrue(AppRun.top() instanceof OrderFreshActivity);
        List<Map<String, Object>> rows = server.table("shopOrders");
        assertEquals(orders + 1, rows.size());
        Map<String, Object> order = rows.get(rows.size() - 1);
        // Status 10 is also the status of the seeded order shown as to pay in followMyOrders, so
        // the new order is waiting for payment.
        assertEquals(10L, order.get("order_status"));
        assertEquals("放门口", order.get("msg"));
        assertEquals("1", order.get("fetch_self"));
        assertEquals("张明", ((Map<?, ?>) order.get("addr")).get("trueName"));
        assertEquals(2, ((List<?>) order.get("items")).size());
        // Placing the order empties the cart on the server.
        assertTrue(cart().isEmpty());
    }

    /** J51 rule: with nothing in the store's cart the server refuses the order. */
    @Test
    public void anEmptyCartCannotBeOrdered() {
        // A saved address is seeded so that checkout gets past the address check and reaches the
        // empty-cart refusal.
        server.insert("shopAddresses", ApiServer.map("accountId", 1L, "trueName", "张明", "telephone", "13800000001",
                "area_info", "阳光花园3号楼2单元101", "saved", 9L));
        openStore("鲜果园");
        AppRun.until(() -> "¥ 0".equals(AppRun.text("total_price")));
        AppRun.tap("gotopay");
        assertTrue(AppRun.top() instanceof OrderFreshActivity);
        AppRun.until(() -> "阳光花园3号楼2单元101".equals(AppRun.text("address")));
        int orders = server.table("shopOrders").size();
        AppRun.tap("gotopay");
        AppRun.until(() -> "购物车为空".equals(AppRun.dialogText()));
        // The refusal adds no order row.
        assertEquals(orders, server.table("shopOrders").size());
    }

    /**
     * J52: Me -> my orders: all of them with their state; an order's detail; confirm receipt; pay (Alipay answers
     * unpaid); rate a received order, which adds a review of the store and closes the order; the to-pay tab.
     */
    @Test
    public void followMyOrders() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_shopping");
        assertTrue(AppRun.top() instanceof OrderListActivity);
        // orders() returns the list inside the page at the current tab's position, not just any
        // view with that id.
        RecyclerView list = orders();
        AppRun.until(() -> list.getAdapter().getItemCount() == 4);
        // The four seeded orders are told apart by amount, one per state.
        int toShip = position(list, "m_money", "¥ 6.00");
        int shipping = position(list, "m_money", "¥ 39.90");
        int received = position(list, "m_money", "¥ 32.10");
        int toPay = position(list, "m_money", "¥ 13.00");
        assertEquals("待发货", rowText(list, toShip, "m_status"));
        assertEquals("确认收货", rowText(list, shipping, "m_submit"));
        assertEquals("鲜果园", rowText(list, received, "m_title"));
        assertEquals("苹果 等2件商品", rowText(list, received, "m_des"));
        assertEquals("去支付", rowText(list, toPay, "m_submit"));

        tapRow(list, toShip);
        assertTrue(AppRun.top() instanceof OrderDetailActivity);
        AppRun.until(() -> "待发货".equals(AppRun.text("status")));
        assertEquals("便民超市", AppRun.text("store_name"));
        assertEquals("共计: ¥ 6.00", AppRun.text("money"));
        assertEquals("2024050610000001", AppRun.text("order_num"));
        assertEquals("配送", AppRun.text("order_fetch"));
        assertEquals("张明  13800000001", AppRun.text("order_address_user"));
        assertEquals(1, ((ViewGroup) AppRun.find("cart_goods")).getChildCount());
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof OrderListActivity);

        // Confirming receipt changes the row's button to the rating action and sets order 2 to
        // status 40 on the server.
        tapInRow(list, shipping, "m_submit");
        AppRun.until(() -> "评价".equals(rowText(list, shipping, "m_submit")));
        assertEquals(40L, server.byId("shopOrders", 2).get("order_status"));

        tapInRow(list, toPay, "m_submit");
        // The failed payment leaves order 4 at status 10.
        AppRun.until(() -> UNPAID.equals(AppRun.dialogText()));
        assertEquals(10L, server.byId("shopOrders", 4).get("order_status"));

        // On a received order the same button opens the rating screen.
        tapInRow(list, received, "m_submit");
        assertTrue(AppRun.top() instanceof ShopStarActivity);
        assertEquals("鲜果园", AppRun.text("m_title"));
        // Star ids end with the score: m_des_star4 gives description 4, m_ship_star5 ship 5, and
        // m_service_star3 service 3.
        AppRun.tap("m_des_star4");
        AppRun.tap("m_ship_star5");
        AppRun.tap("m_service_star3");
        AppRun.type("m_text", "很新鲜");
        AppRun.tap("m_submit");
        AppRun.until(() -> AppRun.top() instanceof OrderListActivity);
        // Rating sets order 3 to status 50 and hides its action button.
        AppRun.until(() -> rowVisible(list, received, "m_submit") == View.INVISIBLE);
        assertEquals(50L, server.byId("shopOrders", 3).get("order_status"));
        List<Map<String, Object>> stars = server.table("storeStars");
        Map<String, Object> star = stars.get(stars.size() - 1);
        assertEquals(3L, star.get("orderId"));
        assertEquals(2L, star.get("storeId"));
        assertEquals("很新鲜", star.get("store_info"));
        // The three scores joined as text give 453: description 4, ship 5, service 3, as tapped
        // above.
        assertEquals("453", "" + star.get("description_evaluate") + star.get("ship_evaluate") + star.get("service_evaluate"));

        // The second tab lists only orders to pay; orders() is called again because that tab shows
        // a different page's list.
        AppRun.tap("rb_two");
        RecyclerView toPayTab = orders();
        AppRun.until(() -> toPayTab.getAdapter().getItemCount() == 1);
        assertEquals("¥ 13.00", rowText(toPayTab, 0, "m_money"));
    }

    /** J52 rules: a rating needs three scores and a text; paying an order the server has since closed is refused. */
    @Test
    public void ratingNeedsScoresAndTextAndAStaleOrderCannotBePaid() {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_shopping");
        RecyclerView list = orders();
        AppRun.until(() -> list.getAdapter().getItemCount() == 4);
        // The review count is taken before any attempt, so the check below proves that neither
        // refusal wrote a review.
        int stars = server.table("storeStars").size();

        tapInRow(list, position(list, "m_money", "¥ 32.10"), "m_submit");
        assertTrue(AppRun.top() instanceof ShopStarActivity);
        AppRun.tap("m_submit");
        // Submitting with no scores is refused first.
        AppRun.until(() -> "请为本次服务打分".equals(AppRun.dialogText()));
        AppRun.tap("m_des_star4");
        AppRun.tap("m_ship_star4");
        AppRun.tap("m_service_star4");
        AppRun.idle(600);
        AppRun.tap("m_submit");
        // With all three scores but no text, a second refusal follows. Neither refusal writes a
        // review or moves order 3 from status 40.
        AppRun.until(() -> "请输入您对本次维修服务的意见".equals(AppRun.dialogText()));
        assertEquals(stars, server.table("storeStars").size());
        assertEquals(40L, server.byId("shopOrders", 3).get("order_status"));
        AppRun.idle(600);
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof OrderListActivity);

        // Order 4 is changed to status 0 on the server while its row still offers payment. Paying
        // then draws the changed-state refusal.
        server.byId("shopOrders", 4).put("order_status", 0L);
        tapInRow(list, position(list, "m_money", "¥ 13.00"), "m_submit");
        AppRun.until(() -> "订单状态已改变".equals(AppRun.dialogText()));
    }

    // ------------------------------------------------------------------ helpers

    /** What the app shows, in its language, when Alipay (the stand-in) answers that the payment did not happen. */
    private static final String UNPAID = "支付已取消：没有可用的支付服务";

    /** The order list of the current tab (its page is laid out at the tab's place in the pager). */
    private static RecyclerView orders() {
        // Pages are not picked by child index. Tab i sits at i times the pager width, so with a
        // 1000 px wide pager the page for tab 1 has its left edge at 1000.
        ViewPager pager = (ViewPager) AppRun.find("viewPager");
        // The idle lets a tab change finish laying out before left edges are compared.
        AppRun.idle(300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (RecyclerView) page.findViewById(AppRun.id("right"));
            }
        }
        // Fails when no child sits at the current item's offset, for example before the pager has
        // laid out.
        throw new AssertionError("no page on screen");
    }

    /**
     * Returns the visibility constant of a view in a row, after row() has scrolled that row into
     * view.
     */
    private static int rowVisible(RecyclerView list, int position, String id) {
        return row(list, position).findViewById(AppRun.id(id)).getVisibility();
    }

    /** Logs in, then Services -> the store list -> the store with this name. */
    private static void openStore(String name) {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("m_tv_shop");
        RecyclerView stores = (RecyclerView) AppRun.find("rv_body");
        // Waits only for a first row, since position() then scans every row for the name.
        AppRun.until(() -> stores.getAdapter().getItemCount() > 0);
        tapRow(stores, position(stores, "m_title", name));
        // The store counts as open once its detail screen shows the name as its title.
        AppRun.until(() -> name.equals(AppRun.text("m_title")));
    }

    /** The five star boxes of a row, 1 for checked. */
    private static String stars(String prefix) {
        // Reads the checkboxes prefix1 to prefix5 in order, so four checked stars give 11110.
        StringBuilder out = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            out.append(((CheckBox) AppRun.find(prefix + i)).isChecked() ? '1' : '0');
        }
        return out.toString();
    }

    /** Scrolls the list to its end and drags the refresh layout up, as a finger asks for the next page. */
    private static void pullUp(RecyclerView list, String layoutId) {
        // The list must be at its end, because the drag only asks for the next page from there.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(200);
        View layout = AppRun.find(layoutId);
        long t = SystemClock.uptimeMillis();
        // The drag goes down at y 500, moves to 300 and then 50, and lifts at 50, with steps 50 ms
        // apart: a 450 px upward pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 50, 0));
        AppRun.idle(200);
    }

    /** The resident's cart lines on the server. */
    private List<Map<String, Object>> cart() {
        // Account 1 is the one the seeded rows and the tests' login use throughout.
        return server.where("shopCarts", "accountId", 1);
    }

    private Map<String, Object> cartLine(String goodsId) {
        for (Map<String, Object> line : cart()) {
            // ApiServer.same does the comparison, so the id string can be matched against whatever
            // type the row stores.
            if (ApiServer.same(line.get("goodsId"), goodsId)) {
                return line;
            }
        }
        // Fails the test when the goods has no line, rather than returning null to the caller.
        throw new AssertionError("no cart line for goods " + goodsId);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling does not bind a holder at once, so the wait below keeps itemView from being
        // read off a null holder.
        list.scrollToPosition(position);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, String id) {
        return ((TextView) row(list, position).findViewById(AppRun.id(id))).getText().toString();
    }

    /** The position of the row whose view with the id shows the text. */
    private static int position(RecyclerView list, String id, String text) {
        // Scrolls to and reads every row in turn and returns the first match, so a duplicate text
        // resolves to the lowest position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(rowText(list, i, id))) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void tapRow(RecyclerView list, int position) {
        // The click, a 200 ms idle, then AppRun.follow: an activity started by the click is on top
        // when the caller checks AppRun.top().
        row(list, position).performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    private static void tapInRow(RecyclerView list, int position, String id) {
        // Clicks a child view inside the row, such as a plus, minus or action button, instead of
        // the row itself, then idles and follows the same way.
        row(list, position).findViewById(AppRun.id(id)).performClick();
        AppRun.idle(200);
        AppRun.follow();
    }
}
