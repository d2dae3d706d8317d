/*
 * Holds twelve String fields for one record behind plain accessors, with no checks or conversion.
 * It differs from ProxyTwoFragmentModelBean only in carrying area where that class carries
 * location, and the two have no common supertype.
 */
package app.rmap.com.property.mvp.model.bean;

public class ProxyOneFragmentModelBean {

    private String id;
    /**
     * isProxy is a String, so a test on it needs equals and a null check.
     */
    private String isProxy;
    private String title;
    private String type;
    private String typeProxy;
    /**
     * area is text, so a numeric comparison needs parsing by the caller.
     */
    private String area;
    /**
     * rent_money and sell_money are independent strings, and nothing here picks which one applies,
     * for example by rentType or typeProxy.
     */
    private String rent_money;
    private String sell_money;
    private String image;
    /**
     * isHaveImg is a separate String and is not derived from image, so the two can disagree;
     * callers should check both.
     */
    private String isHaveImg;
    private String rentType;
    private String recordDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsProxy() {
        return isProxy;
    }

    public void setIsProxy(String isProxy) {
        this.isProxy = isProxy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeProxy() {
        return typeProxy;
    }

    public void setTypeProxy(String typeProxy) {
        this.typeProxy = typeProxy;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsHaveImg() {
        return isHaveImg;
    }

    public void setIsHaveImg(String isHaveImg) {
        this.isHaveImg = isHaveImg;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
