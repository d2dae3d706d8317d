/*
 * Stores three String fields, sn, status and recordDate, through plain accessors with no
 * validation; each is null until set.
 */
package app.rmap.com.property.mvp.model.bean;

public class OpenHistoryModelBean {

    private String sn;
    private String status;
    /**
     * recordDate is unparsed text, so any time ordering is up to callers.
     */
    private String recordDate;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
