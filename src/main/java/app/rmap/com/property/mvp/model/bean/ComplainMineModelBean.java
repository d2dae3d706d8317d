/*
 * Holds the full detail of one record: its text fields, three media flags with their matching
 * lists of strings, and a service block of name, icon and content. Every value is a String or a
 * List of String with a plain accessor and no checks, so each reads null until set. The list
 * setters keep the caller's list and the getters return that same reference, so no copy protects
 * either side.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class ComplainMineModelBean {

    private String title;
    private String orderNumber;
    private String recordDate;
    private String status;
    private String content;
    private String projectName;
    /**
     * The three isHave flags are strings, not booleans, and nothing here ties a flag to its list,
     * so a flag and an empty or null list can disagree.
     */
    private String isHaveImg;
    private String isHaveVideo;
    private String isHaveVoice;
    /**
     * Stored by reference; edits to the list after setImages show through getImages.
     */
    private List<String> images;
    /**
     * The name is singular here while images and voices are plural; the accessors follow it as
     * getVideo and setVideo.
     */
    private List<String> video;
    private List<String> voices;
    /**
     * The three service fields are set one by one, so any of them may be null while the others
     * hold values.
     */
    private String serviceName;
    private String serviceIcon;
    private String serviceContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIsHaveImg() {
        return isHaveImg;
    }

    public void setIsHaveImg(String isHaveImg) {
        this.isHaveImg = isHaveImg;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public String getIsHaveVoice() {
        return isHaveVoice;
    }

    public void setIsHaveVoice(String isHaveVoice) {
        this.isHaveVoice = isHaveVoice;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getVoices() {
        return voices;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }
}
