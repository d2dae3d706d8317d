/*
 * Holds three String fields behind plain accessors; each is null until set.
 */
package app.rmap.com.property.mvp.model.bean;

public class RegisterHeadOwnerModelBean {

    /**
     * code is a String here, not an int as in several sibling beans, so it is compared with equals
     * and an unset code is null rather than 0.
     */
    private String code;
    private String message;
    private String isHaveOwner;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsHaveOwner() {
        return isHaveOwner;
    }

    public void setIsHaveOwner(String isHaveOwner) {
        this.isHaveOwner = isHaveOwner;
    }
}
