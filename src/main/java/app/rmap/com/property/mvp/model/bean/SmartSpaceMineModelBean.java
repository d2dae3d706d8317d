/*
 * Holds a reply code and message alongside one record's details in the same flat object: order
 * number, record date and time, space name, status, start date, start and end times, people
 * number, user name and user phone. Only code is an int; it reads zero until setCode runs, while
 * every String reads null until set.
 */
package app.rmap.com.property.mvp.model.bean;

public class SmartSpaceMineModelBean {

    private int code;
    private String message;
    private String orderNumber;
    private String recordDate;
    private String recordTime;
    /**
     * Spelled with an underscore unlike its neighbours, and the getter and setter keep that same
     * spelling.
     */
    private String space_name;
    private String status;
    /**
     * One start date is held, which startTime and endTime share; nothing here checks that endTime
     * follows startTime.
     */
    private String startDate;
    private String startTime;
    private String endTime;
    /**
     * Kept as text, so any comparison or arithmetic needs parsing, with null and non-numeric
     * values handled by the caller.
     */
    private String peopleNumber;
    private String userName;
    private String userPhone;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
