/*
 * Holds the detail of one record as twenty string fields: identity and status, a classify label
 * and content, a start and end time, a handling user's name, phone and icon, four date and time
 * pairs, and a star rating with its text. Every accessor is a plain get or set with no checks, so
 * each value reads null until set. Nothing here joins a date to its time, orders the stages or
 * parses any value.
 */
package app.rmap.com.property.mvp.model.bean;

public class HouseHoldMineModelBean {

    private String orderNumber;
    private String recordDate;
    private String status;
    private String classify;
    private String content;
    /**
     * startTime and endTime have no date fields of their own, unlike the four stages below, which
     * each split into a date and a time.
     */
    private String startTime;
    private String endTime;
    /**
     * Each stage keeps its date and time in two strings, and no method here combines them, so any
     * display that joins them must read both.
     */
    private String manageDate;
    private String manageTime;
    /**
     * The name, phone and icon are set one by one and may be partly null.
     */
    private String disposeUserName;
    private String disposeUserPhone;
    private String disposeUserIcon;
    /**
     * The call, work and over pairs follow the same split as manageDate and manageTime; none is
     * derived from another.
     */
    private String callDate;
    private String callTime;
    private String workDate;
    private String workTime;
    private String overDate;
    private String overTime;
    /**
     * The rating is a String, not a number, so arithmetic or comparison needs parsing first, and
     * null means it was never set.
     */
    private String starNumber;
    private String starContent;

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

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getManageDate() {
        return manageDate;
    }

    public void setManageDate(String manageDate) {
        this.manageDate = manageDate;
    }

    public String getManageTime() {
        return manageTime;
    }

    public void setManageTime(String manageTime) {
        this.manageTime = manageTime;
    }

    public String getDisposeUserName() {
        return disposeUserName;
    }

    public void setDisposeUserName(String disposeUserName) {
        this.disposeUserName = disposeUserName;
    }

    public String getDisposeUserPhone() {
        return disposeUserPhone;
    }

    public void setDisposeUserPhone(String disposeUserPhone) {
        this.disposeUserPhone = disposeUserPhone;
    }

    public String getDisposeUserIcon() {
        return disposeUserIcon;
    }

    public void setDisposeUserIcon(String disposeUserIcon) {
        this.disposeUserIcon = disposeUserIcon;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(String starNumber) {
        this.starNumber = starNumber;
    }

    public String getStarContent() {
        return starContent;
    }

    public void setStarContent(String starContent) {
        this.starContent = starContent;
    }
}
