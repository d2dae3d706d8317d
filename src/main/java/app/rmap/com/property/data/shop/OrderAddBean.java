/*
 * Wraps a single id string with a getter and a setter.
 */
package app.rmap.com.property.data.shop;

public class OrderAddBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
