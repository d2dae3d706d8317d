/*
 * Holds nine String fields for one record behind plain accessors with no checks. Implementing
 * Serializable lets a whole instance be written and restored with Java serialization, since every
 * field is a String.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Changing
 * its fields or methods changes that value, and instances serialized before the change then fail
 * to deserialize.
 */
public class QRCodeListModelBean implements Serializable {

    private String orderNumber;
    private String recordTime;
    private String address;
    private String recordName;
    private String sex;
    /**
     * startTime and endTime are independent text, and nothing here checks that start precedes end
     * or that either one parses.
     */
    private String startTime;
    private String endTime;
    private String content;
    /**
     * authCode is held as a String, so any leading zeros are kept as given.
     */
    private String authCode;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
