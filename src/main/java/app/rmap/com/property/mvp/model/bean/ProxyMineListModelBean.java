/*
 * Holds ten String fields for one record behind plain accessors with no checks or conversion; each
 * is null until set.
 */
package app.rmap.com.property.mvp.model.bean;

public class ProxyMineListModelBean {

    private String id;
    private String title;
    private String orderNumber;
    private String recordDate;
    /**
     * typeProxy, type and typeTwo are three independent text fields. Nothing here ties them
     * together or limits their values, so any combined meaning lives outside this class.
     */
    private String typeProxy;
    private String type;
    private String typeTwo;
    /**
     * status is plain text, so a test on it needs equals and a null check.
     */
    private String status;
    /**
     * Both money fields are strings and either may be null or non-numeric. Parsing them, and
     * choosing which one applies, is left to the caller.
     */
    private String rent_money;
    private String sell_money;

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

    public String getTypeProxy() {
        return typeProxy;
    }

    public void setTypeProxy(String typeProxy) {
        this.typeProxy = typeProxy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public void setTypeTwo(String typeTwo) {
        this.typeTwo = typeTwo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRent_money() {
        return rent_money;
    }

    public void setRent_money(String rent_money) {
        this.rent_money = rent_money;
    }

    public String getSell_money() {
        return sell_money;
    }

    public void setSell_money(String sell_money) {
        this.sell_money = sell_money;
    }
}
