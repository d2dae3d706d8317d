/*
 * Endpoints of the stand-in server (see ApiServer) for visitor passes and invitations.
 *
 * Table "passes" (seed-visit.json): id, accountId, projectId, houseId (a room id), userName, phone,
 * sex ("1" man, "2" woman), startTime, endTime ("yyyy-MM-dd HH:mm:ss"), content, status ("2": issued),
 * authCode (the code the pass's QR carries), pinCode, orderNumber, time.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class VisitEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** Status of a pass that has been issued and carries its code. */
    private static final String ISSUED = "2";
    private static final SecureRandom RANDOM = new SecureRandom();

    private VisitEndpoints() {
    }

    static void register(ApiServer s) {
        // issue a pass for a visitor to one of the user's verified houses
        s.api(V2 + "visit/addPasses", r -> {
            Map<String, Object> u = r.user();
            for (String field : new String[]{"userName", "phone", "startTime", "endTime", "sex", "content"}) {
                if (r.s(field) == null || r.s(field).trim().isEmpty()) {
                    return fail("请填写完整的访客信息");
                }
            }
            if (!r.s("phone").matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            if (!ownHouse(s, u, r.s("houseId"))) {
                return fail("请选择已认证的房屋");
            }
            if (r.s("endTime").compareTo(r.s("startTime")) < 0) {
                return fail("开始时间大于结束时间");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Map<String, Object> pass = s.insert("passes", map("accountId", u.get("id"),
                    "projectId", r.s("projectId"), "houseId", r.s("houseId"), "userName", r.s("userName").trim(),
                    "phone", r.s("phone"), "sex", r.s("sex"), "startTime", r.s("startTime"), "endTime", r.s("endTime"),
                    "content", r.s("content").trim(), "status", ISSUED, "authCode", newCode(s, 12),
                    "pinCode", digits(6), "time", now));
            pass.put("orderNumber", "V" + now.replaceAll("\\D", "") + String.format("%04d", (Long) pass.get("id")));
            return ok(map("authCode", pass.get("authCode"), "pinCode", pass.get("pinCode")));
        });

        // the user's passes of a status in a community, newest first, by row offset
        s.api(V2 + "visit/getPasses", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.where("passes", "accountId", u.get("id"))) {
                if ((r.s("status") == null || same(p.get("status"), r.s("status")))
                        && (r.s("projectId") == null || same(p.get("projectId"), r.s("projectId")))) {
                    rows.add(p);
                }
            }
            ApiServer.newestFirst(rows, "time");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(map("orderNumber", p.get("orderNumber"), "recordTime", p.get("time"),
                        "address", address(s, p.get("houseId")), "recordName", p.get("userName"),
                        "sex", same(p.get("sex"), "1") ? "男" : "女", "startTime", p.get("startTime"),
                        "endTime", p.get("endTime"), "content", p.get("content"), "authCode", p.get("authCode")));
            }
            return ok(out);
        });
    }

    /** Whether the room is a verified house of the account. */
    private static boolean ownHouse(ApiServer s, Map<String, Object> account, String roomId) {
        for (Map<String, Object> res : s.where("residences", "accountId", account.get("id"))) {
            if (same(res.get("roomId"), roomId) && same(res.get("status"), "verified")) {
                return true;
            }
        }
        return false;
    }

    /** Community and house name of a room, e.g. "阳光花园3号楼2单元101". */
    static String address(ApiServer s, Object roomId) {
        Map<String, Object> room = s.byId("rooms", roomId);
        if (room == null) {
            return "";
        }
        Map<String, Object> unit = s.byId("units", room.get("unitId"));
        Map<String, Object> building = s.byId("buildings", unit.get("buildingId"));
        Map<String, Object> project = s.byId("projects", building.get("projectId"));
        return text(project.get("name")) + building.get("name") + unit.get("name") + room.get("number");
    }

    /** A code of the given number of digits that no pass has yet. */
    private static String newCode(ApiServer s, int length) {
        String code;
        do {
            code = digits(length);
        } while (!s.where("passes", "authCode", code).isEmpty());
        return code;
    }

    private static String digits(int length) {
        StringBuilder b = new StringBuilder();
        b.append(1 + RANDOM.nextInt(9));
        while (b.length() < length) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }
}
