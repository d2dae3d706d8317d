/*
 * Holds one list entry: an int primaryKey, title, recordDate, status, an image flag and a list of
 * image strings, with plain accessors and no checks.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class LostModelBean {

    /**
     * A primitive, so it reads 0 until set, the same as a real key of 0.
     */
    private int primaryKey;
    private String title;
    private String recordDate;
    private String status;
    /**
     * The flag is a string, not a boolean, and nothing ties it to images, so the two can disagree.
     */
    private String isHaveImg;
    /**
     * Stored by reference; edits made after setImages show through getImages.
     */
    private List<String> images;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsHaveImg() {
        return isHaveImg;
    }

    public void setIsHaveImg(String isHaveImg) {
        this.isHaveImg = isHaveImg;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
