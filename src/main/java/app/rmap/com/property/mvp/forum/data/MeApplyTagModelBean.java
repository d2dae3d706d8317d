/*
 * Holds one selectable tag as an id and label pair and supplies the fixed set of five tags. It is
 * Serializable so instances can be passed between components.
 */
package app.rmap.com.property.mvp.forum.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeApplyTagModelBean implements Serializable {
    private String id;
    private String name;
    public MeApplyTagModelBean(String id,String name) {
        this.id=id;
        this.name=name;
    }

    /**
     * Returns a new list on every call, ids "1" to "5" in display order, so changes by one caller
     * never reach another.
     */
    public static List<MeApplyTagModelBean> getAll(){
        List<MeApplyTagModelBean> list=new ArrayList<>();
        list.add(new MeApplyTagModelBean("1","我有经验"));
        list.add(new MeApplyTagModelBean("2","我有时间"));
        list.add(new MeApplyTagModelBean("3","我有需求"));
        list.add(new MeApplyTagModelBean("4","我有知识"));
        list.add(new MeApplyTagModelBean("5","我啥都能"));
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
