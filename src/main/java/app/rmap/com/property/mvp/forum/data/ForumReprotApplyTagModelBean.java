/*
 * Holds one report reason as an id and label pair and supplies the fixed set of reasons a user can
 * pick. Being Serializable, instances can be passed between components.
 */
package app.rmap.com.property.mvp.forum.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumReprotApplyTagModelBean implements Serializable {
    private String id;
    private String name;
    /**
     * No null or format check is made; getAll uses numeric strings as ids.
     */
    public ForumReprotApplyTagModelBean(String id,String name) {
        this.id=id;
        this.name=name;
    }

    /**
     * Builds a new list on every call with seven entries, ids "1" to "7" in display order, so
     * callers may reorder or change it without affecting later calls.
     */
    public static List<ForumReprotApplyTagModelBean> getAll(){
        List<ForumReprotApplyTagModelBean> list=new ArrayList<>();
        list.add(new ForumReprotApplyTagModelBean("1","垃圾营销"));
        list.add(new ForumReprotApplyTagModelBean("2","人身攻击"));
        list.add(new ForumReprotApplyTagModelBean("3","有害信息"));
        list.add(new ForumReprotApplyTagModelBean("4","虚假信息"));
        list.add(new ForumReprotApplyTagModelBean("5","违法信息"));
        list.add(new ForumReprotApplyTagModelBean("6","淫秽色情"));
        list.add(new ForumReprotApplyTagModelBean("7","抄袭他人"));
        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
