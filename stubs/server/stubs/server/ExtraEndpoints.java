/*
 * Endpoints of the stand-in server (see ApiServer) for the screens that nothing in the app starts
 * (JOBS.md section K: J53, J60, J68-J70): property promotions, buying a product, the community
 * entertainment list and the two-stage owner registration's house check. Registered from the end
 * of FeeEndpoints.register.
 *
 * Tables (seed-extra.json):
 *   pmAnnouncements  property promotions of a project: a carport (type 1) or a house (type 2) to let
 *                    (rentSell "1", rentWay "1" month / "2" day / "3" hour, rentPrice) or to sell
 *                    (rentSell "2", sellPrice in 10 000 yuan); houseType, area, facing, place, contact,
 *                    phone, images, time, top
 *   cargos           products the property sells in a project: name, image, content, company, phone and
 *                    moneys, the price entries [{money (whole yuan), suttle (what the price is for)}]
 * A bought product becomes an open row of "cargoOrders" (see ProxyEndpoints, which lists and cancels
 * them). getAllPosts.do lists the published rows of "forumPosts" (see ForumEndpoints).
 */
package stubs.server;

import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExtraEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ExtraEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- J60 property promotions; the app sends the row offset in currentPage (0, 20, 40 ...)
        s.api("mobile/pmannounceList.do", r -> {
            List<Map<String, Object>> rows = s.where("pmAnnouncements", "projectId", r.s("companyId"));
            rows.sort((a, b) -> {
                int top = text(b.get("top")).compareTo(text(a.get("top")));
                return top != 0 ? top : text(b.get("time")).compareTo(text(a.get("time")));
            });
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : slice(rows, r.i("currentPage", 0), r.i("pageSize", 20))) {
                out.add(promotion(s, p));
            }
            return map("code", 200, "Msg", "", "totalRows", rows.size(), "list", out);
        });
        s.api("mobile/pmannounceDetail.do", r -> {
            Map<String, Object> p = s.byId("pmAnnouncements", r.s("primaryKey"));
            return p == null ? map("code", 404) : map("code", 200, "list", promotion(s, p));
        });

        // ---- J68 buying a product: one of its price entries, a quantity, for one of the user's houses
        s.api(V2 + "cargo/buy", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = s.byId("cargos", r.s("cargoId"));
            if (c == null || !same(c.get("projectId"), r.s("projectId"))) {
                return map("code", 404, "message", "商品不存在");
            }
            boolean priced = false;
            for (Object m : (List<?>) c.get("moneys")) {
                Map<?, ?> entry = (Map<?, ?>) m;
                priced |= same(entry.get("money"), r.s("money")) && same(entry.get("suttle"), r.s("suttle"));
            }
            if (!priced) {
                return map("code", 400, "message", "请选择规格");
            }
            long number = r.i("number", 0);
            if (number < 1 || number > 999) {
                return map("code", 400, "message", "购买数量有误");
            }
            if (!ownHouse(s, u, r.s("houseId"))) {
                return map("code", 403, "message", "请先认证房屋");
            }
            Map<String, Object> o = s.insert("cargoOrders", map("accountId", u.get("id"), "projectId", c.get("projectId"),
                    "houseId", num(r.s("houseId")), "cargoId", c.get("id"), "name", c.get("name"), "image", c.get("image"),
                    "money", r.s("money"), "suttle", r.s("suttle"), "number", String.valueOf(number),
                    "total", new BigDecimal(r.s("money")).multiply(BigDecimal.valueOf(number)).stripTrailingZeros().toPlainString(),
                    "status", "1", "content", "", "time", Endpoints.now()));
            o.put("orderNumber", "G" + text(o.get("time")).replaceAll("[^0-9]", "").substring(0, 8)
                    + String.format("%04d", num(o.get("id"))));
            return map("code", 200, "message", "购买成功，请等待物业联系");
        });

        // ---- J70 community entertainment: every published post, newest first, as a bare array
        s.api("getAllPosts.do", r -> {
            List<Map<String, Object>> rows = s.where("forumPosts", "prepare", "1");
            ApiServer.newestFirst(rows, "time");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : rows) {
                Map<String, Object> author = s.byId("accounts", p.get("accountId"));
                String title = text(p.get("title"));
                out.add(map("oa_post_name", title == null || title.isEmpty() ? p.get("content") : title,
                        "oa_post_emp", author == null ? "" : author.get("name"), "oa_post_time", p.get("time"),
                        "oa_read_count", num(p.get("views"))));
            }
            return out;
        });

        // ---- J69 is the owner of this house registered? "1": yes, and the name given must be the owner's;
        // "0": no one has registered the house, so whoever registers it now is its owner
        s.api(V2 + "house/isHaveHouse", r -> {
            Map<String, Object> room = s.byId("rooms", r.s("roomid"));
            Map<String, Object> unit = room == null ? null : s.byId("units", room.get("unitId"));
            Map<String, Object> building = unit == null ? null : s.byId("buildings", unit.get("buildingId"));
            if (building == null || !same(building.get("projectId"), r.s("companyid"))) {
                return map("code", "404", "message", "房屋不存在");
            }
            String owner = r.s("owner") == null ? "" : r.s("owner").trim();
            if (owner.isEmpty()) {
                return map("code", "400", "message", "户主姓名不能为空");
            }
            for (Map<String, Object> res : s.where("residences", "roomId", room.get("id"))) {
                if (same(res.get("status"), "verified")) {
                    return same(res.get("owner"), owner) ? map("code", "200", "message", "", "isHaveOwner", "1")
                            : map("code", "400", "message", "户主姓名与房屋登记信息不符");
                }
            }
            return map("code", "200", "message", "", "isHaveOwner", "0");
        });
    }

    /** A promotion as ProSpreadInfoListModelBean.ListEntity / ProSpreadInfoModelBean.ListEntity. */
    private static Map<String, Object> promotion(ApiServer s, Map<String, Object> p) {
        Map<String, Object> project = s.byId("projects", p.get("projectId"));
        List<String> images = Endpoints.urls(s, p.get("images"));
        return map("primaryKey", num(p.get("id")), "companyId", num(p.get("projectId")),
                "companyName", project == null ? "" : project.get("name"), "pmAnnoName", p.get("title"),
                "pmAnnoText", p.get("text"), "pmAnnoTime", p.get("time"), "pmAnnoTop", text(p.get("top")),
                "pmAnnoType", num(p.get("type")), "houseType", p.get("houseType"),
                "houseArea", text(p.get("area")), "houseFacing", p.get("facing"), "rentSell", text(p.get("rentSell")),
                "rentWay", text(p.get("rentWay")), "rentPrice", text(p.get("rentPrice")),
                "sellPrice", text(p.get("sellPrice")), "parkPlace", p.get("place"), "contactName", p.get("contact"),
                "phone", p.get("phone"), "recordDate", p.get("time"), "isHaveImage", images.isEmpty() ? "0" : "1",
                "images", images);
    }

    /** True when the room is one of the account's verified houses. */
    private static boolean ownHouse(ApiServer s, Map<String, Object> u, Object roomId) {
        for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
            if (same(res.get("roomId"), roomId) && same(res.get("status"), "verified")) {
                return true;
            }
        }
        return false;
    }
}
