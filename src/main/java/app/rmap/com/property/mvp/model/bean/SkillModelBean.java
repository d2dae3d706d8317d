/*
 * Holds four Strings, a title, a record date, a preview image and a url, each with a plain getter
 * and setter that perform no checks.
 */
package app.rmap.com.property.mvp.model.bean;

public class SkillModelBean {

    private String title;
    private String recordDate;
    private String previewImage;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the value as given; nothing checks that it forms a valid address.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
