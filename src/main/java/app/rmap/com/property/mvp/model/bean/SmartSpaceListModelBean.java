/*
 * Holds one space entry: id, name, money, start and end times, contact and contact phone, a
 * maximum people count, an image type, an image count and a list of image urls. It implements
 * Serializable, so an instance can be passed as a serializable Bundle or Intent extra, and default
 * serialization requires every field's actual value to be serializable as well.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmartSpaceListModelBean implements Serializable {

    private String id;
    private String name;
    private String money;
    private String startTime;
    private String endTime;
    private String contact;
    private String contactPhone;
    private String peopleMax;
    private String imageType;
    /**
     * Set separately from imageUrl, so a count of 3 here says nothing about the list size unless
     * the sender kept the two equal.
     */
    private String imageNumber;
    /**
     * Declared as List, so serialization succeeds only when the list actually held is itself
     * serializable, such as an ArrayList.
     */
    private List<String> imageUrl;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPeopleMax() {
        return peopleMax;
    }

    public void setPeopleMax(String peopleMax) {
        this.peopleMax = peopleMax;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(String imageNumber) {
        this.imageNumber = imageNumber;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
