/*
 * Wraps one string, orderString, with a getter and a setter and nothing else.
 */
package app.rmap.com.property.data.shop;

public class AliPayBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
