/*
 * Holds the fields of an app update notice: a version code and a version name, an update type, a
 * title and a content text. It is a plain bean with getters and setters and no checks.
 */
package app.rmap.com.property.bean;

public class UpdateBean {

    /**
     * The version code is a String, so it must be parsed before numeric comparison; as text, "10"
     * sorts before "9".
     */
    private String versionCode;
    private String versionName;
    /**
     * The field and its accessors are spelled updateTypoe; renaming them changes the bean property
     * name.
     */
    private String updateTypoe;
    private String title;
    private String content;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTypoe() {
        return updateTypoe;
    }

    public void setUpdateTypoe(String updateTypoe) {
        this.updateTypoe = updateTypoe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
