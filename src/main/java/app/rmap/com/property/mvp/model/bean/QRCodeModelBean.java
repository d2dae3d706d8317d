/*
 * Holds two strings, authCode and pinCode, each null until its setter is called and returned
 * unchanged by its getter.
 */
package app.rmap.com.property.mvp.model.bean;

public class QRCodeModelBean {

    private String authCode;
    private String pinCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
