/*
 * Holds one row of fee data: a building value and a total, both kept as plain strings with no
 * parsing or checks, and it inherits the fields of BaseBean.
 */
package app.rmap.com.property.mvp.fee.data;

import app.rmap.com.property.data.BaseBean;

public class FeeBuildListBean extends BaseBean{

    private String building;
    private String total;

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
