/*
 * The endpoints of the stand-in for the app's property API and shop (EC) servers, for tests and
 * runs under Robolectric: each line maps a path (relative to the base URL) to a handler that does
 * the endpoint's work on the in-memory tables of ApiServer. Reply field names are those of the
 * app's beans, which Gson reads by name.
 *
 * Covered here: start-up, login and the main screen (OpenPage, Login, Main and its four tabs,
 * ProjectList, the update check, the home notices and promotions), the message centre and the door
 * (open log, unlock by a scanned door code).
 *
 * Tables of the main screen (seed.json, seed-main.json): messages (accountId, type = the kind, e.g.
 * "apply_repair", sourceId = the record, read "0"/"1"), controllers (door controllers: projectId, sn,
 * randomToken = the code the door shows now) and doorLogs (accountId, projectId, sn, type "1" Bluetooth /
 * "2" QR code, status "1" opened / "2" failed, time).
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {

    private static final String V2 = "app/api/v1/v2/";

    /** Message type -> unread-count field of MainFourFragmentModelBean. */
    private static final String[][] UNREAD = {
            {"apply_repair", "repairNum"}, {"apply_help", "helpNum"}, {"apply_complain", "complainNum"},
            {"apply_house", "houseNum"}, {"apply_space", "spaceNum"}, {"apply_dec", "decNum"}, {"apply_fee", "feeNum"},
            {"proxy_house", "proxyHouseNum"}, {"proxy_house_precontract", "proxyHouseApplyNum"},
            {"proxy_carport", "proxyCarNum"}, {"proxy_carport_precontract", "proxyCarApplyNum"},
            {"proxy_shop", "proxyShopNum"}, {"proxy_shop_precontract", "proxyShopApplyNum"},
            {"thirdannounce", "thirdNum"}, {"user", "userNum"}};

    /** Message kind codes the app sends to setReadMessages, and the kinds they stand for. */
    private static final String[][] KINDS = {
            {"1", "apply_repair"}, {"2", "apply_house"}, {"3", "apply_help"}, {"4", "apply_complain"},
            {"5", "apply_space"}, {"6", "proxy_house"}, {"7", "proxy_carport"}, {"9", "proxy_house_precontract"},
            {"10", "proxy_carport_precontract"}, {"11", "proxy_shop"}, {"12", "proxy_shop_precontract"},
            {"14", "thirdannounce"}, {"15", "apply_dec"}, {"16", "apply_fee"}};

    /** Message kind -> table of the record it is about. */
    private static final String[][] SOURCES = {
            {"apply_repair", "repairs"}, {"apply_help", "helps"}, {"apply_complain", "complains"},
            {"apply_house", "households"}, {"apply_dec", "fitments"}, {"apply_fee", "bills"}};

    private Endpoints() {
    }

    static void register(ApiServer s) {
        // ---- account
        s.api(V2 + "account/findOwnerUserInfoByToken", r -> ok(loginInfo(s, r.user())));
        s.api(V2 + "user/getCustomerService", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : s.where("staff", "projectId", r.s("projectId"))) {
                out.add(map("id", st.get("id"), "name", st.get("name"), "phone", st.get("phone")));
            }
            return out;
        });
        s.api(V2 + "version/getLastVersion", r -> {
            for (Map<String, Object> v : s.where("versions", "appType", r.s("appType"))) {
                return map("versionCode", text(v.get("versionCode")), "versionName", v.get("versionName"),
                        "title", v.get("title"), "content", v.get("content"), "updateTypoe", text(v.get("updateType")));
            }
            return map();
        });

        // ---- communities
        s.api(V2 + "company/getProject", r -> {
            Map<String, Map<String, Object>> byCity = new LinkedHashMap<>();
            for (Map<String, Object> p : s.table("projects")) {
                // the app shows district_code as the city's name
                Map<String, Object> city = byCity.computeIfAbsent(text(p.get("city")),
                        k -> map("district_code", k, "projects", new ArrayList<>()));
                @SuppressWarnings("unchecked")
                List<Object> projects = (List<Object>) city.get("projects");
                projects.add(map("id", text(p.get("id")), "name", p.get("name"), "isActive", text(p.get("isActive"))));
            }
            return ok(new ArrayList<>(byCity.values()));
        });

        // ---- home tab
        s.api(V2 + "banner/bannerListAboutOwner", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("banners", "projectId", r.s("companyId"))) {
                if (same(b.get("position"), r.s("thirdAnnoType"))) {
                    out.add(map("image", url(s, b.get("image"))));
                }
            }
            return ok(out);
        });
        s.api(V2 + "ad/adannounceList", r -> {
            List<Map<String, Object>> rows = s.where("announcements", "projectId", r.s("companyId"));
            rows.sort((a, b) -> {
                int top = text(b.get("top")).compareTo(text(a.get("top")));
                return top != 0 ? top : text(b.get("time")).compareTo(text(a.get("time")));
            });
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(announcement(s, a));
            }
            return ok(out);
        });
        s.api(V2 + "ad/adannounceDetail", r -> {
            Map<String, Object> a = s.byId("announcements", r.s("id"));
            if (a == null) {
                return fail("公告不存在");
            }
            a.put("views", num(a.get("views")) + 1);
            return ok(announcement(s, a));
        });
        s.api(V2 + "phs/getLimitNumber", r -> {
            List<Map<String, Object>> rows = s.where("limits", "city", r.s("city"));
            return rows.isEmpty() ? fail("暂无限行信息") : ok(map("limitNumber", rows.get(0).get("number")));
        });
        s.api(V2 + "phs/getWeather", r -> {
            List<Map<String, Object>> rows = s.where("weather", "city", r.s("city"));
            if (rows.isEmpty()) {
                return fail("暂无天气信息");
            }
            Map<String, Object> w = rows.get(0);
            return ok(map("reporttime", w.get("reportTime"), "week", w.get("week"), "weather", w.get("weather"),
                    "weatherCode", text(w.get("code"))));
        });
        // promotions; the app sends the row offset in currentPage (0, 20, 40 ...)
        s.api("mobile/mallannounceList.do", r -> {
            List<Map<String, Object>> rows = s.where("promotions", "projectId", r.s("companyId"));
            rows.sort((a, b) -> text(b.get("time")).compareTo(text(a.get("time"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : slice(rows, r.i("currentPage", 0), r.i("pageSize", 20))) {
                out.add(promotion(s, p));
            }
            return map("code", 200, "Msg", "", "totalRows", rows.size(), "list", out);
        });
        s.api("mobile/mallannounceDetail.do", r -> {
            Map<String, Object> p = s.byId("promotions", r.s("primaryKey"));
            return p == null ? map("code", 404) : map("code", 200, "list", promotion(s, p));
        });

        // ---- services tab: the user's latest three requests
        s.api(V2 + "more/getNewApply", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            String[][] kinds = {{"repairs", "apply_repair"}, {"complains", "apply_complain"}, {"helps", "apply_help"}};
            for (String[] k : kinds) {
                for (Map<String, Object> a : s.where(k[0], "accountId", u.get("id"))) {
                    if (r.s("projectId") == null || same(a.get("projectId"), r.s("projectId"))) {
                        out.add(map("type", k[1], "id", text(a.get("id")), "house_address", a.get("houseName"),
                                "title", a.get("title"), "recordDate", a.get("time"), "createTime", a.get("time"),
                                "status", text(a.get("status"))));
                    }
                }
            }
            ApiServer.newestFirst(out, "recordDate");
            return ok(slice(out, 0, 3));
        });

        // ---- community tab: published posts, newest first
        s.api(V2 + "forum/listForumPost", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.where("forumPosts", "prepare", "1")) {
                if (r.s("themeId") == null || same(p.get("themeId"), r.s("themeId"))) {
                    rows.add(p);
                }
            }
            ApiServer.newestFirst(rows, "time");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(post(s, p));
            }
            return ok(out);
        });

        // ---- me tab: unread messages per kind
        s.api(V2 + "message/getUnReadMessages", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> out = new LinkedHashMap<>();
            for (String[] t : UNREAD) {
                long n = 0;
                for (Map<String, Object> m : s.where("messages", "accountId", u.get("id"))) {
                    n += same(m.get("type"), t[0]) && same(m.get("read"), "0") ? 1 : 0;
                }
                out.put(t[1], String.valueOf(n));
            }
            return ok(out);
        });
        // the message list of one kind, newest first, grouped by day (AlertInfoListModelBean); a
        // listing kind (proxy_house ...) includes the viewing requests on it (proxy_house_precontract ...)
        s.api(V2 + "message/getMessages", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : s.where("messages", "accountId", u.get("id"))) {
                if (same(m.get("type"), r.s("type")) || same(m.get("type"), r.s("type") + "_precontract")) {
                    rows.add(m);
                }
            }
            ApiServer.newestFirst(rows, "time");
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> m : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                String time = text(m.get("time"));
                days.computeIfAbsent(time.substring(0, 10), k -> new ArrayList<>()).add(message(s, u, m));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> d : days.entrySet()) {
                out.add(map("time", d.getKey(), "datas", d.getValue()));
            }
            return ok(out);
        });
        // marks the user's messages of the given kinds read; the app sends kind codes, e.g. "6,9,"
        s.api(V2 + "message/setReadMessages", r -> {
            Map<String, Object> u = r.user();
            List<String> types = new ArrayList<>();
            for (String code : String.valueOf(r.s("types")).split(",")) {
                for (String[] k : KINDS) {
                    if (k[0].equals(code.trim())) {
                        types.add(k[1]);
                    }
                }
            }
            if (types.isEmpty()) {
                return fail("类别不存在");
            }
            for (Map<String, Object> m : s.where("messages", "accountId", u.get("id"))) {
                if (types.contains(text(m.get("type")))) {
                    m.put("read", "1");
                }
            }
            return ok(map());
        });

        // ---- door: the open log and the unlock by a scanned door code
        s.api(V2 + "access/getControllerHistoryInfo", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : s.where("doorLogs", "accountId", u.get("id"))) {
                if (same(l.get("projectId"), r.s("company"))) {
                    rows.add(l);
                }
            }
            ApiServer.newestFirst(rows, "time");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(map("sn", l.get("sn"), "status", text(l.get("status")), "recordDate", l.get("time")));
            }
            return ok(out);
        });
        s.api(V2 + "access/postControllerHistoryInfo", r -> {
            Map<String, Object> u = r.user();
            if (r.s("sn") == null || r.s("sn").isEmpty()) {
                return map("code", 400, "message", "设备编号不能为空");
            }
            s.insert("doorLogs", map("accountId", u.get("id"), "projectId", r.s("company"), "sn", r.s("sn"),
                    "type", r.s("type"), "status", r.s("status"), "time", now()));
            return map("code", 200, "message", "记录成功");
        });
        // name is the action ("unlock"), randomToken the code the door shows now
        s.api(V2 + "access/postControllerAction1", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> found = s.where("controllers", "sn", r.s("sn"));
            if (found.isEmpty()) {
                return map("code", 404, "message", "门禁设备不存在");
            }
            Map<String, Object> c = found.get(0);
            if (!"unlock".equals(r.s("name"))) {
                return map("code", 400, "message", "不支持的操作");
            }
            if (!same(c.get("randomToken"), r.s("randomToken"))) {
                return map("code", 400, "message", "二维码已失效，请重新扫描");
            }
            if (!residentOf(s, u, c.get("projectId"))) {
                return map("code", 403, "message", "您没有此门禁的开门权限");
            }
            s.insert("doorLogs", map("accountId", u.get("id"), "projectId", c.get("projectId"), "sn", c.get("sn"),
                    "type", "2", "status", "1", "time", now()));
            return map("code", 200, "message", "开门成功");
        });
    }

    /** True when the account has a verified house in the project. */
    private static boolean residentOf(ApiServer s, Map<String, Object> a, Object projectId) {
        for (Map<String, Object> res : s.where("residences", "accountId", a.get("id"))) {
            Map<String, Object> room = s.byId("rooms", res.get("roomId"));
            Map<String, Object> unit = room == null ? null : s.byId("units", room.get("unitId"));
            Map<String, Object> building = unit == null ? null : s.byId("buildings", unit.get("buildingId"));
            if (same(res.get("status"), "verified") && building != null && same(building.get("projectId"), projectId)) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ------------------------------------------------------------------ rows as the app's beans

    /** One message (AlertInfoListModelBean.DatasEntity); status and order number come from its record. */
    static Map<String, Object> message(ApiServer s, Map<String, Object> u, Map<String, Object> m) {
        Map<String, Object> source = null;
        for (String[] k : SOURCES) {
            if (same(m.get("type"), k[0])) {
                source = s.byId(k[1], m.get("sourceId"));
            }
        }
        String time = text(m.get("time"));
        return map("type", m.get("type"), "attachId", text(m.get("sourceId")),
                "status", source == null ? text(m.get("status")) : text(source.get("status")),
                "orderNumber", source == null ? null : source.get("orderNumber"), "content", m.get("content"),
                "applyUserIcon", url(s, u.get("icon")), "sendTime", time.substring(0, Math.min(16, time.length())),
                "isRead", text(m.get("read")), "url", m.get("url"));
    }

    /** The logged-in user's profile, verified houses and current community (LoginModelBean). */
    static Map<String, Object> loginInfo(ApiServer s, Map<String, Object> a) {
        List<Object> houses = new ArrayList<>();
        Map<String, Object> current = null;
        Map<String, Object> project = s.byId("projects", a.get("projectId"));
        boolean pending = false;
        for (Map<String, Object> res : s.where("residences", "accountId", a.get("id"))) {
            if (!same(res.get("status"), "verified")) {
                pending = true;
                continue;
            }
            Map<String, Object> room = s.byId("rooms", res.get("roomId"));
            Map<String, Object> unit = s.byId("units", room.get("unitId"));
            Map<String, Object> building = s.byId("buildings", unit.get("buildingId"));
            Map<String, Object> p = s.byId("projects", building.get("projectId"));
            Map<String, Object> house = map("id", text(room.get("id")), "building", building.get("name"),
                    "unit", unit.get("name"), "number", room.get("number"),
                    "project_id", text(p.get("id")), "project_name", p.get("name"), "project_city", p.get("city"),
                    "house_methods", new ArrayList<>(Arrays.asList(text(p.get("methods")).split(","))));
            houses.add(house);
            if (current == null) {
                current = house;
                project = p;
            }
        }
        Map<String, Object> m = map("userId", text(a.get("id")), "empName", a.get("name"), "empPhone", a.get("phone"),
                "empSex", text(a.get("sex")), "empIcon", a.get("icon"),
                "projectId", text(project.get("id")), "projectName", project.get("name"), "projectCity", project.get("city"),
                "houseMethods", new ArrayList<>(Arrays.asList(text(project.get("methods")).split(","))),
                "houseId", current == null ? "" : current.get("id"),
                "houseName", current == null ? "" : "" + current.get("building") + current.get("unit") + current.get("number"),
                "isVerifyHouse", pending ? "1" : "0", "houses", houses,
                "shopToken", a.get("shopToken"), "ximoToken", a.get("ximoToken"));
        for (String k : new String[]{"idiograph", "birthday", "bloodType", "education", "carColor", "carBrand",
                "carNumber", "animalType", "animalNumber", "isHaveAnimalCrad"}) {
            m.put(k, text(a.get(k)));
        }
        return m;
    }

    static Map<String, Object> announcement(ApiServer s, Map<String, Object> a) {
        Map<String, Object> p = s.byId("projects", a.get("projectId"));
        List<String> images = urls(s, a.get("images"));
        return map("primaryKey", a.get("id"), "adAnnoName", a.get("title"), "adAnnoText", a.get("text"),
                "adAnnoTime", a.get("time"), "adAnnoTop", text(a.get("top")), "publisher", a.get("publisher"),
                "views", a.get("views"), "companyId", a.get("projectId"), "companyName", p == null ? null : p.get("name"),
                "recordDate", a.get("time"), "isHaveImage", images.isEmpty() ? "0" : "1", "images", images);
    }

    static Map<String, Object> promotion(ApiServer s, Map<String, Object> p) {
        List<String> images = urls(s, p.get("images"));
        return map("primaryKey", p.get("id"), "mallAnnoName", p.get("title"), "mallAnnoText", p.get("text"),
                "mallAnnoTime", p.get("time"), "mallAnnoTop", text(p.get("top")), "contactName", p.get("contactName"),
                "phone", p.get("phone"), "companyId", p.get("projectId"), "recordDate", p.get("time"),
                "isHaveImage", images.isEmpty() ? "0" : "1", "images", images);
    }

    static Map<String, Object> post(ApiServer s, Map<String, Object> p) {
        Map<String, Object> author = s.byId("accounts", p.get("accountId"));
        List<String> images = urls(s, p.get("images"));
        return map("primaryKey", text(p.get("id")), "themeId", text(p.get("themeId")), "title", p.get("title"),
                "content", p.get("content"), "nickName", author == null ? "" : author.get("name"),
                "icon", author == null ? "" : author.get("icon"), "isHaveImage", images.isEmpty() ? "0" : "1",
                "images", images, "view", text(p.get("views")),
                "comments", String.valueOf(s.where("forumComments", "postId", p.get("id")).size()),
                "recordDate", p.get("time"));
    }

    /** A stored list of file paths (or none) as full URLs on this server. */
    static List<String> urls(ApiServer s, Object paths) {
        List<String> out = new ArrayList<>();
        for (Object i : paths instanceof List ? (List<?>) paths : new ArrayList<>()) {
            out.add(url(s, i));
        }
        return out;
    }

    /** A stored file path as a full URL on this server (empty stays empty). */
    static String url(ApiServer s, Object path) {
        String p = text(path);
        return p == null || p.isEmpty() || p.startsWith("http") ? p : s.apiUrl() + p;
    }
}
