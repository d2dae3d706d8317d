package app.rmap.com.property.mvp.forum.data;

/**
 * Holds one comment's id, the commenter's nick name and icon, the comment text and a record date,
 * all as strings. Each accessor stores or returns its value unchanged, and unset fields read as
 * null.
 */
public class MeCommentModelBean {

    private String id;
    private String nickName;
    private String icon;
    private String comment;
    /**
     * The date is an unparsed string, so any sorting by it is textual unless the caller parses it.
     */
    private String recordDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
