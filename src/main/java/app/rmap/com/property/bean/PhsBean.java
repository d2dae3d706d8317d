package app.rmap.com.property.bean;

/**
 * One row of the convenience list: its view type and the item the row shows (a news entry, a sale
 * entry, a PhsTitleBean, or nothing).
 */
public class PhsBean {

    private int position;
    private Object data;

    public static PhsBean getInstance(int position) {
        return getInstance(position, null);
    }

    public static PhsBean getInstance(int position, Object data) {
        PhsBean bean = new PhsBean();
        bean.setPosition(position);
        bean.setData(data);
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
