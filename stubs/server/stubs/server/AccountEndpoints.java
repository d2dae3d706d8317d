/*
 * Endpoints of the stand-in server (see ApiServer) for account jobs: login, registration, password reset, house
 * verification, password change.
 *
 * Tables: accounts (phone, username, password, name, projectId ...; registration adds rows), residences (accountId,
 * roomId, owner, status "verified" or "pending"; house verification adds a pending row, which the property's staff
 * would mark "verified"), files (file/upload.do: category "file", name, size, url). seed-account.json adds
 * project 76, the company the app registers new accounts with.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private AccountEndpoints() {
    }

    static void register(ApiServer s) {
        // the login name is the phone number or the user name chosen at registration
        s.api(V2 + "account/ownerLogin", r -> {
            Map<String, Object> a = byLogin(s, r.s("username"));
            if (a == null) {
                return fail("账号不存在");
            }
            if (!same(a.get("password"), r.s("password"))) {
                return fail("密码错误");
            }
            s.login(r, a.get("id"));
            return ok(null);
        });

        // the buildings of a project with their units and rooms (RegisterHouseModelBean)
        s.api(V2 + "house/getHouses", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("buildings", "projectId", r.s("companyId"))) {
                List<Object> units = new ArrayList<>();
                for (Map<String, Object> u : s.where("units", "buildingId", b.get("id"))) {
                    List<Object> rooms = new ArrayList<>();
                    for (Map<String, Object> room : s.where("rooms", "unitId", u.get("id"))) {
                        rooms.add(map("primaryKey", room.get("id"), "numberName", room.get("number")));
                    }
                    units.add(map("unitName", u.get("name"), "srcRegionHouseList", rooms));
                }
                out.add(map("buildName", b.get("name"), "srcRegionUnitList", units));
            }
            return ok(out);
        });

        s.api(V2 + "account/regist", r -> {
            String phone = r.s("phone");
            String username = r.s("username");
            if (blank(phone) || blank(username) || blank(r.s("password"))) {
                return fail("手机号、用户名和密码不能为空");
            }
            if (byLogin(s, phone) != null) {
                return fail("该手机号已注册");
            }
            if (byLogin(s, username) != null) {
                return fail("该用户名已被使用");
            }
            if (s.byId("projects", r.s("companyid")) == null) {
                return fail("项目不存在");
            }
            Map<String, Object> a = s.insert("accounts", map("phone", phone, "username", username,
                    "password", r.s("password"), "name", blank(r.s("empname")) ? username : r.s("empname"),
                    "sex", "", "icon", "", "shopToken", "", "ximoToken", "", "projectId", Long.parseLong(r.s("companyid"))));
            a.put("shopToken", "shop-token-" + a.get("id"));
            if (!blank(r.s("roomid")) && s.byId("rooms", r.s("roomid")) != null) {
                s.insert("residences", map("accountId", a.get("id"), "roomId", Long.parseLong(r.s("roomid")),
                        "owner", r.s("owner"), "status", "pending"));
            }
            return ok(null);
        });

        // a verified resident sets a new password by naming the house and its owner
        s.api(V2 + "account/audit/findPassword", r -> {
            Map<String, Object> a = byLogin(s, r.s("user"));
            if (a == null) {
                return fail("账号不存在");
            }
            boolean owns = false;
            for (Map<String, Object> res : s.where("residences", "accountId", a.get("id"))) {
                owns |= same(res.get("roomId"), r.s("houseId")) && same(res.get("status"), "verified")
                        && same(res.get("owner"), r.s("owner"));
            }
            if (!owns) {
                return fail("房屋或业主信息与账号不符");
            }
            a.put("password", r.s("newpwd"));
            return ok(null);
        });

        s.api("file/upload.do", r -> {
            Map<String, Object> part = r.files.get("file");
            if (part == null) {
                return fail("没有文件");
            }
            Map<String, Object> f = s.insert("files", map("category", "file", "name", part.get("filename"),
                    "size", part.get("size"), "bytes", part.get("bytes")));
            f.put("url", "files/upload/" + f.get("id") + "-" + part.get("filename"));
            return ok(map("id", text(f.get("id")), "url", Endpoints.url(s, f.get("url"))));
        });

        // house verification: a pending request until the property's staff mark it verified
        s.api(V2 + "account/registUserValidate", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> room = s.byId("rooms", r.s("roomid"));
            if (room == null || blank(r.s("owner")) || blank(r.s("empname"))) {
                return fail("请填写完整的房屋和业主信息");
            }
            if (s.byId("files", r.s("avatarId")) == null) {
                return fail("请上传登记人脸");
            }
            for (Map<String, Object> res : s.where("residences", "accountId", u.get("id"))) {
                if (same(res.get("status"), "pending")) {
                    return fail("您已有认证申请正在审核");
                }
                if (same(res.get("roomId"), room.get("id"))) {
                    return fail("该房屋已认证");
                }
            }
            s.insert("residences", map("accountId", u.get("id"), "roomId", room.get("id"), "owner", r.s("owner"),
                    "name", r.s("empname"), "projectId", r.s("companyid"), "cardType", r.s("cardType"),
                    "cardNumber", r.s("cardNumber"), "avatarId", r.s("avatarId"), "status", "pending"));
            return ok(null);
        });

        s.api(V2 + "userinfo/revokeValidatingInfo", r -> {
            Map<String, Object> u = r.user();
            boolean revoked = false;
            for (Iterator<Map<String, Object>> it = s.table("residences").iterator(); it.hasNext(); ) {
                Map<String, Object> res = it.next();
                if (same(res.get("accountId"), u.get("id")) && same(res.get("status"), "pending")) {
                    it.remove();
                    revoked = true;
                }
            }
            return revoked ? ok(null) : fail("没有正在审核的认证申请");
        });

        s.api(V2 + "account/update/pwd", r -> {
            Map<String, Object> u = r.user();
            if (!same(u.get("password"), r.s("oldPwd"))) {
                return fail("原密码错误");
            }
            if (blank(r.s("newPwd"))) {
                return fail("新密码不能为空");
            }
            u.put("password", r.s("newPwd"));
            return map("success", true, "message", "密码修改成功");
        });
    }

    /** The account whose phone or user name is the given login name, or null. */
    private static Map<String, Object> byLogin(ApiServer s, String login) {
        for (Map<String, Object> a : s.table("accounts")) {
            if (same(a.get("phone"), login) || same(a.get("username"), login)) {
                return a;
            }
        }
        return null;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
