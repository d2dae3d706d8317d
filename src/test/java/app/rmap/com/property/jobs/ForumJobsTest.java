/*
 * Robolectric tests for the forum: one's own posts, comments and drafts from the Me tab, reading a
 * post from the feed tab, commenting, writing a post with an image, and reporting posts and
 * comments. Each test seeds posts and comments through post() and comment() under the server lock,
 * then drives the screens. It checks both what they show and what the server's tables hold. row()
 * finds a row by its exact text in any shown list of the top screen, so seeded data needs no ids
 * or positions.
 */
package app.rmap.com.property.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.forum.ForumCommentListActivity;
import app.rmap.com.property.mvp.forum.ForumPostApplyActivity;
import app.rmap.com.property.mvp.forum.ForumPostDetailActivity;
import app.rmap.com.property.mvp.forum.ForumPostDraftListActivity;
import app.rmap.com.property.mvp.forum.ForumPostListActivity;
import app.rmap.com.property.mvp.forum.ForumReportApplyActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J47: my posts and theme lists, reading and commenting, my comments, writing, drafts, reports. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        // Each test gets the server from AppRun.start in @Before.
        server = AppRun.start();
    }

    /** J42: Me -> my posts lists only the user's published posts; share one, delete one. */
    @Test
    public void myPostsShareAndDelete() {
        // prepare "1" marks a published post and "2" a draft, as the assertions pair them; the
        // last post belongs to account 2, so only the first two may be listed.
        Map<String, Object> mine = post(1, "2", "J42 我的帖子带图", "1", "files/forum/j42/image-1.png");
        Map<String, Object> gone = post(1, "2", "J42 我的帖子待删除", "1", null);
        post(1, "2", "J42 我的草稿", "2", null);
        post(2, "2", "J42 别人的帖子", "1", null);
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_post");
        assertTrue(AppRun.top() instanceof ForumPostListActivity);
        AppRun.until(() -> row("J42 我的帖子待删除") != null);
        assertNotNull(row("J42 我的帖子带图"));
        assertNull(row("J42 我的草稿"));
        assertNull(row("J42 别人的帖子"));

        // share: a post without an image is not shared, one with an image goes to WeChat (not installed here)
        int toasts = ShadowToast.shownToastCount();
        click(row("J42 我的帖子待删除").findViewById(AppRun.id("post_share")));
        AppRun.tap("m_wx_sheet");
        assertEquals(toasts, ShadowToast.shownToastCount());
        click(row("J42 我的帖子带图").findViewById(AppRun.id("post_share")));
        AppRun.tap("m_wx_sheet");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // The row's more button offers deletion; afterwards the post is gone from the server and
        // the other post of the user is still there and listed.
        click(row("J42 我的帖子待删除").findViewById(AppRun.id("post_more")));
        assertEquals("删除此贴", AppRun.text("m_item1_list"));
        AppRun.tap("m_item1_list");
        AppRun.until(() -> "删除成功".equals(AppRun.dialogText()) && row("J42 我的帖子待删除") == null);
        assertNull(server.byId("forumPosts", gone.get("id")));
        assertNotNull(server.byId("forumPosts", mine.get("id")));
        assertNotNull(row("J42 我的帖子带图"));
    }

    /** J43: feed -> a post: its picture and comments show; comment on it; report the post and a comment. */
    @Test
    public void readCommentAndReportFromTheFeed() {
        // A post by account 2 with one comment by account 2, so the comment count reads 2 after
        // the user's own comment.
        Map<String, Object> p = post(2, "2", "J43 周日有人一起打羽毛球吗", "1", "files/forum/102/image-1.png");
        comment(p, 2, "J43 我先报名");
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_three");
        AppRun.until(() -> row("J43 周日有人一起打羽毛球吗") != null);
        click(row("J43 周日有人一起打羽毛球吗"));
        assertTrue(AppRun.top() instanceof ForumPostDetailActivity);
        AppRun.until(() -> "J43 周日有人一起打羽毛球吗".equals(AppRun.text("post_content")) && row("J43 我先报名") != null);
        assertEquals("李华", AppRun.text("post_name"));
        AppRun.untilPicture(AppRun.find("post_img1"));

        // An empty comment is refused before anything is stored.
        AppRun.tap("follow_submit");
        AppRun.until(() -> "请填写内容".equals(AppRun.dialogText()));
        AppRun.type("follow_content", "J43 算我一个");
        AppRun.tap("follow_submit");
        AppRun.until(() -> "保存成功".equals(AppRun.dialogText()) && row("J43 算我一个") != null);
        assertEquals("2", AppRun.text("post_comments_number"));
        assertEquals("", AppRun.text("follow_content"));
        // The new comment is second in table order and belongs to the logged-in account 1; same
        // compares the stored id with an int.
        List<Map<String, Object>> comments = server.where("forumComments", "postId", p.get("id"));
        assertEquals(2, comments.size());
        assertEquals("J43 算我一个", comments.get(1).get("comment"));
        assertTrue(ApiServer.same(comments.get(1).get("accountId"), 1));

        // report the post (header's more button), then a comment (its row's more button)
        AppRun.tap("post_more");
        assertEquals("举报此贴", AppRun.text("m_item1_list"));
        AppRun.tap("m_item1_list");
        assertTrue(AppRun.top() instanceof ForumReportApplyActivity);
        assertEquals("举报李华的帖子:", AppRun.text("post_name2"));
        assertEquals("J43 周日有人一起打羽毛球吗", AppRun.text("post_content2"));
        // The report screen gets the target's id as text under the extra named
        // ForumReportApplyActivity: the post's id here, the comment's id for the second report.
        assertEquals(ApiServer.text(p.get("id")), AppRun.top().getIntent().getStringExtra("ForumReportApplyActivity"));
        AppRun.back();
        click(row("J43 我先报名").findViewById(AppRun.id("post_more")));
        assertEquals("举报此评论", AppRun.text("m_item1_list"));
        AppRun.tap("m_item1_list");
        assertEquals("举报李华的评论:", AppRun.text("post_name2"));
        assertEquals("J43 我先报名", AppRun.text("post_content2"));
        assertEquals(ApiServer.text(comments.get(0).get("id")), AppRun.top().getIntent().getStringExtra("ForumReportApplyActivity"));
    }

    /** J43: a comment on a post that was deleted meanwhile is refused with the server's message. */
    @Test
    public void commentOnADeletedPostIsRefused() {
        Map<String, Object> p = post(2, "1", "J43 这帖马上删除", "1", null);
        AppRun.logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPostDetailActivity.class);
        intent.putExtra("id", ApiServer.text(p.get("id")));
        AppRun.launch(intent);
        AppRun.until(() -> "J43 这帖马上删除".equals(AppRun.text("post_content")));
        // Removing the post after the screen loaded makes the comment request fail: nothing is
        // stored, and the typed text stays in the field.
        synchronized (server) {
            server.table("forumPosts").remove(p);
        }
        AppRun.type("follow_content", "J43 还在吗");
        AppRun.tap("follow_submit");
        AppRun.until(() -> "帖子不存在".equals(AppRun.dialogText()));
        assertTrue(server.where("forumComments", "postId", p.get("id")).isEmpty());
        assertEquals("J43 还在吗", AppRun.text("follow_content"));
    }

    /** J44: Me -> my comments with their posts; open a comment's post; delete a comment. */
    @Test
    public void myCommentsOpenPostAndDelete() {
        // Two comments by account 1 on a post by account 2; each row of the list shows the post
        // author followed by a colon and the post's content.
        Map<String, Object> p = post(2, "5", "J44 楼下快递柜坏了", "1", null);
        comment(p, 1, "J44 已经报修了");
        Map<String, Object> c = comment(p, 1, "J44 要删除的评论");
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_talks");
        assertTrue(AppRun.top() instanceof ForumCommentListActivity);
        AppRun.until(() -> row("J44 已经报修了") != null);
        View first = row("J44 已经报修了");
        assertEquals("李华:", ((TextView) first.findViewById(AppRun.id("post_name2"))).getText().toString());
        assertEquals("J44 楼下快递柜坏了", ((TextView) first.findViewById(AppRun.id("post_content2"))).getText().toString());

        click(first);
        assertTrue(AppRun.top() instanceof ForumPostDetailActivity);
        AppRun.until(() -> "J44 楼下快递柜坏了".equals(AppRun.text("post_content")));
        AppRun.back();
        assertTrue(AppRun.top() instanceof ForumCommentListActivity);

        // Deleting one comment removes it from the server and the list and leaves the other.
        click(row("J44 要删除的评论").findViewById(AppRun.id("post_more")));
        assertEquals("删除此评论", AppRun.text("m_item1_list"));
        AppRun.tap("m_item1_list");
        AppRun.until(() -> "删除成功".equals(AppRun.dialogText()) && row("J44 要删除的评论") == null);
        assertNull(server.byId("forumComments", c.get("id")));
        assertNotNull(row("J44 已经报修了"));
    }

    /** J45: Main's write button -> text, a picked image and a theme -> published with its image. */
    @Test
    public void writeAndPublishAPostWithAnImage() throws IOException {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_three");
        AppRun.tap("m_write");
        Activity apply = AppRun.top();
        assertTrue(apply instanceof ForumPostApplyActivity);
        AppRun.type("m_content", "J45 东门新开了一家面包店");
        // The second tag row is theme 2, as the assertion on themeId confirms.
        click(item("rv_tag", 1)); // 我有时间 = theme 2

        // the add-image cell: the first tap asks for storage (allowed), the second opens the picker
        click(item("m_rv_image", 0));
        item("m_rv_image", 0).performClick();
        AppRun.idle(100);
        // The picker is started for result with request code 188; answering it with RESULT_OK and
        // a file Uri adds the picked image, taking the image list from 1 cell to 2.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // A small file in the app's cache dir serves as the picked image.
        File image = new File(apply.getCacheDir(), "j45.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppRun.idle(100);
        assertEquals(2, ((RecyclerView) AppRun.find("m_rv_image")).getAdapter().getItemCount());

        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.tap("m_dialog_radio_button1"); // 直接发布
        AppRun.tap("m_dialog_radio_single_button1");
        AppRun.until(() -> "保存成功".equals(AppRun.dialogText()));
        Map<String, Object> p = server.where("forumPosts", "content", "J45 东门新开了一家面包店").get(0);
        assertEquals("1", p.get("prepare"));
        assertEquals("2", p.get("themeId"));
        assertTrue(ApiServer.same(p.get("accountId"), 1));
        // The post row can exist before its images are stored, so the test waits for a non-empty
        // images list and the return to MainActivity.
        AppRun.until(() -> !((List<?>) p.get("images")).isEmpty() && AppRun.top() instanceof MainActivity);
        assertEquals(1, ((List<?>) p.get("images")).size());
    }

    /** J45: a post needs text or an image, and a theme; nothing is stored until it has both. */
    @Test
    public void aPostNeedsContentAndATheme() {
        int before = server.table("forumPosts").size();
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_three");
        AppRun.tap("m_write");
        // Both refusals are asserted right after the tap, and the table size stays as it was, so a
        // refused post stores nothing.
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "J45 没选话题");
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertEquals("请选择话题", AppRun.dialogText());
        assertEquals(before, server.table("forumPosts").size());
    }

    /** J46: Me -> drafts: edit a draft and keep it as a draft, then publish it from the list. */
    @Test
    public void editADraftThenPublishIt() {
        // d is the map the server returned, so the checks on d read the stored values after the
        // edit: the same row is changed, as the single match at the end also shows.
        Map<String, Object> d = post(1, "4", "J46 草稿原文", "2", null);
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_ll_draft");
        assertTrue(AppRun.top() instanceof ForumPostDraftListActivity);
        AppRun.until(() -> row("J46 草稿原文") != null);

        click(row("J46 草稿原文"));
        assertTrue(AppRun.top() instanceof ForumPostApplyActivity);
        assertEquals("J46 草稿原文", AppRun.text("m_content"));
        AppRun.type("m_content", "J46 草稿改过");
        AppRun.tapAfterPause("header_layout_rightview_container");
        AppRun.tap("m_dialog_radio_button2"); // 保存草稿
        AppRun.tap("m_dialog_radio_single_button1");
        // Saving as a draft returns to the draft list, where the row shows the new text and the
        // old text is gone.
        AppRun.until(() -> AppRun.top() instanceof ForumPostDraftListActivity && row("J46 草稿改过") != null);
        assertEquals("J46 草稿改过", d.get("content"));
        assertEquals("2", d.get("prepare"));
        assertEquals("4", d.get("themeId"));
        assertNull(row("J46 草稿原文"));

        // The row's own submit button publishes the draft, which then leaves the draft list with
        // prepare "1".
        click(row("J46 草稿改过").findViewById(AppRun.id("post_submit")));
        AppRun.until(() -> "保存成功".equals(AppRun.dialogText()) && row("J46 草稿改过") == null);
        assertEquals("1", d.get("prepare"));
        assertEquals(1, server.where("forumPosts", "content", "J46 草稿改过").size());
    }

    /** J47: theme list -> report a post with a tag and text; text and tag are required. */
    @Test
    public void reportAPostWithATagAndText() {
        Map<String, Object> p = post(2, "3", "J47 出售二手婴儿车", "1", null);
        post(2, "2", "J47 别的话题", "1", null);
        int before = server.table("forumReports").size();
        AppRun.logIn("13800000001", "123456");
        // TYPE_ONE lists theme 3, so the post of theme 2 must not show.
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ForumPostListActivity.class)
                .putExtra(ForumPostListActivity.TAG_TYPE, ForumPostListActivity.TYPE_ONE)); // theme 3
        AppRun.until(() -> row("J47 出售二手婴儿车") != null);
        assertNull(row("J47 别的话题"));
        click(row("J47 出售二手婴儿车").findViewById(AppRun.id("post_more")));
        assertEquals("举报此贴", AppRun.text("m_item1_list"));
        AppRun.tap("m_item1_list");
        assertTrue(AppRun.top() instanceof ForumReportApplyActivity);
        assertEquals("举报李华的帖子:", AppRun.text("post_name2"));

        // Text is checked before the tag, so the empty form is refused for its text and the form
        // with text for its missing tag.
        AppRun.tapAfterPause("m_submit");
        assertEquals("内容不能为空", AppRun.dialogText());
        AppRun.type("m_content", "J47 重复发广告");
        AppRun.tapAfterPause("m_submit");
        assertEquals("请选择类型", AppRun.dialogText());
        click(item("rv_tag", 0)); // 垃圾营销
        AppRun.tapAfterPause("m_submit");
        AppRun.until(() -> "提交成功".equals(AppRun.dialogText()));
        assertEquals(before + 1, server.table("forumReports").size());
        // The new report is last in the table; object and type both read "1" here, for a post
        // reported with the first tag.
        Map<String, Object> r = server.table("forumReports").get(before);
        assertTrue(ApiServer.same(r.get("targetId"), p.get("id")));
        assertEquals(Arrays.asList("1", "1", "J47 重复发广告"), Arrays.asList(r.get("object"), r.get("type"), r.get("reason")));
        // After a successful report the screen returns to the post list.
        AppRun.until(() -> AppRun.top() instanceof ForumPostListActivity);
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> post(long account, String theme, String content, String prepare, String image) {
        // Builds a post for project 1 with an empty title, 0 views and a fixed time; images is
        // always a list, empty when image is null.
        List<Object> images = new ArrayList<>();
        if (image != null) {
            images.add(image);
        }
        synchronized (server) {
            // Returns the stored map, which carries the id the server assigned, used by tests to
            // look rows up or remove them.
            return server.insert("forumPosts", ApiServer.map("projectId", 1L, "accountId", account, "themeId", theme,
                    "title", "", "content", content, "images", images, "prepare", prepare, "views", 0L,
                    "time", "2024-06-01 10:00:00"));
        }
    }

    private Map<String, Object> comment(Map<String, Object> post, long account, String text) {
        synchronized (server) {
            // Same as post(): the returned map carries the id, and the time is fixed so the order
            // does not depend on the clock.
            return server.insert("forumComments", ApiServer.map("postId", post.get("id"), "accountId", account,
                    "comment", text, "time", "2024-06-01 11:00:00"));
        }
    }

    /** Clicks a view (e.g. a list row or a button in it), lets the app react and follows. */
    private static void click(View view) {
        view.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /** The row at a position of the list with this id on the top screen. */
    private static View item(String listId, int position) {
        RecyclerView list = (RecyclerView) AppRun.find(listId);
        list.scrollToPosition(position);
        AppRun.idle(50);
        // The position must be bound after the scroll, since the holder is used without a null
        // check.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row, in any list of the top screen, that has a text view with this text; or null. */
    private static View row(String text) {
        List<RecyclerView> lists = new ArrayList<>();
        // Collects every RecyclerView under the top window, skipping hidden ones and those without
        // an adapter.
        collect(AppRun.top().getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            if (!list.isShown() || list.getAdapter() == null) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to each position binds its holder; the list stays scrolled wherever
                // the search stopped, and the first row with an exactly equal TextView is
                // returned.
                list.scrollToPosition(i);
                AppRun.idle(20);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && hasText(holder.itemView, text)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<RecyclerView> out) {
        // A RecyclerView is added before its children are walked, so nested lists are collected
        // too, the outer one first.
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean hasText(View view, String text) {
        // Only an exact match of the whole text counts, searched depth first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
