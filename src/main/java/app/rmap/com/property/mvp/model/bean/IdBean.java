/*
 * Wraps a single string id with a plain getter and setter.
 */
package app.rmap.com.property.mvp.model.bean;

public class IdBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
