/*
 * Carries only a primary key string, which stays null until it is set.
 */
package app.rmap.com.property.mvp.forum.data;

public class MeApplyModelBean {

    private String primaryKey;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
