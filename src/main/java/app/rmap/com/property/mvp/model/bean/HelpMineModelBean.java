/*
 * Holds the full detail of one record: text fields, two dates, an address, the applying user's
 * name and icon, three media flags with their lists, and a service block. Every value is a String
 * or a List of String with a plain accessor and no checks, so each reads null until set. The list
 * accessors store and return the caller's reference, so no copy is made on either side.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class HelpMineModelBean {

    private String title;
    private String orderNumber;
    /**
     * recordDate and disposeDate are separate raw strings; nothing here orders or compares them,
     * so disposeDate may be null while recordDate is set.
     */
    private String recordDate;
    private String disposeDate;
    private String status;
    private String address;
    private String content;
    private String applyUserName;
    private String applyUserIcon;
    private String projectName;
    /**
     * Spelled isHaveImage here, unlike isHaveImg in the other detail types, so code shared between
     * them cannot call the same getter name.
     */
    private String isHaveImage;
    /**
     * The field and its accessors keep the spelling Vedio, as in getIsHaveVedio and getVedios.
     */
    private String isHaveVedio;
    /**
     * These flags are strings, not booleans, and nothing ties a flag to its list, so a flag and an
     * empty or null list can disagree.
     */
    private String isHaveVoice;
    /**
     * Stored by reference; edits to the list after setImages show through getImages.
     */
    private List<String> images;
    private List<String> vedios;
    private List<String> voices;
    /**
     * The three service fields are set independently, so any one may be null while the others hold
     * values.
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

    public String getDisposeDate() {
        return disposeDate;
    }

    public void setDisposeDate(String disposeDate) {
        this.disposeDate = disposeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserIcon() {
        return applyUserIcon;
    }

    public void setApplyUserIcon(String applyUserIcon) {
        this.applyUserIcon = applyUserIcon;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIsHaveImage() {
        return isHaveImage;
    }

    public void setIsHaveImage(String isHaveImage) {
        this.isHaveImage = isHaveImage;
    }

    public String getIsHaveVedio() {
        return isHaveVedio;
    }

    public void setIsHaveVedio(String isHaveVedio) {
        this.isHaveVedio = isHaveVedio;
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

    public List<String> getVedios() {
        return vedios;
    }

    public void setVedios(List<String> vedios) {
        this.vedios = vedios;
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
