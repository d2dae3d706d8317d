/*
 * Pairs two Strings, built either through the static factory or through the setters on a default
 * instance.
 */
package app.rmap.com.property.mvp.model.bean;

/**
 * One built-in help topic: its title and its HTML body.
 */
public class UsingHekoListBean {

    private String title;
    private String body;

    /**
     * Fills the new instance through the setters, so a null title or body is stored as null
     * without complaint.
     */
    public static UsingHekoListBean newInstance(String title, String body) {
        UsingHekoListBean bean = new UsingHekoListBean();
        bean.setTitle(title);
        bean.setBody(body);
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
