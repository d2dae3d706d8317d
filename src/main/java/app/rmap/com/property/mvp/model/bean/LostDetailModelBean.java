/*
 * Holds the detail of one entry: title, recordDate, foundName, contactPhone, content, status, an
 * image flag and a list of image strings. Every value is a String or a List of String with a plain
 * accessor and no checks. setImages keeps the caller's list and getImages returns that same
 * reference.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class LostDetailModelBean {

    private String title;
    private String recordDate;
    private String foundName;
    /**
     * Stored as free text; no format or length check happens here.
     */
    private String contactPhone;
    private String content;
    /**
     * Status is raw text, returned exactly as stored; callers compare the string themselves.
     */
    private String status;
    /**
     * The flag is a string, not a boolean, and nothing ties it to images, so the flag and an empty
     * or null list can disagree.
     */
    private String isHaveImg;
    private List<String> images;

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

    public String getFoundName() {
        return foundName;
    }

    public void setFoundName(String foundName) {
        this.foundName = foundName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
