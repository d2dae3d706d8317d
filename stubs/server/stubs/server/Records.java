/*
 * Helpers of the stand-in server (see ApiServer) shared by the areas whose records belong to a resident:
 * the user's rows, paging, ownership checks, uploaded files, replies and stamps.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Records {

    private Records() {
    }

    /** The session user's rows of a table in the project the app sent, newest first. */
    static List<Map<String, Object>> mine(ApiServer s, String table, ApiServer.Req r) {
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

    /** The page the app asked for by startRow and pageSize. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Req r) {
        return slice(rows, r.i("startRow", 0), r.i("pageSize", 20));
    }

    /** The user's row with this id, or a halt with the message. */
    static Map<String, Object> own(ApiServer s, String table, Map<String, Object> u, Object id, String missing) {
        Map<String, Object> row = s.byId(table, id);
        if (row == null || !same(row.get("accountId"), u.get("id"))) {
            throw new ApiServer.Halt(fail(missing));
        }
        return row;
    }

    /** URLs of a record's uploaded files of one kind. */
    static List<String> files(ApiServer s, String category, Object attachId, String kind) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> f : s.where("files", "attachId", attachId)) {
            if (same(f.get("category"), category) && same(f.get("kind"), kind)) {
                out.add(Endpoints.url(s, f.get("url")));
            }
        }
        return out;
    }

    /** A success reply that carries a message for the app's dialog. */
    static Map<String, Object> done(Object content, String message) {
        Map<String, Object> m = ok(content);
        m.put("message", message);
        return m;
    }

    static String orderNumber(String prefix, Map<String, Object> row) {
        return prefix + text(row.get("time")).replaceAll("[^0-9]", "").substring(0, 8) + String.format("%04d", num(row.get("id")));
    }

    static String flag(String v) {
        return "1".equals(v) ? "1" : "2";
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
