/*
 * Represents one entry with the same fields as AnnInfoListModelBean, including text, times, status
 * and type codes, company and publisher details, record stamps, ordering values and a view count.
 * Here images is a typed List<String>. Every member is a plain get/set pair that stores or returns
 * the value as given, with no checks. Time and date fields are left as unparsed Strings.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

/**
 * Not Serializable, so Java object serialization of an instance fails with
 * NotSerializableException.
 */
public class AnnInfoModelBean {
    private String adAnnoAcce;
    private String adAnnoEmp;
    private String adAnnoName;
    private int adAnnoStatus;
    private String adAnnoText;
    private String adAnnoTime;
    private String adAnnoTop;
    private int adAnnoType;
    private int companyId;
    private String companyName;
    /**
     * An untyped Object, so callers must check the runtime type before casting it.
     */
    private Object employee;
    /**
     * Kept apart from images, and nothing here keeps the ids and the image list the same length or
     * in step.
     */
    private String imageIds;
    /**
     * Null until setImages runs. setImages stores the caller's list itself, and getImages returns
     * it, so edits through either reference change the bean.
     */
    private List<String> images;
    /**
     * Text, not a boolean, so code must compare strings and handle null.
     */
    private String isHaveImage;
    private String lastmodiDate;
    private String lastmodiId;
    private String orderNumber;
    private String orderPriority;
    /**
     * An int that reads 0 until set, which looks the same as a real key of 0.
     */
    private int primaryKey;
    private String publisher;
    private String recordDate;
    private String recordId;
    private String serviceName;
    /**
     * Reads 0 if never set. Incrementing past Integer.MAX_VALUE wraps it to a negative value.
     */
    private int views;

    public String getAdAnnoName() {
        return adAnnoName;
    }

    public void setAdAnnoName(String adAnnoName) {
        this.adAnnoName = adAnnoName;
    }

    public String getAdAnnoTop() {
        return adAnnoTop;
    }

    public void setAdAnnoTop(String adAnnoTop) {
        this.adAnnoTop = adAnnoTop;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getIsHaveImage() {
        return isHaveImage;
    }

    public void setIsHaveImage(String isHaveImage) {
        this.isHaveImage = isHaveImage;
    }

    public int getAdAnnoType() {
        return adAnnoType;
    }

    public void setAdAnnoType(int adAnnoType) {
        this.adAnnoType = adAnnoType;
    }

    public String getAdAnnoText() {
        return adAnnoText;
    }

    public void setAdAnnoText(String adAnnoText) {
        this.adAnnoText = adAnnoText;
    }

    public String getAdAnnoEmp() {
        return adAnnoEmp;
    }

    public void setAdAnnoEmp(String adAnnoEmp) {
        this.adAnnoEmp = adAnnoEmp;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAdAnnoTime() {
        return adAnnoTime;
    }

    public void setAdAnnoTime(String adAnnoTime) {
        this.adAnnoTime = adAnnoTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getAdAnnoStatus() {
        return adAnnoStatus;
    }

    public void setAdAnnoStatus(int adAnnoStatus) {
        this.adAnnoStatus = adAnnoStatus;
    }

    public String getAdAnnoAcce() {
        return adAnnoAcce;
    }

    public void setAdAnnoAcce(String adAnnoAcce) {
        this.adAnnoAcce = adAnnoAcce;
    }

    public String getImageIds() {
        return imageIds;
    }

    public void setImageIds(String imageIds) {
        this.imageIds = imageIds;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public Object getEmployee() {
        return employee;
    }

    public void setEmployee(Object employee) {
        this.employee = employee;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getLastmodiId() {
        return lastmodiId;
    }

    public void setLastmodiId(String lastmodiId) {
        this.lastmodiId = lastmodiId;
    }

    public String getLastmodiDate() {
        return lastmodiDate;
    }

    public void setLastmodiDate(String lastmodiDate) {
        this.lastmodiDate = lastmodiDate;
    }

    public String getOrderPriority() {
        return orderPriority;
    }

    public void setOrderPriority(String orderPriority) {
        this.orderPriority = orderPriority;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
