/*
 * Holds one record of twelve string fields: identifiers, a title and order number, the recorder's
 * name, icon and phone, a date, a status, content, a house name, and start and end times. Each
 * accessor only stores or returns its string, with no parsing or validation, and any field left
 * unset reads as null. The class declares no equals or hashCode, so two instances with the same
 * values are still unequal.
 */
package app.rmap.com.property.mvp.decoration;

public class DecInfoBean {

    private String id;
    private String title;
    private String orderNumber;
    private String recordName;
    private String recordIcon;
    private String recordPhone;
    private String recordDate;
    /**
     * The status is a free string. No set of allowed values is defined here, so callers comparing
     * it must use equals against the values they expect.
     */
    private String status;
    private String content;
    private String houseName;
    /**
     * The start field is spelled starTime, and its accessors follow that spelling. Renaming the
     * field would also change the accessor names that callers use.
     */
    private String starTime;
    /**
     * Start and end times are unparsed strings, so nothing here guarantees a readable format or
     * that the end comes after the start.
     */
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordIcon() {
        return recordIcon;
    }

    public void setRecordIcon(String recordIcon) {
        this.recordIcon = recordIcon;
    }

    public String getRecordPhone() {
        return recordPhone;
    }

    public void setRecordPhone(String recordPhone) {
        this.recordPhone = recordPhone;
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

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
