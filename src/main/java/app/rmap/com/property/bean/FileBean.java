/*
 * Holds an id and a url as a plain mutable pair, with getters and setters and no checks.
 */
package app.rmap.com.property.bean;

public class FileBean {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
