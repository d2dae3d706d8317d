/*
 * Pairs an int primaryKey with a classify label. The key is a primitive, so it reads 0 until set.
 */
package app.rmap.com.property.mvp.model.bean;

public class HouseholdTypeModelBean {

    private int primaryKey;
    private String classify;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
