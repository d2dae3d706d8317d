/*
 * Holds one list row as six Strings: id, order number, record date, record time, space name and
 * status, with a plain getter and setter each.
 */
package app.rmap.com.property.mvp.model.bean;

public class SmartSpaceMineListModelBean {

    private String id;
    private String orderNumber;
    /**
     * Date and time sit in separate fields, so showing a full moment means joining recordDate and
     * recordTime.
     */
    private String recordDate;
    private String recordTime;
    private String spaceName;
    /**
     * Returned exactly as set; no mapping to a fixed set of values happens here.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
