/*
 * Serializable holder for a single limitNumber, kept as a String, so arithmetic on it needs
 * parsing first.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;

public class LimitBean  implements Serializable {

    private String limitNumber;

    public String getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(String limitNumber) {
        this.limitNumber = limitNumber;
    }
}
