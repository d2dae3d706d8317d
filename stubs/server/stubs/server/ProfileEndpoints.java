/*
 * Endpoints of the stand-in server (see ApiServer) for profile, houses, the convenience hub and help pages.
 *
 * Tables (seeded in seed-profile.json): bloodTypes, educations, carColors, carBrands, petTypes and pets (the choice
 * lists of the extended profile; the account keeps the chosen entry's name), news (the hub's news, newest first),
 * sells (items for sale: title, content, price, views, images), losts (lost and found: status "1" found, "2" not
 * found yet, foundName, contactPhone), skills (life-skill pages of a project) and helpTopics (help pages per app
 * type). An avatar upload adds a "files" row of category "icon"; adding a house adds a verified "residences" row.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** Profile fields chosen from a list: field, table of the list, message when the id is unknown. */
    private static final String[][] CHOICES = {
            {"bloodType", "bloodTypes", "血型不存在"}, {"education", "educations", "学历不存在"},
            {"carColor", "carColors", "车辆颜色不存在"}, {"carBrand", "carBrands", "车辆品牌不存在"},
            {"animalType", "pets", "宠物品种不存在"}};
    /** The items the hub shows of each kind. */
    private static final int HUB_ROWS = 3;

    private ProfileEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- profile: sex and phone (UserInfo), or one of the extended fields (UserInfoDetail)
        s.api(V2 + "userinfo/updateUserInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> change = new LinkedHashMap<>();
            if (r.s("sex") != null) {
                if (!"1".equals(r.s("sex")) && !"2".equals(r.s("sex"))) {
                    return fail("性别不正确");
                }
                change.put("sex", r.s("sex"));
            }
            if (r.s("phone") != null) {
                if (!r.s("phone").matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                for (Map<String, Object> other : s.where("accounts", "phone", r.s("phone"))) {
                    if (!same(other.get("id"), u.get("id"))) {
                        return fail("该手机号已被使用");
                    }
                }
                change.put("phone", r.s("phone"));
            }
            for (String text : new String[]{"idiograph", "carNumber"}) {
                if (r.s(text) != null) {
                    if (r.s(text).trim().isEmpty()) {
                        return fail("内容不能为空");
                    }
                    change.put(text, r.s(text));
                }
            }
            if (r.s("birthday") != null) {
                if (!r.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    return fail("生日格式不正确");
                }
                change.put("birthday", r.s("birthday"));
            }
            for (String[] c : CHOICES) {
                if (r.s(c[0]) != null) {
                    Map<String, Object> entry = s.byId(c[1], r.s(c[0]));
                    if (entry == null) {
                        return fail(c[2]);
                    }
                    change.put(c[0], entry.get("name"));
                }
            }
            if (r.s("animalNumber") != null) {
                if (r.i("animalNumber", 0) <= 0) {
                    return fail("宠物数量不正确");
                }
                change.put("animalNumber", String.valueOf(r.i("animalNumber", 0)));
            }
            if (r.s("isHaveAnimalCrad") != null) {
                if (!"1".equals(r.s("isHaveAnimalCrad")) && !"2".equals(r.s("isHaveAnimalCrad"))) {
                    return fail("请选择是否有宠物证");
                }
                change.put("isHaveAnimalCrad", r.s("isHaveAnimalCrad"));
            }
            if (change.isEmpty()) {
                return fail("没有要修改的内容");
            }
            u.putAll(change);
            return map("success", true, "message", "修改成功");
        });

        // the avatar: part "img"; the reply's message is the new picture's URL
        s.api("file/uploadIcon.do", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> part = r.files.get("img");
            if (part == null || num(part.get("size")) == 0) {
                return fail("没有文件");
            }
            Map<String, Object> f = s.insert("files", map("category", "icon", "attachId", u.get("id"),
                    "name", part.get("filename"), "size", part.get("size"), "bytes", part.get("bytes")));
            f.put("url", Endpoints.url(s, "files/icon/" + f.get("id") + ".png"));
            u.put("icon", f.get("url"));
            return map("success", true, "message", f.get("url"));
        });

        // the choice lists of the extended profile (AllListModelBean)
        s.api(V2 + "userinfo/allList", r -> {
            List<Object> petTypes = new ArrayList<>();
            for (Map<String, Object> t : s.table("petTypes")) {
                List<Object> pets = new ArrayList<>();
                for (Map<String, Object> p : s.where("pets", "typeId", t.get("id"))) {
                    pets.add(map("hrmAnimalId", p.get("id"), "hrmAnimalName", p.get("name"), "hrmAnimalType", text(t.get("id"))));
                }
                petTypes.add(map("hrmAnimalTypeId", t.get("id"), "hrmAnimalTypeName", t.get("name"), "aniamlList", pets));
            }
            return ok(map("bloodTypeList", choices(s, "bloodTypes", "bloodTypeId", "bloodTypeName", true),
                    "educationList", choices(s, "educations", "educationId", "educationName", true),
                    "carColorList", choices(s, "carColors", "hrmCarColorId", "hrmCarColorName", false),
                    "carBrandList", choices(s, "carBrands", "hrmCarHrandId", "hrmCarHrandName", false),
                    "aniamlTypeList", petTypes));
        });

        // the extended profile as stored (UpdateUserInfoModelBean)
        s.api(V2 + "userinfo/getUserInfo", r -> {
            r.user();
            Map<String, Object> a = s.byId("accounts", r.s("id"));
            if (a == null) {
                return fail("用户不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"idiograph", "birthday", "bloodType", "education", "carColor", "carBrand",
                    "carNumber", "animalType", "animalNumber", "isHaveAnimalCrad"}) {
                out.put(k, text(a.get(k)));
            }
            return ok(out);
        });

        // another house of the user: the owner named must be the room's registered owner
        s.api(V2 + "userinfo/addHouse", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> room = s.byId("rooms", r.s("roomid"));
            Map<String, Object> unit = room == null ? null : s.byId("units", room.get("unitId"));
            Map<String, Object> building = unit == null ? null : s.byId("buildings", unit.get("buildingId"));
            if (building == null || !same(building.get("projectId"), r.s("companyid"))) {
                return fail("房屋不存在");
            }
            if (r.s("owner") == null || r.s("owner").trim().isEmpty()) {
                return fail("请填写业主姓名");
            }
            String registered = null;
            for (Map<String, Object> res : s.where("residences", "roomId", room.get("id"))) {
                if (same(res.get("accountId"), u.get("id"))) {
                    return fail("该房屋已添加");
                }
                if (same(res.get("status"), "verified")) {
                    registered = text(res.get("owner"));
                }
            }
            if (registered == null) {
                return fail("该房屋尚未登记业主，请先认证房屋");
            }
            if (!registered.equals(r.s("owner").trim())) {
                return fail("业主姓名与房屋登记不符");
            }
            s.insert("residences", map("accountId", u.get("id"), "roomId", room.get("id"), "owner", registered,
                    "status", "verified"));
            Map<String, Object> p = s.byId("projects", building.get("projectId"));
            return ok(map("id", text(room.get("id")), "building", building.get("name"), "unit", unit.get("name"),
                    "number", room.get("number"), "project_name", p.get("name"), "project_id", text(p.get("id"))));
        });

        // ---- convenience hub: the latest news and items for sale
        s.api(V2 + "phs/getPhs", r -> {
            List<Object> news = new ArrayList<>();
            for (Map<String, Object> n : slice(newest(s, "news"), 0, HUB_ROWS)) {
                news.add(news(s, n));
            }
            List<Object> sells = new ArrayList<>();
            for (Map<String, Object> it : slice(newest(s, "sells"), 0, HUB_ROWS)) {
                sells.add(map("id", text(it.get("id")), "title", it.get("title"), "recordDate", it.get("time"),
                        "browseNumber", text(it.get("views")), "price", text(it.get("price")), "image", firstImage(s, it)));
            }
            return ok(map("list5", news, "list6", sells));
        });
        s.api(V2 + "phs/getNewsList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : slice(newest(s, "news"), r.i("start", 0), r.i("page", 20))) {
                out.add(news(s, n));
            }
            return ok(out);
        });
        s.api(V2 + "phs/getSell", r -> {
            Map<String, Object> it = s.byId("sells", r.s("id"));
            if (it == null) {
                return fail("信息不存在");
            }
            it.put("views", num(it.get("views")) + 1);
            List<String> images = Endpoints.urls(s, it.get("images"));
            return ok(map("id", text(it.get("id")), "title", it.get("title"), "recordDate", it.get("time"),
                    "content", it.get("content"), "browseNumber", text(it.get("views")), "price", text(it.get("price")),
                    "isHaveImage", images.isEmpty() ? "0" : "1", "images", images));
        });

        // lost and found; status "1" found, "2" not found yet (all when the app sends none)
        s.api(V2 + "phs/getLostInfoList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : newest(s, "losts")) {
                if (r.s("status") == null || same(l.get("status"), r.s("status"))) {
                    rows.add(l);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : slice(rows, r.i("start", 0), r.i("page", 20))) {
                List<String> images = Endpoints.urls(s, l.get("images"));
                out.add(map("primaryKey", l.get("id"), "title", l.get("title"), "recordDate", l.get("time"),
                        "status", text(l.get("status")), "isHaveImg", images.isEmpty() ? "0" : "1", "images", images));
            }
            return ok(out);
        });
        s.api(V2 + "phs/getLostDetail", r -> {
            Map<String, Object> l = s.byId("losts", r.s("id"));
            if (l == null) {
                return fail("信息不存在");
            }
            List<String> images = Endpoints.urls(s, l.get("images"));
            return ok(map("title", l.get("title"), "recordDate", l.get("time"), "foundName", l.get("foundName"),
                    "contactPhone", l.get("contactPhone"), "content", l.get("content"), "status", text(l.get("status")),
                    "isHaveImg", images.isEmpty() ? "0" : "1", "images", images));
        });

        // life skills of a project
        s.api(V2 + "phs/getSkillList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> k : newest(s, "skills")) {
                if (same(k.get("projectId"), r.s("companyId"))) {
                    rows.add(k);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(map("title", k.get("title"), "recordDate", k.get("time"),
                        "previewImage", Endpoints.url(s, k.get("image")), "url", k.get("url")));
            }
            return ok(out);
        });

        // ---- help pages of an app type
        s.api(V2 + "more/getHelp", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : s.where("helpTopics", "appType", r.s("appType"))) {
                out.add(map("title", h.get("title"), "url", h.get("url")));
            }
            return ok(out);
        });
    }

    /** A choice list as the bean's entries; ids as text for the String-typed ones. */
    private static List<Object> choices(ApiServer s, String table, String idField, String nameField, boolean textId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.table(table)) {
            out.add(map(idField, textId ? text(c.get("id")) : c.get("id"), nameField, c.get("name")));
        }
        return out;
    }

    /** The rows of a table, newest first by "time". */
    private static List<Map<String, Object>> newest(ApiServer s, String table) {
        List<Map<String, Object>> rows = new ArrayList<>(s.table(table));
        ApiServer.newestFirst(rows, "time");
        return rows;
    }

    /** One news row (NewsListModelBean, PhsModelBean.List5Entity). */
    private static Map<String, Object> news(ApiServer s, Map<String, Object> n) {
        return map("title", n.get("title"), "recordDate", n.get("time"), "browseNumber", text(n.get("views")),
                "classifyName", n.get("classifyName"), "previewImage", Endpoints.url(s, n.get("image")), "url", n.get("url"));
    }

    private static String firstImage(ApiServer s, Map<String, Object> row) {
        List<String> images = Endpoints.urls(s, row.get("images"));
        return images.isEmpty() ? "" : images.get(0);
    }
}
