/*
 * Holds one record of plain text fields plus a list of MoneysEntity pairs, all read and written
 * through getters and setters that do no checks or conversion. The outer class and the nested
 * entry both implement Serializable, so a whole instance can go through Java serialization, as
 * long as the list object assigned to moneys is itself serializable.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainThreeHotShopFragmentModelBean implements Serializable {

    private String id;
    private String name;
    private String image;
    private String content;
    private String company;
    private String phone;
    /**
     * Null until setMoneys is called. The setter keeps the caller's list reference rather than a
     * copy, so later changes to that list show through this object.
     */
    private List<MoneysEntity> moneys;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<MoneysEntity> getMoneys() {
        return moneys;
    }

    public void setMoneys(List<MoneysEntity> moneys) {
        this.moneys = moneys;
    }

    /**
     * Static nested, so entries can be built without an outer instance. It must stay Serializable
     * for an outer object holding entries to serialize.
     */
    public static class MoneysEntity implements Serializable {

        private String money;
        private String suttle;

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
    }
}
