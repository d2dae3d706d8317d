/*
 * Wraps a single detail string, null until setDetail is called.
 */
package app.rmap.com.property.bean;

public class MobBean {

    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
