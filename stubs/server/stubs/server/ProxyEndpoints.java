/*
 * Endpoints of the stand-in server (see ApiServer) for lettings, viewing requests, spaces and product orders.
 *
 * Tables (seeded in seed-proxy.json):
 *   listings      houses, carports and shops to let or sell: typeProxy "1" house, "2" carport, "3" shop; type "1" wanted
 *                 to rent, "2" wanted to buy, "3" to let, "4" for sale; typeTwo the carport's rent way ("1" month, "2"
 *                 day, "3" hour); status "1" under review, "2" passed, "3" refused (refused ones leave the square);
 *                 isProxy "1" a resident's, "2" the property office's; accountId and houseId of the publisher
 *   precontracts  viewing requests: accountId, listingId, projectId, address (the requester's house), status "1"
 *                 pending, "2" passed, "3" refused
 *   spaces        bookable spaces of a project with opening hours, price per hour and most people
 *   spaceApplies  bookings: accountId, spaceId, houseId, applyName, applyPhone, peopleNum, startTime, endTime,
 *                 status "1" pending, "2" passed, "3" refused
 *   cargoOrders   product orders with the product as bought (name, image, money, suttle), number, total;
 *                 status "1" open, "2" bought, "3" closed (content: the reason), "4" cancelled
 *   files         a listing's photos: category proxy_house / proxy_carport / proxy_shop, attachId, kind "image", url
 * The list calls answer bare JSON arrays and the form calls bare {code, message} objects (200 = done), as the
 * app's beans read them; detail calls answer the bean itself.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ProxyEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** typeProxy -> the category of its photos. */
    private static final String[] CATEGORY = {null, "proxy_house", "proxy_carport", "proxy_shop"};

    private ProxyEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- the listing square: one kind, with the filters the tab sends
        s.api(V2 + "poperty/getPopertyList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : s.where("listings", "projectId", r.s("projectId"))) {
                if (same(l.get("typeProxy"), r.s("typeProxy")) && !same(l.get("status"), "3")
                        && matches(l.get("type"), r.s("type")) && matches(l.get("household"), r.s("household"))
                        && matches(l.get("typeTwo"), r.s("rentType")) && matches(l.get("orientation"), r.s("orientation"))) {
                    rows.add(l);
                }
            }
            ApiServer.newestFirst(rows, "time");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : slice(rows, r.i("start", 0), r.i("page", 20))) {
                List<String> images = images(s, l);
                out.add(map("id", text(l.get("id")), "isProxy", text(l.get("isProxy")), "title", l.get("title"),
                        "type", text(l.get("type")), "typeProxy", text(l.get("typeProxy")), "area", text(l.get("area")),
                        "location", text(l.get("location")), "carportNumber", l.get("carport_number"),
                        "household", l.get("household"), "orientation", l.get("orientation"),
                        "rent_money", text(l.get("rent_money")), "sell_money", text(l.get("sell_money")),
                        "rentType", text(l.get("typeTwo")), "yearForRent", text(l.get("yearForRent")),
                        "isHaveImg", images.isEmpty() ? "2" : "1", "image", images.isEmpty() ? "" : images.get(0),
                        "recordDate", l.get("time")));
            }
            return out;
        });
        // a listing's detail; isApply tells whether the asking user has requested a viewing of it
        s.api(V2 + "poperty/getPoperty", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = s.byId("listings", r.s("id"));
            if (l == null) {
                return null;
            }
            Map<String, Object> m = listing(s, l);
            m.put("isApply", precontract(s, u, l) == null ? "0" : "1");
            return m;
        });
        // a viewing request of a listing in the square
        s.api(V2 + "poperty/applyPrecontract", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = s.byId("listings", r.s("proxy_id"));
            if (l == null || same(l.get("status"), "3")) {
                return map("code", 404, "message", "房源不存在");
            }
            if (precontract(s, u, l) != null) {
                return map("code", 400, "message", "您已预约过，请等待物业联系");
            }
            Map<String, Object> p = s.insert("precontracts", map("accountId", u.get("id"), "listingId", l.get("id"),
                    "projectId", r.s("project_id"), "address", r.s("address"), "status", "1", "time", Endpoints.now()));
            p.put("orderNumber", orderNumber("Y", p));
            return map("code", 200, "message", "预约成功，物业将尽快与您联系");
        });

        // ---- publishing
        s.api(V2 + "poperty/addPopertyHouse", r -> publish(s, r, "1"));
        s.api(V2 + "poperty/addPopertyCarport", r -> publish(s, r, "2"));
        s.api("app/api/v1/poperty/addPopertyShop", r -> publish(s, r, "3"));
        ApiServer.Handler earlier = s.handler("file/uploadListImage.do");
        s.api("file/uploadListImage.do", r -> {
            int kind = Arrays.asList(CATEGORY).indexOf(r.s("category"));
            if (kind < 1) {
                return earlier != null ? earlier.handle(r) : fail("不支持的类别");
            }
            Map<String, Object> l = s.byId("listings", r.s("attachId"));
            if (l == null || !same(l.get("accountId"), r.user().get("id")) || !same(l.get("typeProxy"), kind)) {
                return fail("房源不存在");
            }
            List<String> urls = new ArrayList<>();
            for (Map<String, Object> f : r.files.values()) {
                long n = s.table("files").size() + 1;
                String url = "files/" + CATEGORY[kind] + "/" + l.get("id") + "/image-" + n + ".jpg";
                s.storeFile(f, CATEGORY[kind], l.get("id"), "image", url);
                urls.add(Endpoints.url(s, url));
            }
            if (urls.isEmpty()) {
                return fail("没有文件");
            }
            l.put("isHaveImage", "1");
            return ok(urls);
        });

        // ---- my listings and my viewing requests
        s.api(V2 + "poperty/getPopertyListMine", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : page(mine(s, "listings", r), r)) {
                out.add(map("id", text(l.get("id")), "title", l.get("title"), "orderNumber", l.get("orderNumber"),
                        "recordDate", l.get("time"), "typeProxy", text(l.get("typeProxy")), "type", text(l.get("type")),
                        "typeTwo", text(l.get("typeTwo")), "status", text(l.get("status")),
                        "rent_money", text(l.get("rent_money")), "sell_money", text(l.get("sell_money"))));
            }
            return out;
        });
        s.api(V2 + "poperty/getPrecontractListMine", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : page(mine(s, "precontracts", r), r)) {
                Map<String, Object> l = s.byId("listings", p.get("listingId"));
                out.add(map("id", text(p.get("id")), "title", l.get("title"), "orderNumber", p.get("orderNumber"),
                        "recordDate", p.get("time"), "status", text(p.get("status"))));
            }
            return out;
        });
        s.api(V2 + "poperty/getPrecontract", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = s.byId("precontracts", r.s("id"));
            if (p == null || !same(p.get("accountId"), u.get("id"))) {
                return null;
            }
            return map("orderNumber", p.get("orderNumber"), "recordName", u.get("name"),
                    "recordIcon", text(Endpoints.url(s, u.get("icon"))), "recordDate", p.get("time"),
                    "status", text(p.get("status")), "info", listing(s, s.byId("listings", p.get("listingId"))));
        });

        // ---- spaces
        s.api(V2 + "apply/getSpaceList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sp : slice(s.where("spaces", "projectId", r.s("projectId")), r.i("start", 0), r.i("page", 20))) {
                List<String> urls = Endpoints.urls(s, sp.get("images"));
                out.add(map("id", text(sp.get("id")), "name", sp.get("name"), "money", text(sp.get("money")),
                        "startTime", sp.get("startTime"), "endTime", sp.get("endTime"), "contact", sp.get("contact"),
                        "contactPhone", sp.get("contactPhone"), "peopleMax", text(sp.get("peopleMax")),
                        "imageType", urls.isEmpty() ? "1" : "2", "imageNumber", sp.get("background"), "imageUrl", urls));
            }
            return out;
        });
        s.api(V2 + "apply/addSpace", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> sp = s.byId("spaces", r.s("spaceId"));
            if (sp == null) {
                return map("code", 404, "message", "场地不存在");
            }
            String start = text(r.s("startTime"));
            String end = text(r.s("endTime"));
            if (!start.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")
                    || end.compareTo(start) <= 0) {
                return map("code", 400, "message", "结束时间须晚于开始时间");
            }
            if (start.substring(11).compareTo(text(sp.get("startTime"))) < 0 || end.substring(11).compareTo(text(sp.get("endTime"))) > 0) {
                return map("code", 400, "message", "请在开放时间内预约");
            }
            long people = r.i("peopleNum", 0);
            if (people < 1 || people > num(sp.get("peopleMax"))) {
                return map("code", 400, "message", "使用人数超过场地上限");
            }
            Map<String, Object> a = s.insert("spaceApplies", map("accountId", u.get("id"), "projectId", sp.get("projectId"),
                    "spaceId", sp.get("id"), "houseId", r.s("houseId"), "applyName", r.s("applyName"),
                    "applyPhone", r.s("applyPhone"), "peopleNum", String.valueOf(people), "startTime", start,
                    "endTime", end, "status", "1", "time", Endpoints.now()));
            a.put("orderNumber", orderNumber("K", a));
            return map("code", 200, "message", "预约已提交");
        });
        s.api(V2 + "apply/getSpaceApplyListMine", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : page(mine(s, "spaceApplies", r), r)) {
                Map<String, Object> sp = s.byId("spaces", a.get("spaceId"));
                out.add(map("id", text(a.get("id")), "orderNumber", a.get("orderNumber"),
                        "recordDate", text(a.get("time")).substring(0, 10), "recordTime", text(a.get("time")).substring(11, 16),
                        "spaceName", sp.get("name"), "status", text(a.get("status"))));
            }
            return out;
        });
        s.api(V2 + "apply/getSpaceApply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = s.byId("spaceApplies", r.s("id"));
            if (a == null || !same(a.get("accountId"), u.get("id"))) {
                return map("code", 404, "message", "预约不存在");
            }
            String time = text(a.get("time"));
            // this detail answers success with code 0, as SmartSpaceMinePresenter reads it
            return map("code", 0, "message", "", "orderNumber", a.get("orderNumber"), "recordDate", time.substring(0, 10),
                    "recordTime", time.substring(11, 16), "space_name", s.byId("spaces", a.get("spaceId")).get("name"),
                    "status", text(a.get("status")), "startDate", text(a.get("startTime")).substring(0, 10),
                    "startTime", text(a.get("startTime")).substring(11), "endTime", text(a.get("endTime")).substring(11),
                    "peopleNumber", text(a.get("peopleNum")), "userName", a.get("applyName"), "userPhone", a.get("applyPhone"));
        });

        // ---- product orders: the user's orders in the project, newest first; an open one can be cancelled
        s.api(V2 + "cargo/cargoOrderList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(mine(s, "cargoOrders", r), r)) {
                out.add(map("id", text(o.get("id")), "name", o.get("name"), "image", Endpoints.url(s, o.get("image")),
                        "orderNumber", o.get("orderNumber"), "recordDate", o.get("time"), "money", text(o.get("money")),
                        "suttle", o.get("suttle"), "number", text(o.get("number")), "total", text(o.get("total")),
                        "status", text(o.get("status")), "content", text(o.get("content"))));
            }
            return out;
        });
        s.api(V2 + "cargo/auditbuyUser", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = s.byId("cargoOrders", r.s("cargoOrderId"));
            if (o == null || !same(o.get("accountId"), u.get("id"))) {
                return map("code", 404, "message", "订单不存在");
            }
            if (!same(o.get("status"), "1")) {
                return map("code", 400, "message", "该订单当前不能取消");
            }
            o.put("status", "4");
            return map("code", 200, "message", "订单已取消");
        });
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Stores a listing of the kind from the form the app posts (house, carport or shop), after the checks its form
     * makes; answers {code, message, id}.
     */
    private static Object publish(ApiServer s, ApiServer.Req r, String kind) {
        Map<String, Object> u = r.user();
        Map<String, Object> house = null;
        for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
            if (same(res.get("roomId"), r.s("house_id")) && same(res.get("status"), "verified")) {
                house = res;
            }
        }
        if (house == null) {
            return map("code", 403, "message", "请先认证房屋");
        }
        String type = text(r.s("type"));
        boolean rent = "1".equals(type) || "3".equals(type);
        String missing = blank(r.s("title")) ? "标题不能为空"
                : !type.matches("[1-4]") ? "请选择租售类型"
                : rent && !number(r.s("rent_money")) ? "租金不能为空"
                : !rent && !number(r.s("sell_money")) ? "售价不能为空"
                : "2".equals(kind) && blank(r.s("carport_number")) ? "车位位置不能为空"
                : "2".equals(kind) && !number(r.s("location")) ? "面积不能为空"
                : "2".equals(kind) && rent && !text(r.s("type_two")).matches("[1-3]") ? "请选择出租方式"
                : !"2".equals(kind) && blank(r.s("household")) ? "请选择户型"
                : !"2".equals(kind) && !number(r.s("area")) ? "面积不能为空"
                : !"2".equals(kind) && blank(r.s("orientation")) ? "请选择朝向"
                : "3".equals(kind) && blank(r.s("address")) ? "商铺地址不能为空"
                : "3".equals(kind) && rent && !number(r.s("year_for_rent")) ? "租期不能为空"
                : blank(r.s("describe")) ? "描述不能为空"
                : blank(r.s("contacts_id")) || blank(r.s("phone_number")) ? "联系人和联系电话不能为空"
                : null;
        if (missing != null) {
            return map("code", 400, "message", missing);
        }
        Map<String, Object> l = s.insert("listings", map("accountId", u.get("id"), "projectId", r.s("project_id"),
                "houseId", r.s("house_id"), "typeProxy", kind, "title", r.s("title"), "type", type,
                "typeTwo", "2".equals(kind) && rent ? r.s("type_two") : "", "rent_money", rent ? r.s("rent_money") : "",
                "sell_money", rent ? "" : r.s("sell_money"), "household", text(r.s("household")),
                "area", text(r.s("area")), "orientation", text(r.s("orientation")), "location", text(r.s("location")),
                "carport_number", text(r.s("carport_number")), "yearForRent", rent ? text(r.s("year_for_rent")) : "",
                "address", text(r.s("address")), "describe", r.s("describe"), "contacts", r.s("contacts_id"),
                "phone", r.s("phone_number"), "isHaveImage", "2", "isProxy", "1", "status", "1", "time", Endpoints.now()));
        l.put("orderNumber", orderNumber("D", l));
        return map("code", 200, "message", "发布成功", "id", text(l.get("id")));
    }

    /** A listing as ProxyMineModelBean (and the info of ProxyApplyMineModelBean) reads it. */
    private static Map<String, Object> listing(ApiServer s, Map<String, Object> l) {
        Map<String, Object> project = s.byId("projects", l.get("projectId"));
        List<Map<String, Object>> staff = s.where("staff", "projectId", l.get("projectId"));
        List<String> images = images(s, l);
        return map("id", text(l.get("id")), "orderNumber", l.get("orderNumber"), "title", l.get("title"),
                "recordDate", l.get("time"), "proxyType", text(l.get("typeProxy")), "type", text(l.get("type")),
                "location", text(l.get("location")), "carport_number", l.get("carport_number"),
                "household", l.get("household"), "orientation", l.get("orientation"), "area", text(l.get("area")),
                "address", l.get("address"), "rentType", text(l.get("typeTwo")), "rent_money", text(l.get("rent_money")),
                "sell_money", text(l.get("sell_money")), "yearForRent", text(l.get("yearForRent")),
                "projectUserName", staff.isEmpty() ? "" : staff.get(0).get("name"),
                "projectUserPhone", staff.isEmpty() ? "" : staff.get(0).get("phone"),
                "project_name", project == null ? "" : project.get("name"), "applyUserAddress", houseName(s, l.get("houseId")),
                "contacts_id", l.get("contacts"), "phone_number", l.get("phone"), "describe", l.get("describe"),
                "isHaveImg", images.isEmpty() ? "2" : "1", "images", images);
    }

    /** URLs of a listing's photos. */
    private static List<String> images(ApiServer s, Map<String, Object> l) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> f : s.where("files", "attachId", l.get("id"))) {
            if (same(f.get("category"), CATEGORY[(int) num(l.get("typeProxy"))])) {
                out.add(Endpoints.url(s, f.get("url")));
            }
        }
        return out;
    }

    /** The user's viewing request of the listing, or null. */
    private static Map<String, Object> precontract(ApiServer s, Map<String, Object> u, Map<String, Object> l) {
        for (Map<String, Object> p : s.where("precontracts", "listingId", l.get("id"))) {
            if (same(p.get("accountId"), u.get("id"))) {
                return p;
            }
        }
        return null;
    }

    /** "3号楼2单元101" for a room id, or "". */
    private static String houseName(ApiServer s, Object roomId) {
        Map<String, Object> room = s.byId("rooms", roomId);
        Map<String, Object> unit = room == null ? null : s.byId("units", room.get("unitId"));
        Map<String, Object> building = unit == null ? null : s.byId("buildings", unit.get("buildingId"));
        return building == null ? "" : "" + building.get("name") + unit.get("name") + room.get("number");
    }

    /** The session user's rows of a table in the project the app sent, newest first. */
    private static List<Map<String, Object>> mine(ApiServer s, String table, ApiServer.Req r) {
        Map<String, Object> u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.where(table, "accountId", u.get("id"))) {
            if (same(row.get("projectId"), r.s("projectId"))) {
                rows.add(row);
            }
        }
        ApiServer.newestFirst(rows, "time");
        return rows;
    }

    /** The page the app asked for: row offset in start, page size in page. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Req r) {
        return slice(rows, r.i("start", 0), r.i("page", 20));
    }

    /** A filter the app left out (or sent empty) lets every row through. */
    private static boolean matches(Object value, String filter) {
        return filter == null || filter.isEmpty() || same(value, filter);
    }


    private static String orderNumber(String prefix, Map<String, Object> row) {
        return prefix + text(row.get("time")).replaceAll("[^0-9]", "").substring(0, 8) + String.format("%04d", num(row.get("id")));
    }

    private static boolean number(String v) {
        return v != null && v.trim().matches("\\d+(\\.\\d+)?");
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
