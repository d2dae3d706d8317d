/*
 * Holds one post entry under underscore field names: name, author, time, and an int read count.
 * The accessor names copy those underscores, as in getOa_post_name.
 */
package app.rmap.com.property.mvp.model.bean;

public class ForumECModelBean {

    private String oa_post_name;
    private String oa_post_emp;
    /**
     * The time is raw text; nothing here parses it or checks its format.
     */
    private String oa_post_time;
    /**
     * A primitive int, so it reads 0 when never set, the same as a real count of zero.
     */
    private int oa_read_count;

    public String getOa_post_name() {
        return oa_post_name;
    }

    public void setOa_post_name(String oa_post_name) {
        this.oa_post_name = oa_post_name;
    }

    public String getOa_post_emp() {
        return oa_post_emp;
    }

    public void setOa_post_emp(String oa_post_emp) {
        this.oa_post_emp = oa_post_emp;
    }

    public String getOa_post_time() {
        return oa_post_time;
    }

    public void setOa_post_time(String oa_post_time) {
        this.oa_post_time = oa_post_time;
    }

    public int getOa_read_count() {
        return oa_read_count;
    }

    public void setOa_read_count(int oa_read_count) {
        this.oa_read_count = oa_read_count;
    }
}
