package app.rmap.com.property.mvp.forum.data;

import java.util.List;

/**
 * Holds one post's author name and icon, content, date, view and comment counts, has-image flag
 * and images. It has the same fields as ForumPostListModelBean minus the key, theme id and title,
 * and unlike that class it is not Serializable. Accessors only store and return references.
 */
public class ForumPostModelBean {

    private String nickName;
    private String icon;
    private String content;
    private String recordDate;
    /**
     * The counts are strings and must be parsed before any numeric use.
     */
    private String view;
    private String comments;
    /**
     * This flag is stored apart from images, and nothing here makes the two agree.
     */
    private String isHaveImage;
    private List<String> images;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIsHaveImage() {
        return isHaveImage;
    }

    public void setIsHaveImage(String isHaveImage) {
        this.isHaveImage = isHaveImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
