/*
 * Carries seven String fields through plain getters and setters, with no validation, parsing or
 * derived values; each field stays null until its setter runs.
 */
package app.rmap.com.property.mvp.model.bean;

public class MainTwoFragmentModelBean {

    private String id;
    private String type;
    private String title;
    private String house_address;
    /**
     * Both recordDate and createTime are held as unparsed text, so any ordering or formatting is
     * left to callers.
     */
    private String recordDate;
    private String createTime;
    /**
     * status is free text too, and nothing here limits it to a fixed set of values, so a test on
     * it needs equals and a null check.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
