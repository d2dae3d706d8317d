/*
 * Sends the forum's network requests. Each method gets the shared HttpClient's Retrofit instance,
 * creates the matching ApiStore service interface, passes its string arguments through unchanged
 * and enqueues the call. No method blocks or returns data: the response or failure arrives later
 * in the Callback the caller supplies, so results must be handled there. A new service proxy is
 * created on every request, and nothing is cached between calls.
 */
package app.rmap.com.property.mvp.forum.data;

import app.rmap.com.property.mvp.forum.ForumPostListPresenter;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class ForumModel {

    ForumPostListPresenter iPresenter;


    /**
     * Page and page size are sent as strings exactly as given; nothing here parses or range-checks
     * them.
     */
    public void loadData(Callback callback, String token, String page, String pageSize) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getMe.class).getInfo(token, page, pageSize).enqueue(callback);
    }

    public void loadMyCommentData(Callback callback, String token, String page) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.myForumComment.class).getInfo(token, page).enqueue(callback);
    }

    /**
     * The post id selects whose comments are listed, and page selects which slice of them.
     */
    public void forumListComment(Callback callback, String token, String post_id, String page) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.forumListComment.class).getInfo(token, post_id, page).enqueue(callback);
    }

    public void myForumPost(Callback callback, String token, String post_id, String page, String type) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.myForumPost.class).getInfo(token, post_id, page, type).enqueue(callback);
    }

    /**
     * Uses the same addPost service as addPost below, with tag_id in the slot where that method
     * passes category_id, so both reach the same endpoint.
     */
    public void addForumPost(Callback callback, String token, String content, String images, String title, String tag_id, String group_id) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.addPost.class).getInfo(token, content, images, title, tag_id, group_id).enqueue(callback);
    }

    public void addForumComment(Callback callback, String token, String comment) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.addComment.class).getInfo(token, comment).enqueue(callback);
    }

    /**
     * Only the post id is sent; unlike the list and write calls, no token goes with this request,
     * and the same holds for the two deletes below.
     */
    public void getForumPost(Callback callback, String post_id) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getForumPost.class).getInfo(post_id).enqueue(callback);
    }

    public void deleteComment(Callback callback, String comment_id) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.delComment.class).getInfo(comment_id).enqueue(callback);
    }
    public void delPost(Callback callback, String post_id) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.delPost.class).getInfo(post_id).enqueue(callback);
    }

    /**
     * Argument order differs from the other methods here: type comes before token, matching the
     * service's parameter order.
     */
    public void postReport(Callback callback, String type, String token, String mobile, String comment) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.postReport.class).getInfo(type, token, mobile, comment).enqueue(callback);
    }

    public void addPost(Callback callback, String token, String content, String images, String title, String category_id, String group_id) {
        HttpClient.getInstance().getRetrofit()
                .create(ApiStore.addPost.class).getInfo(token, content, images,  title, category_id, group_id).enqueue(callback);
    }
}
