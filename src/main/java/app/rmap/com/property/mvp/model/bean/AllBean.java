/*
 * Pairs a string key and value with an int parentId. Because parentId is a primitive it reads 0
 * until set, so 0 cannot tell an unset parent from one numbered 0.
 */
package app.rmap.com.property.mvp.model.bean;

public class AllBean {

    private String key;
    private String value;
    private int parentId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
