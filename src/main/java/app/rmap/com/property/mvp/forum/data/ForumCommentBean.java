/*
 * Holds one comment with its id, a follow id, the commenter's icon and nick name, the comment text
 * and a record date. It also embeds the post being commented on, with that post's author name,
 * content and image list. Accessors only store and return references, so the image list set on the
 * nested post is the same list read back later. Unset fields, including the nested post, read as
 * null.
 */
package app.rmap.com.property.mvp.forum.data;

import java.util.List;

public class ForumCommentBean {

    private String id;
    /**
     * followId is kept apart from id. Nothing here checks that it refers to an existing comment or
     * that it differs from id.
     */
    private String followId;
    private String icon;
    private String nickName;
    private String comment;
    private String recordDate;
    /**
     * May be null when unset, so callers should check it before reading the post's name, content
     * or images.
     */
    private ForumPostInfoBean forumPostInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public ForumPostInfoBean getForumPostInfo() {
        return forumPostInfo;
    }

    public void setForumPostInfo(ForumPostInfoBean forumPostInfo) {
        this.forumPostInfo = forumPostInfo;
    }

    public static class ForumPostInfoBean {

        private String nickName;
        private String content;
        /**
         * The images list may be null or empty. Its strings are returned exactly as stored.
         */
        private List<String> images;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
