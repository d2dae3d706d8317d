/*
 * Holds six String fields behind plain accessors, with no checks or conversion. Its fields match
 * PhsModelBean.List5Entity, but the two types share no supertype and are not interchangeable.
 */
package app.rmap.com.property.mvp.model.bean;

public class NewsListModelBean {

    private String title;
    private String recordDate;
    /**
     * browseNumber is kept as text, so counting or sorting by it needs parsing by the caller,
     * allowing for null or non-numeric values.
     */
    private String browseNumber;
    private String classifyName;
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

    public String getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(String browseNumber) {
        this.browseNumber = browseNumber;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
