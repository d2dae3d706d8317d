/*
 * Endpoints of the stand-in server (see ApiServer) for repairs and help requests, with their media uploads and ratings.
 *
 * Tables (seeded in seed.json and seed-repair.json): repairs (a resident's repair requests; status "1" applied,
 * "2" accepted by a worker, "3" worker on the way, "4" working, "5" finished and waiting for a rating, "6" rated;
 * isClose "2" closed; the stage times manageTime, callTime, workTime, overTime), workers (the repair staff a
 * repair's workerId names), helps (help requests; status "1" open, "2" answered by the staff member staffId with
 * replyContent at replyTime) and files (uploaded media: category, attachId, kind image/video/voice, url, as the
 * complaint area keeps them).
 */
package stubs.server;

import static stubs.server.Records.*;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.text;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class RepairEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** The media uploads: path, kind, file extension. */
    private static final String[][] UPLOADS = {
            {"file/uploadListImage.do", "image", "jpg"}, {"file/uploadListVideo.do", "video", "mp4"},
            {"file/uploadListVoice.do", "voice", "mp3"}};
    private static final String REPAIR = "apply_repair";
    private static final String HELP = "apply_help";

    private RepairEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- repairs
        s.api(V2 + "apply/addRepair", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> house = houseInProject(s, u, r.s("projectId"));
            boolean media = "1".equals(r.s("isHaveImage")) || "1".equals(r.s("isHaveVoice")) || "1".equals(r.s("isHaveVedio"));
            if (blank(r.s("contacts")) || blank(r.s("phone"))) {
                return fail("联系人和联系电话不能为空");
            }
            if (blank(r.s("content")) && !media) {
                return fail("内容不能为空");
            }
            if (blank(r.s("startTime")) || blank(r.s("endTime")) || r.s("endTime").compareTo(r.s("startTime")) < 0) {
                return fail("开始时间大于结束时间");
            }
            Map<String, Object> row = s.insert("repairs", map("accountId", u.get("id"), "projectId", r.s("projectId"),
                    "roomId", house.get("id"), "houseName", r.s("houseName"), "content", text(r.s("content")),
                    "contacts", r.s("contacts"), "phone", r.s("phone"), "startTime", r.s("startTime"),
                    "endTime", r.s("endTime"), "isHaveImage", flag(r.s("isHaveImage")),
                    "isHaveVoice", flag(r.s("isHaveVoice")), "isHaveVedio", flag(r.s("isHaveVedio")),
                    "status", "1", "isClose", "1", "time", now()));
            row.put("orderNumber", orderNumber("R", row));
            return done(map("id", text(row.get("id"))), "报修已提交");
        });
        s.api(V2 + "apply/getRepairListMine", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : page(mine(s, "repairs", r), r)) {
                out.add(map("id", text(row.get("id")), "orderNumber", row.get("orderNumber"), "recordDate", row.get("time"),
                        "house_address", row.get("houseName"), "isClose", same(row.get("isClose"), "2") ? "2" : "1",
                        "status", text(row.get("status"))));
            }
            return ok(out);
        });
        s.api(V2 + "apply/getRepair", r -> {
            Map<String, Object> row = own(s, "repairs", r.user(), r.s("id"), "报修不存在");
            Map<String, Object> worker = s.byId("workers", row.get("workerId"));
            Map<String, Object> m = map("orderNumber", row.get("orderNumber"), "recordDate", row.get("time"),
                    "status", text(row.get("status")), "content", text(row.get("content")),
                    "startTime", row.get("startTime"), "endTime", row.get("endTime"),
                    "isHaveImg", flag(text(row.get("isHaveImage"))), "isHaveVideo", flag(text(row.get("isHaveVedio"))),
                    "isHaveVoice", flag(text(row.get("isHaveVoice"))),
                    "images", files(s, REPAIR, row.get("id"), "image"), "video", files(s, REPAIR, row.get("id"), "video"),
                    "voices", files(s, REPAIR, row.get("id"), "voice"),
                    "disposeUserName", worker == null ? "" : worker.get("name"),
                    "disposePhone", worker == null ? "" : worker.get("phone"),
                    "disposeUserIcon", worker == null ? "" : text(Endpoints.url(s, worker.getOrDefault("icon", ""))),
                    "starNumber", text(row.get("star")), "starContent", text(row.get("starContent")));
            String[][] stages = {{"manageTime", "manage"}, {"callTime", "call"}, {"workTime", "work"}, {"overTime", "over"}};
            for (String[] st : stages) {
                String at = text(row.get(st[0]));
                m.put(st[1] + "Date", at == null ? "" : at.substring(0, 10));
                m.put(st[1] + "Time", at == null ? "" : at.substring(11, 16));
            }
            return ok(m);
        });
        // the resident confirms that the work is done: status 4 -> 5
        s.api(V2 + "apply/auditRepair", r -> {
            Map<String, Object> row = own(s, "repairs", r.user(), r.s("id"), "报修不存在");
            if (!"5".equals(r.s("status")) || !same(row.get("status"), "4") || same(row.get("isClose"), "2")) {
                return fail("该报修当前不能确认完成");
            }
            row.put("status", "5");
            row.put("overTime", now());
            return done(null, "已确认完成");
        });
        ApiServer.Handler earlierStar = s.handler(V2 + "apply/addStar");
        s.api(V2 + "apply/addStar", r -> {
            if (!REPAIR.equals(r.s("category"))) {
                return earlierStar != null ? earlierStar.handle(r) : fail("不支持的类别");
            }
            Map<String, Object> row = own(s, "repairs", r.user(), r.s("attachId"), "报修不存在");
            long star = r.i("star", 0);
            if (!same(row.get("status"), "5")) {
                return fail("该报修当前不能评价");
            }
            if (star < 1 || star > 5) {
                return fail("请选择评分");
            }
            row.put("star", String.valueOf(star));
            row.put("starContent", text(r.s("content")));
            row.put("status", "6");
            return done(map(), "评价成功");
        });

        // ---- help requests
        s.api(V2 + "apply/addHelp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> house = ownHouse(s, u, r.s("house_id"));
            if (blank(r.s("title"))) {
                return fail("标题不能为空");
            }
            if (blank(r.s("content"))) {
                return fail("内容不能为空");
            }
            Map<String, Object> row = s.insert("helps", map("accountId", u.get("id"), "projectId", r.s("project_id"),
                    "roomId", house.get("id"), "houseName", house.get("name"), "title", r.s("title"),
                    "content", r.s("content"), "isHaveImage", flag(r.s("isHaveImage")),
                    "isHaveVoice", flag(r.s("isHaveVoice")), "isHaveVedio", flag(r.s("isHaveVedio")),
                    "status", "1", "time", now()));
            row.put("orderNumber", orderNumber("Q", row));
            return done(map("id", text(row.get("id"))), "求助已提交");
        });
        s.api(V2 + "apply/getHelpListMine", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : page(mine(s, "helps", r), r)) {
                out.add(map("id", text(row.get("id")), "title", row.get("title"), "orderNumber", row.get("orderNumber"),
                        "recordDate", row.get("time"), "status", text(row.get("status"))));
            }
            return ok(out);
        });
        s.api(V2 + "apply/getHelp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> row = own(s, "helps", u, r.s("id"), "求助不存在");
            Map<String, Object> p = s.byId("projects", row.get("projectId"));
            Map<String, Object> staff = s.byId("staff", row.get("staffId"));
            return ok(map("title", row.get("title"), "orderNumber", row.get("orderNumber"), "recordDate", row.get("time"),
                    "disposeDate", text(row.get("replyTime")), "status", text(row.get("status")),
                    "address", row.get("houseName"), "content", row.get("content"),
                    "applyUserName", u.get("name"), "applyUserIcon", text(Endpoints.url(s, u.get("icon"))),
                    "projectName", p == null ? "" : p.get("name"),
                    "isHaveImage", flag(text(row.get("isHaveImage"))), "isHaveVedio", flag(text(row.get("isHaveVedio"))),
                    "isHaveVoice", flag(text(row.get("isHaveVoice"))),
                    "images", files(s, HELP, row.get("id"), "image"), "vedios", files(s, HELP, row.get("id"), "video"),
                    "voices", files(s, HELP, row.get("id"), "voice"),
                    "serviceName", staff == null ? "" : staff.get("name"),
                    "serviceIcon", staff == null ? "" : text(Endpoints.url(s, staff.getOrDefault("icon", ""))),
                    "serviceContent", text(row.get("replyContent"))));
        });

        // ---- media of a repair or help request; other categories go to the area that registered the path first
        for (String[] up : UPLOADS) {
            ApiServer.Handler earlier = s.handler(up[0]);
            s.api(up[0], r -> {
                String category = r.s("category");
                if (!REPAIR.equals(category) && !HELP.equals(category)) {
                    return earlier != null ? earlier.handle(r) : fail("不支持的类别");
                }
                Map<String, Object> row = own(s, REPAIR.equals(category) ? "repairs" : "helps", r.user(), r.s("attachId"),
                        REPAIR.equals(category) ? "报修不存在" : "求助不存在");
                List<String> urls = new ArrayList<>();
                for (Map<String, Object> f : r.files.values()) {
                    long n = s.table("files").size() + 1;
                    String url = "files/" + category + "/" + row.get("id") + "/" + up[1] + "-" + n + "." + up[2];
                    s.storeFile(f, category, row.get("id"), up[1], url);
                    urls.add(Endpoints.url(s, url));
                }
                return urls.isEmpty() ? fail("没有文件") : ok(urls);
            });
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The user's verified house (room id) as {id, name}, or a halt. */
    private static Map<String, Object> ownHouse(ApiServer s, Map<String, Object> u, String roomId) {
        for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
            if (same(res.get("roomId"), roomId) && same(res.get("status"), "verified")) {
                return house(s, roomId);
            }
        }
        throw new ApiServer.Halt(fail("请先认证房屋"));
    }

    /** The user's first verified house in the project as {id, name}, or a halt. */
    private static Map<String, Object> houseInProject(ApiServer s, Map<String, Object> u, String projectId) {
        for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
            if (same(res.get("status"), "verified")) {
                Map<String, Object> h = house(s, res.get("roomId"));
                if (same(h.get("projectId"), projectId)) {
                    return h;
                }
            }
        }
        throw new ApiServer.Halt(fail("请先认证房屋"));
    }

    private static Map<String, Object> house(ApiServer s, Object roomId) {
        Map<String, Object> room = s.byId("rooms", roomId);
        Map<String, Object> unit = s.byId("units", room.get("unitId"));
        Map<String, Object> building = s.byId("buildings", unit.get("buildingId"));
        return map("id", room.get("id"), "name", "" + building.get("name") + unit.get("name") + room.get("number"),
                "projectId", building.get("projectId"));
    }

}
