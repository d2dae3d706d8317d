/*
 * Holds one address record as four Strings (id, name, area text and phone), each read and written
 * through plain getters and setters with no checks.
 */
package app.rmap.com.property.data.shop;

import java.io.Serializable;

/**
 * All four fields are Strings, so Java serialization can write and restore every field of an
 * instance.
 */
public class AddressBean implements Serializable {

    private String id;
    private String trueName;
    private String area_info;
    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
