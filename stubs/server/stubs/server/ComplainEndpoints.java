/*
 * Endpoints of the stand-in server (see ApiServer) for complaints, housekeeping, renovation, announcements and feedback.
 *
 * Tables (seeded in seed-complain.json): complains (a resident's complaints; status "1" open, "2" answered with
 * serviceName/serviceIcon/serviceContent), files (uploaded media: category, attachId, kind image/video/voice, url),
 * classifies (service types per project: type "3" housekeeping), households (housekeeping orders; status "1" booked,
 * "2" accepted, "3" on the way, "4" working, "5" done and waiting for a rating, "6" rated), fitments (renovation
 * applications; status "1" pending, "2" approved, "3" rejected) and feedbacks.
 */
package stubs.server;

import static stubs.server.Records.*;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ComplainEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** The media uploads; complaints are the category handled here, other categories go to the area that registered the path first. */
    private static final String[][] UPLOADS = {
            {"file/uploadListImage.do", "image", "jpg"}, {"file/uploadListVideo.do", "video", "mp4"},
            {"file/uploadListVoice.do", "voice", "mp3"}};
    private static final String COMPLAIN = "apply_complain";
    private static final String HOUSE = "apply_house";

    private ComplainEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- complaints
        s.api(V2 + "apply/addComplain", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> house = ownHouse(s, u, r.s("house_id"));
            boolean media = "1".equals(r.s("isHaveImage")) || "1".equals(r.s("isHaveVoice")) || "1".equals(r.s("isHaveVedio"));
            if (blank(r.s("title"))) {
                return fail("标题不能为空");
            }
            if (blank(r.s("content")) && !media) {
                return fail("内容不能为空");
            }
            Map<String, Object> c = s.insert("complains", map("accountId", u.get("id"), "projectId", r.s("project_id"),
                    "roomId", house.get("id"), "houseName", house.get("name"), "title", r.s("title"),
                    "content", text(r.s("content")), "isHaveImage", flag(r.s("isHaveImage")),
                    "isHaveVoice", flag(r.s("isHaveVoice")), "isHaveVedio", flag(r.s("isHaveVedio")),
                    "status", "1", "time", now()));
            c.put("orderNumber", orderNumber("C", c));
            return done(map("id", text(c.get("id"))), "投诉已提交");
        });
        s.api(V2 + "apply/getComplainListMine", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(mine(s, "complains", r), r)) {
                out.add(map("id", text(c.get("id")), "title", c.get("title"), "orderNumber", c.get("orderNumber"),
                        "recordDate", c.get("time"), "status", text(c.get("status"))));
            }
            return ok(out);
        });
        s.api(V2 + "apply/getComplain", r -> {
            Map<String, Object> c = own(s, "complains", r.user(), r.s("id"), "投诉不存在");
            Map<String, Object> p = s.byId("projects", c.get("projectId"));
            return ok(map("title", c.get("title"), "orderNumber", c.get("orderNumber"), "recordDate", c.get("time"),
                    "status", text(c.get("status")), "content", c.get("content"), "projectName", p == null ? "" : p.get("name"),
                    "isHaveImg", c.get("isHaveImage"), "isHaveVideo", c.get("isHaveVedio"), "isHaveVoice", c.get("isHaveVoice"),
                    "images", files(s, COMPLAIN, c.get("id"), "image"), "video", files(s, COMPLAIN, c.get("id"), "video"),
                    "voices", files(s, COMPLAIN, c.get("id"), "voice"), "serviceName", text(c.get("serviceName")),
                    "serviceIcon", Endpoints.url(s, c.get("serviceIcon")), "serviceContent", text(c.get("serviceContent"))));
        });
        for (String[] up : UPLOADS) {
            ApiServer.Handler earlier = s.handler(up[0]);
            s.api(up[0], r -> {
                if (!COMPLAIN.equals(r.s("category"))) {
                    return earlier != null ? earlier.handle(r) : fail("不支持的类别");
                }
                Map<String, Object> c = own(s, "complains", r.user(), r.s("attachId"), "投诉不存在");
                List<String> urls = new ArrayList<>();
                for (Map<String, Object> f : r.files.values()) {
                    long n = s.where("files", "attachId", c.get("id")).size() + 1;
                    String url = "files/" + COMPLAIN + "/" + c.get("id") + "/" + up[1] + "-" + n + "." + up[2];
                    s.storeFile(f, COMPLAIN, c.get("id"), up[1], url);
                    urls.add(Endpoints.url(s, url));
                }
                return urls.isEmpty() ? fail("没有文件") : ok(urls);
            });
        }

        // ---- housekeeping
        s.api(V2 + "classify/getApplyClassifyList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("classifies", "projectId", r.s("companyId"))) {
                if (same(t.get("type"), r.s("type")) && same(t.get("status"), r.s("status"))) {
                    out.add(map("primaryKey", t.get("id"), "classify", t.get("name")));
                }
            }
            return ok(out);
        });
        s.api(V2 + "apply/addHouse", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> type = s.byId("classifies", r.s("classify"));
            if (blank(r.s("contacts")) || blank(r.s("phone")) || blank(r.s("content"))) {
                return fail("请填写联系人、电话和服务内容");
            }
            if (type == null || !same(type.get("projectId"), r.s("projectId")) || !same(type.get("status"), "1")) {
                return fail("请选择服务类型");
            }
            if (blank(r.s("startTime")) || blank(r.s("endTime")) || r.s("endTime").compareTo(r.s("startTime")) < 0) {
                return fail("开始时间大于结束时间");
            }
            Map<String, Object> h = s.insert("households", map("accountId", u.get("id"), "projectId", r.s("projectId"),
                    "houseName", r.s("houseName"), "startTime", r.s("startTime"), "endTime", r.s("endTime"),
                    "contacts", r.s("contacts"), "phone", r.s("phone"), "content", r.s("content"),
                    "classifyId", type.get("id"), "status", "1", "time", now()));
            h.put("orderNumber", orderNumber("H", h));
            return done(null, "预约成功");
        });
        s.api(V2 + "apply/getHouseListMine", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : page(mine(s, "households", r), r)) {
                out.add(map("id", text(h.get("id")), "orderNumber", h.get("orderNumber"), "recordDate", h.get("time"),
                        "house_address", h.get("houseName"), "status", text(h.get("status"))));
            }
            return ok(out);
        });
        s.api(V2 + "apply/getHouse", r -> {
            Map<String, Object> h = own(s, "households", r.user(), r.s("id"), "订单不存在");
            Map<String, Object> type = s.byId("classifies", h.get("classifyId"));
            Map<String, Object> staff = s.byId("staff", h.get("staffId"));
            Map<String, Object> m = map("orderNumber", h.get("orderNumber"), "recordDate", h.get("time"),
                    "status", text(h.get("status")), "classify", type == null ? null : type.get("name"),
                    "content", h.get("content"), "startTime", h.get("startTime"), "endTime", h.get("endTime"),
                    "disposeUserName", staff == null ? "" : staff.get("name"),
                    "disposeUserPhone", staff == null ? "" : staff.get("phone"),
                    "disposeUserIcon", staff == null ? "" : text(Endpoints.url(s, staff.getOrDefault("icon", ""))),
                    "starNumber", text(h.get("star")), "starContent", text(h.get("starContent")));
            String[][] stages = {{"manageTime", "manage"}, {"callTime", "call"}, {"workTime", "work"}, {"overTime", "over"}};
            for (String[] st : stages) {
                String at = text(h.get(st[0]));
                m.put(st[1] + "Date", at == null ? "" : at.substring(0, 10));
                m.put(st[1] + "Time", at == null ? "" : at.substring(11, 16));
            }
            return ok(m);
        });
        ApiServer.Handler earlierStar = s.handler(V2 + "apply/addStar");
        s.api(V2 + "apply/addStar", r -> {
            if (!HOUSE.equals(r.s("category"))) {
                return earlierStar != null ? earlierStar.handle(r) : fail("不支持的类别");
            }
            Map<String, Object> h = own(s, "households", r.user(), r.s("attachId"), "订单不存在");
            double star;
            try {
                star = Double.parseDouble(r.s("star"));
            } catch (RuntimeException e) {
                star = 0;
            }
            if (!same(h.get("status"), "5")) {
                return fail("该订单当前不能评价");
            }
            if (star < 1 || star > 5) {
                return fail("请选择评分");
            }
            h.put("star", r.s("star"));
            h.put("starContent", text(r.s("content")));
            h.put("status", "6");
            return done(map(), "评价成功");
        });

        // ---- renovation
        s.api(V2 + "fitment/applyFitment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> house = ownHouse(s, u, r.s("houseId"));
            if (blank(r.s("title")) || blank(r.s("content"))) {
                return fail("标题和内容不能为空");
            }
            if (blank(r.s("startTime")) || blank(r.s("endTime"))) {
                return fail("请选择时间");
            }
            if (r.s("endTime").compareTo(r.s("startTime")) < 0) {
                return fail("开始时间不能大于结束时间");
            }
            Map<String, Object> f = s.insert("fitments", map("accountId", u.get("id"), "projectId", r.s("projectId"),
                    "roomId", house.get("id"), "houseName", house.get("name"), "typeIds", r.s("typeIds"),
                    "title", r.s("title"), "content", r.s("content"), "startTime", r.s("startTime"),
                    "endTime", r.s("endTime"), "status", "1", "time", now()));
            f.put("orderNumber", orderNumber("D", f));
            return done(null, "申请成功");
        });
        s.api(V2 + "fitment/fitmentList", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("fitments", "accountId", u.get("id"))) {
                if (same(f.get("roomId"), r.s("houseId"))) {
                    rows.add(f);
                }
            }
            ApiServer.newestFirst(rows, "time");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(fitment(s, f));
            }
            return ok(out);
        });
        s.api(V2 + "fitment/fitmentDetail", r -> ok(fitment(s, own(s, "fitments", r.user(), r.s("id"), "申请不存在"))));

        // ---- feedback
        s.api(V2 + "feedback/addFeedback", r -> {
            if (blank(r.s("content"))) {
                return fail("反馈内容不能为空");
            }
            Map<String, Object> u = r.account();
            s.insert("feedbacks", map("accountId", u == null ? null : u.get("id"), "content", r.s("content"),
                    "contact", text(r.s("contact")), "time", now()));
            return done(null, "感谢您的反馈");
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The user's verified house (room id) as {id, name}, or a halt. */
    private static Map<String, Object> ownHouse(ApiServer s, Map<String, Object> u, String roomId) {
        for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
            if (same(res.get("roomId"), roomId) && same(res.get("status"), "verified")) {
                Map<String, Object> room = s.byId("rooms", roomId);
                Map<String, Object> unit = s.byId("units", room.get("unitId"));
                Map<String, Object> building = s.byId("buildings", unit.get("buildingId"));
                return map("id", room.get("id"), "name", "" + building.get("name") + unit.get("name") + room.get("number"));
            }
        }
        throw new ApiServer.Halt(fail("请先认证房屋"));
    }

    private static Map<String, Object> fitment(ApiServer s, Map<String, Object> f) {
        Map<String, Object> a = s.byId("accounts", f.get("accountId"));
        return map("id", text(f.get("id")), "title", f.get("title"), "content", f.get("content"),
                "orderNumber", f.get("orderNumber"), "recordDate", f.get("time"), "houseName", f.get("houseName"),
                "recordName", a.get("name"), "recordPhone", a.get("phone"), "recordIcon", Endpoints.url(s, a.get("icon")),
                "starTime", f.get("startTime"), "endTime", f.get("endTime"), "status", text(f.get("status")));
    }

}
