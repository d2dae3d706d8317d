/*
 * Carries one summary row of a list: id, orderNumber, recordDate, house_address and status, all
 * strings with plain accessors and no validation.
 */
package app.rmap.com.property.mvp.model.bean;

public class HouseHoldMineListModelBean {

    private String id;
    private String orderNumber;
    /**
     * recordDate and status are raw strings, returned exactly as stored, with no parsing.
     */
    private String recordDate;
    /**
     * Written with an underscore among camelCase fields, and the accessors copy it as
     * getHouse_address and setHouse_address.
     */
    private String house_address;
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

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
