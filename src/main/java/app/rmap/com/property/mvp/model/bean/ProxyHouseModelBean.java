/*
 * Holds an int code, a String message and a String id behind plain accessors. An unset code reads
 * 0, so it cannot be told from an explicit 0.
 */
package app.rmap.com.property.mvp.model.bean;

public class ProxyHouseModelBean {

    private int code;
    private String message;
    private String id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
