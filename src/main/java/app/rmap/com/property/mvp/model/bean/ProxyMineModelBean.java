/*
 * A flat holder of twenty-five String fields plus a list of image strings, read and written only
 * through getters and setters that store values unchanged. Most of its fields repeat
 * ProxyApplyMineModelBean.InfoBean, and it adds id, isApply, project_name and applyUserAddress.
 * The two classes share no supertype, so moving data between them means copying field by field.
 * Nothing is validated, and every field stays null until set.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class ProxyMineModelBean {

    /**
     * id is a separate field from orderNumber, and nothing here checks either for presence or
     * uniqueness.
     */
    private String id;
    private String orderNumber;
    private String title;
    private String recordDate;
    private String proxyType;
    private String type;
    private String location;
    private String carport_number;
    /**
     * household, orientation, area and address are free text with no format or range checks here.
     */
    private String household;
    private String orientation;
    private String area;
    private String address;
    /**
     * rentType is independent of rent_money and sell_money; nothing here requires a money field to
     * match it.
     */
    private String rentType;
    private String rent_money;
    private String sell_money;
    private String yearForRent;
    /**
     * isApply is a String, not a boolean, so a test on it needs equals and must treat null as its
     * own case.
     */
    private String isApply;
    private String projectUserName;
    private String projectUserPhone;
    /**
     * project_name uses an underscore while projectUserName and projectUserPhone use camel case,
     * and each field's accessor names follow its spelling.
     */
    private String project_name;
    private String applyUserAddress;
    /**
     * contacts_id and phone_number are kept as text, so leading zeros and symbols survive, and no
     * format check is applied.
     */
    private String contacts_id;
    private String phone_number;
    private String describe;
    /**
     * Kept as text and not derived from images, so it can disagree with whether images is null or
     * empty.
     */
    private String isHaveImg;
    /**
     * Null until setImages runs. The setter keeps the caller's list reference rather than a copy,
     * so later edits to that list appear here.
     */
    private List<String> images;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCarport_number() {
        return carport_number;
    }

    public void setCarport_number(String carport_number) {
        this.carport_number = carport_number;
    }

    public String getHousehold() {
        return household;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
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

    public String getYearForRent() {
        return yearForRent;
    }

    public void setYearForRent(String yearForRent) {
        this.yearForRent = yearForRent;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getProjectUserName() {
        return projectUserName;
    }

    public void setProjectUserName(String projectUserName) {
        this.projectUserName = projectUserName;
    }

    public String getProjectUserPhone() {
        return projectUserPhone;
    }

    public void setProjectUserPhone(String projectUserPhone) {
        this.projectUserPhone = projectUserPhone;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getApplyUserAddress() {
        return applyUserAddress;
    }

    public void setApplyUserAddress(String applyUserAddress) {
        this.applyUserAddress = applyUserAddress;
    }

    public String getContacts_id() {
        return contacts_id;
    }

    public void setContacts_id(String contacts_id) {
        this.contacts_id = contacts_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIsHaveImg() {
        return isHaveImg;
    }

    public void setIsHaveImg(String isHaveImg) {
        this.isHaveImg = isHaveImg;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
