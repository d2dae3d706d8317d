/*
 * Holds one display record whose fields are all Strings, from id and title to prices, image and
 * recordDate, read and written through plain getters and setters with no checks or conversion.
 * Each field is null until its setter is called. Nothing here keeps related fields, such as image
 * and isHaveImg, consistent with each other.
 */
package app.rmap.com.property.mvp.model.bean;

public class ProxyThreeFragmentModelBean {

    private String id;
    /**
     * A String rather than a boolean, so callers compare its text; null when unset.
     */
    private String isProxy;
    private String title;
    private String type;
    private String typeProxy;
    private String carportNumber;
    private String location;
    private String area;
    private String household;
    /**
     * The underscored name is kept as it stands, matched by getRent_money and setRent_money. Like
     * sell_money it is text, and nothing here parses it into a number.
     */
    private String rent_money;
    private String sell_money;
    /**
     * A single String, unlike the image lists in the other beans. isHaveImg is set separately and
     * is not derived from it.
     */
    private String image;
    private String isHaveImg;
    private String rentType;
    /**
     * Stored as text; nothing here checks that it holds a number.
     */
    private String yearForRent;
    private String orientation;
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

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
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

    public String getCarportNumber() {
        return carportNumber;
    }

    public void setCarportNumber(String carportNumber) {
        this.carportNumber = carportNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHousehold() {
        return household;
    }

    public void setHousehold(String household) {
        this.household = household;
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

    public String getYearForRent() {
        return yearForRent;
    }

    public void setYearForRent(String yearForRent) {
        this.yearForRent = yearForRent;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
