/*
 * Endpoints of the stand-in server (see ApiServer) for the forum: posts, comments, drafts and reports.
 *
 * Tables: "forumPosts" {id, projectId, accountId, themeId, title, content, images [paths], prepare
 * ("1" published, "2" draft), views, time}, "forumComments" {id, postId, accountId, comment, time},
 * "forumReports" {id, accountId, targetId, object ("1" post, "2" comment), type (reason tag 1-7),
 * reason, time}; a post's uploaded images are also kept in "files" {category "forum", attachId, kind, name,
 * size, url}, as the other areas keep their uploads.
 * The feed (forum/listForumPost) is in Endpoints.java; posts are shown through Endpoints.post.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ForumEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** The category (and type) the app sends with a post's images. */
    private static final String FORUM = "forum";

    private ForumEndpoints() {
    }

    static void register(ApiServer s) {
        // the user's own posts (prepare "1") or drafts (prepare "2"), newest first
        s.api(V2 + "forum/myForumPost", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.where("forumPosts", "accountId", u.get("id"))) {
                if (same(p.get("prepare"), r.s("prepare"))) {
                    rows.add(p);
                }
            }
            newestFirst(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(Endpoints.post(s, p));
            }
            return ok(out);
        });
        // one post; each reading counts as a view
        s.api(V2 + "forum/getForumPost", r -> {
            Map<String, Object> p = s.byId("forumPosts", r.s("postId"));
            if (p == null) {
                return fail("帖子不存在");
            }
            p.put("views", num(p.get("views")) + 1);
            return ok(Endpoints.post(s, p));
        });
        // a new post (no primaryKey), or one of the user's posts (a draft) saved again or published
        s.api(V2 + "forum/addForumPost", r -> {
            Map<String, Object> u = r.user();
            String content = r.s("content") == null ? "" : r.s("content").trim();
            if (!isTheme(r.s("themeId"))) {
                return fail("请选择话题");
            }
            if (!same(r.s("prepare"), "1") && !same(r.s("prepare"), "2")) {
                return fail("发布方式有误");
            }
            Map<String, Object> p;
            if (r.s("primaryKey") == null || r.s("primaryKey").isEmpty()) {
                p = map("projectId", u.get("projectId"), "accountId", u.get("id"), "images", new ArrayList<>(),
                        "views", 0L);
            } else {
                p = s.byId("forumPosts", r.s("primaryKey"));
                if (p == null || !same(p.get("accountId"), u.get("id"))) {
                    return fail("帖子不存在");
                }
            }
            boolean images = same(r.s("isHaveImage"), "1") || !((List<?>) p.get("images")).isEmpty();
            if (content.isEmpty() && !images) {
                return fail("内容不能为空");
            }
            p.put("themeId", r.s("themeId"));
            p.put("title", r.s("title") == null ? "" : r.s("title"));
            p.put("content", content);
            p.put("prepare", r.s("prepare"));
            p.put("time", now());
            if (p.get("id") == null) {
                s.insert("forumPosts", p);
            }
            return ok(map("primaryKey", ApiServer.text(p.get("id"))));
        });
        s.api(V2 + "forum/deleteForumPost", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = s.byId("forumPosts", r.s("postId"));
            if (p == null || !same(p.get("accountId"), u.get("id"))) {
                return fail("只能删除自己的帖子");
            }
            s.table("forumPosts").remove(p);
            s.table("forumComments").removeAll(s.where("forumComments", "postId", p.get("id")));
            return ok(map());
        });
        // comments under a post, oldest first
        s.api(V2 + "forum/listComment", r -> {
            List<Map<String, Object>> rows = s.where("forumComments", "postId", r.s("followId"));
            newestFirst(rows);
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                Map<String, Object> a = s.byId("accounts", c.get("accountId"));
                out.add(map("id", ApiServer.text(c.get("id")), "nickName", a == null ? "" : a.get("name"),
                        "icon", a == null ? "" : a.get("icon"), "comment", c.get("comment"), "recordDate", c.get("time")));
            }
            return ok(out);
        });
        // the user's comments with the post each belongs to, newest first
        s.api(V2 + "forum/myListComment", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = s.where("forumComments", "accountId", u.get("id"));
            newestFirst(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : slice(rows, r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(comment(s, c));
            }
            return ok(out);
        });
        s.api(V2 + "forum/addComment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = s.byId("forumPosts", r.s("followId"));
            if (p == null || !same(p.get("prepare"), "1")) {
                return fail("帖子不存在");
            }
            String text = r.s("comment") == null ? "" : r.s("comment").trim();
            if (text.isEmpty()) {
                return fail("评论内容不能为空");
            }
            Map<String, Object> c = s.insert("forumComments",
                    map("postId", p.get("id"), "accountId", u.get("id"), "comment", text, "time", now()));
            return ok(comment(s, c));
        });
        s.api(V2 + "forum/deleteComment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = s.byId("forumComments", r.s("commentId"));
            if (c == null || !same(c.get("accountId"), u.get("id"))) {
                return fail("只能删除自己的评论");
            }
            s.table("forumComments").remove(c);
            return ok(map());
        });
        // a report on a post (object "1") or a comment (object "2") with a reason tag (type 1-7)
        s.api(V2 + "forum/report", r -> {
            Map<String, Object> u = r.user();
            String reason = r.s("reportReason") == null ? "" : r.s("reportReason").trim();
            if (reason.isEmpty()) {
                return fail("举报内容不能为空");
            }
            long type = r.i("type", 0);
            if (type < 1 || type > 7) {
                return fail("请选择类型");
            }
            String table = same(r.s("object"), "1") ? "forumPosts" : same(r.s("object"), "2") ? "forumComments" : null;
            if (table == null || s.byId(table, r.s("id")) == null) {
                return fail("举报对象不存在");
            }
            s.insert("forumReports", map("accountId", u.get("id"), "targetId", r.s("id"), "object", r.s("object"),
                    "type", String.valueOf(type), "reason", reason, "time", now()));
            return ok(map());
        });
        // a post's images (category "forum", attachId = the post's primaryKey); other categories go to the
        // handler registered before this one
        ApiServer.Handler earlier = s.handler("file/uploadListImage.do");
        s.api("file/uploadListImage.do", r -> {
            if (!FORUM.equals(r.s("category"))) {
                return earlier != null ? earlier.handle(r) : fail("不支持的类别");
            }
            Map<String, Object> u = r.user();
            Map<String, Object> p = s.byId("forumPosts", r.s("attachId"));
            if (p == null || !same(p.get("accountId"), u.get("id"))) {
                return fail("帖子不存在");
            }
            @SuppressWarnings("unchecked")
            List<Object> images = (List<Object>) p.get("images");
            List<String> urls = new ArrayList<>();
            for (Map<String, Object> f : r.files.values()) {
                String url = "files/" + FORUM + "/" + p.get("id") + "/image-" + (images.size() + 1) + ".png";
                s.storeFile(f, FORUM, p.get("id"), "image", url);
                images.add(url);
                urls.add(Endpoints.url(s, url));
            }
            return urls.isEmpty() ? fail("没有文件") : ok(urls);
        });
    }

    /** ForumCommentBean: the comment, its author, and the post it belongs to. */
    private static Map<String, Object> comment(ApiServer s, Map<String, Object> c) {
        Map<String, Object> a = s.byId("accounts", c.get("accountId"));
        Map<String, Object> p = s.byId("forumPosts", c.get("postId"));
        Map<String, Object> shown = p == null ? null : Endpoints.post(s, p);
        return map("id", ApiServer.text(c.get("id")), "followId", ApiServer.text(c.get("postId")),
                "icon", a == null ? "" : a.get("icon"), "nickName", a == null ? "" : a.get("name"),
                "comment", c.get("comment"), "recordDate", c.get("time"),
                "forumPostInfo", shown == null ? null : map("nickName", shown.get("nickName"),
                        "content", shown.get("content"), "images", shown.get("images")));
    }

    /** Newest first by time, then by id (rows added in the same second). */
    private static void newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> {
            int t = String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time")));
            return t != 0 ? t : Long.compare(num(b.get("id")), num(a.get("id")));
        });
    }


    /** Theme ids are the app's tags 1-5. */
    private static boolean isTheme(String id) {
        return id != null && id.matches("[1-5]");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
