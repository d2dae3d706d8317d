/*
 * Holds one order-list row: id, name, image, order number, record date, money, suttle, number,
 * total, status and content, eleven String fields with a getter and setter each. No field is
 * derived from another, so the total is whatever was set, not a product of the amounts held here.
 */
package app.rmap.com.property.mvp.model.bean;

public class ShopMineListModelBean {

    /**
     * All fields start null, since the class has only the default constructor.
     */
    private String id;
    private String name;
    private String image;
    private String orderNumber;
    private String recordDate;
    /**
     * Money, number and total are text; a caller doing arithmetic must parse them and handle null
     * or non-numeric values.
     */
    private String money;
    private String suttle;
    private String number;
    private String total;
    private String status;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSuttle() {
        return suttle;
    }

    public void setSuttle(String suttle) {
        this.suttle = suttle;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The status comes back exactly as set, with no mapping to a fixed set of values.
     */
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
}
