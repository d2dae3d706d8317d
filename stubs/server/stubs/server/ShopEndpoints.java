/*
 * Endpoints of the stand-in server (see ApiServer) for the shop on the EC server: stores, goods, cart, addresses, orders and reviews.
 *
 * Every call but store/detail.do names the user by the shop token ("token", the login reply's shopToken).
 * Tables (seed.json, seed-shop.json): stores, goods (storeId, name, price, stock, image, photos, details),
 * goodsClasses (a store's categories), shopCarts (accountId, storeId, goodsId, count), shopAddresses,
 * shopOrders (addr is a copy of the address, items hold goodsId, count and the price paid) and storeStars
 * (reviews). Prices and totals are decimals: a total is the sum of price x count, worked out with BigDecimal.
 * Order status: 0 cancelled, 10 to pay, 20 paid (to ship), 30 shipping, 40 received, 50 rated.
 * Lists page by currentPage, 20 rows a page.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopEndpoints {

    private static final String M = "mobile/api/";
    private static final int PAGE = 20;

    private ShopEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- stores and goods
        s.ec(M + "store/list.do", r -> {
            Map<String, Object> a = user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : page(s.where("stores", "projectId", a.get("projectId")), r)) {
                out.add(map("id", text(st.get("id")), "store_name", st.get("name"), "start_business", st.get("open"),
                        "end_business", st.get("close"), "store_info", st.get("info"), "store_logo", photo(st.get("logo"))));
            }
            return ok(out);
        });
        s.ec(M + "store/detail.do", r -> {
            Map<String, Object> st = s.byId("stores", r.s("id"));
            if (st == null) {
                return fail("店铺不存在");
            }
            List<Object> classes = new ArrayList<>();
            for (Map<String, Object> c : s.where("goodsClasses", "storeId", st.get("id"))) {
                classes.add(map("className", c.get("className")));
            }
            return ok(map("store_name", st.get("name"), "start_business", st.get("open"), "end_business", st.get("close"),
                    "store_info", st.get("info"), "store_logo", photo(st.get("logo")),
                    "storePointScore", score(s.where("storeStars", "storeId", st.get("id"))), "goods_ugcs", classes));
        });
        s.ec(M + "goods/list.do", r -> {
            user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where("goods", "storeId", r.s("store_id"))) {
                out.add(goods(g));
            }
            return ok(out);
        });
        s.ec(M + "goods/detail.do", r -> {
            user(r);
            Map<String, Object> g = s.byId("goods", r.s("id"));
            return g == null ? fail("商品不存在") : ok(goods(g));
        });

        // ---- cart: one line per goods; the list groups the lines by store
        s.ec(M + "goodscart/list.do", r -> {
            Map<String, Object> a = user(r);
            Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
            for (Map<String, Object> c : s.where("shopCarts", "accountId", a.get("id"))) {
                if (r.s("store_id") == null || same(c.get("storeId"), r.s("store_id"))) {
                    byStore.computeIfAbsent(text(c.get("storeId")), k -> new ArrayList<>()).add(c);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byStore.entrySet()) {
                Map<String, Object> st = s.byId("stores", e.getKey());
                BigDecimal total = BigDecimal.ZERO;
                List<Object> gcs = new ArrayList<>();
                for (Map<String, Object> c : e.getValue()) {
                    Map<String, Object> g = s.byId("goods", c.get("goodsId"));
                    total = total.add(money(g.get("price")).multiply(BigDecimal.valueOf(num(c.get("count")))));
                    gcs.add(map("id", text(c.get("id")), "count", num(c.get("count")), "price", money(g.get("price")),
                            "goods", map("id", text(g.get("id")), "goods_name", g.get("name"), "goods_main_photo", photo(g.get("image")))));
                }
                out.add(map("store", map("id", e.getKey(), "store_name", st.get("name")), "total_price", total, "gcs", gcs));
            }
            return ok(out);
        });
        s.ec(M + "goodscart/add.do", r -> {
            Map<String, Object> a = user(r);
            Map<String, Object> g = s.byId("goods", r.s("id"));
            long count = r.i("count", 0);
            if (g == null) {
                return fail("商品不存在");
            }
            if (count < 1) {
                return fail("数量有误");
            }
            Map<String, Object> line = null;
            for (Map<String, Object> c : s.where("shopCarts", "accountId", a.get("id"))) {
                line = same(c.get("goodsId"), g.get("id")) ? c : line;
            }
            long now = line == null ? 0 : num(line.get("count"));
            if (now + count > num(g.get("stock"))) {
                return fail("库存不足");
            }
            if (line == null) {
                s.insert("shopCarts", map("accountId", a.get("id"), "storeId", g.get("storeId"), "goodsId", g.get("id"), "count", count));
            } else {
                line.put("count", now + count);
            }
            return ok(null);
        });
        s.ec(M + "goodscart/count_adjust.do", r -> {
            Map<String, Object> line = cartLine(s, r);
            long count = r.i("count", 0);
            if (count < 1) {
                return fail("数量有误");
            }
            if (count > num(s.byId("goods", line.get("goodsId")).get("stock"))) {
                return fail("库存不足");
            }
            line.put("count", count);
            return ok(null);
        });
        s.ec(M + "goodscart/remove.do", r -> {
            s.table("shopCarts").remove(cartLine(s, r));
            return ok(null);
        });

        // ---- addresses: detail.do gives the one saved last
        s.ec(M + "address/detail.do", r -> {
            List<Map<String, Object>> rows = addresses(s, user(r));
            return rows.isEmpty() ? fail("请添加收货地址") : ok(address(rows.get(0)));
        });
        s.ec(M + "address/list.do", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ad : page(addresses(s, user(r)), r)) {
                out.add(address(ad));
            }
            return ok(out);
        });
        s.ec(M + "address/save.do", r -> {
            Map<String, Object> a = user(r);
            String name = blank(r.s("trueName"));
            String area = blank(r.s("area_info"));
            String phone = blank(r.s("telephone"));
            if (name == null || area == null || phone == null) {
                return fail("信息不完整");
            }
            Map<String, Object> ad;
            if (blank(r.s("id")) == null) {
                ad = s.insert("shopAddresses", map("accountId", a.get("id")));
            } else {
                ad = s.byId("shopAddresses", r.s("id"));
                if (ad == null || !same(ad.get("accountId"), a.get("id"))) {
                    return fail("地址不存在");
                }
            }
            long saved = 0;
            for (Map<String, Object> x : s.table("shopAddresses")) {
                saved = Math.max(saved, num(x.get("saved")));
            }
            ad.put("trueName", name);
            ad.put("area_info", area);
            ad.put("telephone", phone);
            ad.put("saved", saved + 1);
            Map<String, Object> reply = ok(null);
            reply.put("message", "保存成功");
            return reply;
        });

        // ---- orders
        s.ec(M + "order/add.do", r -> {
            Map<String, Object> a = user(r);
            Map<String, Object> ad = s.byId("shopAddresses", r.s("addr_id"));
            if (ad == null || !same(ad.get("accountId"), a.get("id"))) {
                return fail("请选择地址");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> c : s.where("shopCarts", "accountId", a.get("id"))) {
                if (same(c.get("storeId"), r.s("store_id"))) {
                    lines.add(c);
                }
            }
            if (lines.isEmpty()) {
                return fail("购物车为空");
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : lines) {
                items.add(map("goodsId", c.get("goodsId"), "count", c.get("count"), "price", s.byId("goods", c.get("goodsId")).get("price")));
            }
            Date now = new Date();
            Map<String, Object> o = s.insert("shopOrders", map("accountId", a.get("id"), "storeId", lines.get(0).get("storeId"),
                    "order_status", 10L, "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
                    "fetch_self", "1".equals(r.s("fetch_self")) ? "1" : "0", "msg", r.s("msg") == null ? "" : r.s("msg"),
                    "addr", map("trueName", ad.get("trueName"), "telephone", ad.get("telephone"), "area_info", ad.get("area_info")),
                    "items", items));
            o.put("order_id", new SimpleDateFormat("yyyyMMddHHmm").format(now) + String.format("%04d", num(o.get("id"))));
            s.table("shopCarts").removeAll(lines);
            return ok(map("id", text(o.get("id"))));
        });
        s.ec(M + "order/list.do", r -> {
            Map<String, Object> a = user(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("shopOrders", "accountId", a.get("id"))) {
                if (blank(r.s("order_status")) == null || same(o.get("order_status"), r.s("order_status"))) {
                    rows.add(o);
                }
            }
            ApiServer.newestFirst(rows, "addTime");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, r)) {
                out.add(order(s, o));
            }
            return ok(out);
        });
        s.ec(M + "order/detail.do", r -> ok(order(s, order(s, r, r.s("order_id")))));
        s.ec(M + "order/getOrderStringAboutAli.do", r -> {
            Map<String, Object> o = order(s, r, r.s("id"));
            if (num(o.get("order_status")) != 10) {
                return fail("订单状态已改变");
            }
            return ok(map("orderString", "out_trade_no=" + o.get("order_id") + "&total_amount=" + total(o)
                    + "&subject=" + s.byId("stores", o.get("storeId")).get("name")));
        });
        s.ec(M + "order/confirm.do", r -> {
            Map<String, Object> o = order(s, r, r.s("order_id"));
            long status = num(o.get("order_status"));
            if (status != 20 && status != 30) {
                return fail("订单状态已改变");
            }
            o.put("order_status", 40L);
            return ok(null);
        });

        // ---- reviews: a received order (40) can be rated once, which closes it (50)
        s.ec(M + "star/add.do", r -> {
            Map<String, Object> o = order(s, r, r.s("id"));
            long des = r.i("description_evaluate", 0);
            long ship = r.i("ship_evaluate", 0);
            long service = r.i("service_evaluate", 0);
            if (num(o.get("order_status")) != 40) {
                return fail("订单不可评价");
            }
            if (des < 1 || des > 5 || ship < 1 || ship > 5 || service < 1 || service > 5) {
                return fail("请为本次服务打分");
            }
            if (blank(r.s("store_info")) == null) {
                return fail("请输入评价内容");
            }
            s.insert("storeStars", map("storeId", o.get("storeId"), "accountId", o.get("accountId"), "orderId", o.get("id"),
                    "store_info", r.s("store_info"), "description_evaluate", des, "ship_evaluate", ship,
                    "service_evaluate", service, "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            o.put("order_status", 50L);
            return ok(order(s, o));
        });
        s.ec(M + "star/store_list.do", r -> {
            user(r);
            List<Map<String, Object>> rows = s.where("storeStars", "storeId", r.s("storeId"));
            ApiServer.newestFirst(rows, "addTime");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : page(rows, r)) {
                Map<String, Object> who = s.byId("accounts", st.get("accountId"));
                String icon = who == null ? null : blank(text(who.get("icon")));
                out.add(map("user", map("userName", who == null ? "" : who.get("name"),
                                "photo", icon == null ? null : photo(s.relative(icon))),
                        "addTime", st.get("addTime"), "store_info", st.get("store_info")));
            }
            return ok(out);
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The account of the shop token, or a halt with success false. */
    private static Map<String, Object> user(ApiServer.Req r) {
        Map<String, Object> a = r.tokenAccount();
        if (a == null) {
            throw new ApiServer.Halt(fail("请先登录"));
        }
        return a;
    }

    /** Page currentPage (from 1) of the rows. */
    private static <T> List<T> page(List<T> rows, ApiServer.Req r) {
        return slice(rows, (Math.max(1, r.i("currentPage", 1)) - 1) * PAGE, PAGE);
    }

    private static String blank(String v) {
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** A price as a decimal with two places. */
    private static BigDecimal money(Object v) {
        return new BigDecimal(text(v)).setScale(2, RoundingMode.HALF_UP);
    }

    /** A stored image path as the app's photo bean {path, name}: the folder (with its "/") and the file name. */
    private static Map<String, Object> photo(Object image) {
        String p = image == null ? "" : text(image);
        int cut = p.lastIndexOf('/') + 1;
        return map("path", p.substring(0, cut), "name", p.substring(cut));
    }

    private static Map<String, Object> goods(Map<String, Object> g) {
        List<Object> photos = new ArrayList<>();
        for (Object p : (List<?>) g.getOrDefault("photos", new ArrayList<>())) {
            photos.add(photo(p));
        }
        return map("id", text(g.get("id")), "goods_name", g.get("name"), "goods_details", g.get("details"),
                "store_price", money(g.get("price")), "goods_main_photo", photo(g.get("image")), "goods_photos", photos,
                "goods_store", map("id", text(g.get("storeId"))));
    }

    /** Mean scores of a store's reviews (one decimal), or null when it has none. */
    private static Map<String, Object> score(List<Map<String, Object>> stars) {
        if (stars.isEmpty()) {
            return null;
        }
        long des = 0;
        long ship = 0;
        long service = 0;
        for (Map<String, Object> st : stars) {
            des += num(st.get("description_evaluate"));
            ship += num(st.get("ship_evaluate"));
            service += num(st.get("service_evaluate"));
        }
        BigDecimal n = BigDecimal.valueOf(stars.size());
        return map("store_evaluate", BigDecimal.valueOf(des + ship + service).divide(n.multiply(BigDecimal.valueOf(3)), 1, RoundingMode.HALF_UP),
                "description_evaluate", BigDecimal.valueOf(des).divide(n, 1, RoundingMode.HALF_UP),
                "ship_evaluate", BigDecimal.valueOf(ship).divide(n, 1, RoundingMode.HALF_UP),
                "service_evaluate", BigDecimal.valueOf(service).divide(n, 1, RoundingMode.HALF_UP));
    }

    /** The user's cart line named by cart_id, or a halt. */
    private static Map<String, Object> cartLine(ApiServer s, ApiServer.Req r) {
        Map<String, Object> a = user(r);
        Map<String, Object> line = s.byId("shopCarts", r.s("cart_id"));
        if (line == null || !same(line.get("accountId"), a.get("id"))) {
            throw new ApiServer.Halt(fail("购物车中没有该商品"));
        }
        return line;
    }

    /** The user's addresses, the one saved last first. */
    private static List<Map<String, Object>> addresses(ApiServer s, Map<String, Object> a) {
        List<Map<String, Object>> rows = s.where("shopAddresses", "accountId", a.get("id"));
        rows.sort((x, y) -> Long.compare(num(y.get("saved")), num(x.get("saved"))));
        return rows;
    }

    private static Map<String, Object> address(Map<String, Object> ad) {
        return map("id", text(ad.get("id")), "trueName", ad.get("trueName"), "area_info", ad.get("area_info"),
                "telephone", ad.get("telephone"));
    }

    /** The user's order with this id, or a halt. */
    private static Map<String, Object> order(ApiServer s, ApiServer.Req r, String id) {
        Map<String, Object> a = user(r);
        Map<String, Object> o = s.byId("shopOrders", id);
        if (o == null || !same(o.get("accountId"), a.get("id"))) {
            throw new ApiServer.Halt(fail("订单不存在"));
        }
        return o;
    }

    private static BigDecimal total(Map<String, Object> o) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Object i : (List<?>) o.get("items")) {
            Map<?, ?> item = (Map<?, ?>) i;
            total = total.add(money(item.get("price")).multiply(BigDecimal.valueOf(num(item.get("count")))));
        }
        return total;
    }

    /** An order as the app's OrderBean. */
    private static Map<String, Object> order(ApiServer s, Map<String, Object> o) {
        Map<String, Object> st = s.byId("stores", o.get("storeId"));
        List<Object> gcs = new ArrayList<>();
        for (Object i : (List<?>) o.get("items")) {
            Map<?, ?> item = (Map<?, ?>) i;
            Map<String, Object> g = s.byId("goods", item.get("goodsId"));
            gcs.add(map("count", num(item.get("count")), "price", money(item.get("price")),
                    "goods", map("goods_name", g.get("name"), "goods_main_photo", photo(g.get("image")),
                            "goods_store", map("store_name", st.get("name"), "store_logo", photo(st.get("logo"))))));
        }
        return map("id", text(o.get("id")), "order_id", o.get("order_id"), "order_status", num(o.get("order_status")),
                "totalPrice", total(o), "addTime", o.get("addTime"), "fetch_self", o.get("fetch_self"), "addr", o.get("addr"),
                "gcs", gcs);
    }
}
