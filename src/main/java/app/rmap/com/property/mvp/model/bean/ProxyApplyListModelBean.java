/*
 * Holds five String fields behind plain accessors with no validation or conversion; each stays
 * null until its setter is called.
 */
package app.rmap.com.property.mvp.model.bean;

public class ProxyApplyListModelBean {

    private String id;
    private String title;
    /**
     * orderNumber is a separate field from id. Nothing here ties the two together or checks either
     * for uniqueness.
     */
    private String orderNumber;
    private String recordDate;
    private String status;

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
}
