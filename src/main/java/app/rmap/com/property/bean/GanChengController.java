/*
 * A plain holder for a device address, a device serial number and an int i, with getters and
 * setters only.
 */
package app.rmap.com.property.bean;

public class GanChengController {

    private String deviceAddress;
    private String deviceSn;
    /**
     * i is 0 until setI is called, the Java default for int fields.
     */
    private int i;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
