/*
 * Holds fifteen String fields, each with a plain getter and setter and no checks. The type
 * implements Serializable, and since every field is a String, the whole object passes through Java
 * serialization as is.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;

public class MainFourFragmentModelBean implements Serializable {

    /**
     * Each value ending in Num is kept as text, not as a number, so code that adds or compares
     * them must parse first and handle null or non-numeric input.
     */
    private String repairNum;
    private String helpNum;
    private String complainNum;
    private String houseNum;
    private String spaceNum;
    /**
     * The proxy fields come in pairs, such as proxyHouseNum and proxyHouseApplyNum, but each is
     * set on its own and neither is derived from the other.
     */
    private String proxyHouseNum;
    private String proxyHouseApplyNum;
    private String proxyCarNum;
    private String proxyCarApplyNum;
    private String proxyShopNum;
    private String proxyShopApplyNum;
    private String userNum;
    private String decNum;
    private String feeNum;
    /**
     * Like the rest, this value is null until set, so a display that falls back to a default must
     * supply one itself.
     */
    private String thirdNum;

    public String getRepairNum() {
        return repairNum;
    }

    public void setRepairNum(String repairNum) {
        this.repairNum = repairNum;
    }

    public String getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(String helpNum) {
        this.helpNum = helpNum;
    }

    public String getComplainNum() {
        return complainNum;
    }

    public void setComplainNum(String complainNum) {
        this.complainNum = complainNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getSpaceNum() {
        return spaceNum;
    }

    public void setSpaceNum(String spaceNum) {
        this.spaceNum = spaceNum;
    }

    public String getProxyHouseNum() {
        return proxyHouseNum;
    }

    public void setProxyHouseNum(String proxyHouseNum) {
        this.proxyHouseNum = proxyHouseNum;
    }

    public String getProxyHouseApplyNum() {
        return proxyHouseApplyNum;
    }

    public void setProxyHouseApplyNum(String proxyHouseApplyNum) {
        this.proxyHouseApplyNum = proxyHouseApplyNum;
    }

    public String getProxyCarNum() {
        return proxyCarNum;
    }

    public void setProxyCarNum(String proxyCarNum) {
        this.proxyCarNum = proxyCarNum;
    }

    public String getProxyCarApplyNum() {
        return proxyCarApplyNum;
    }

    public void setProxyCarApplyNum(String proxyCarApplyNum) {
        this.proxyCarApplyNum = proxyCarApplyNum;
    }

    public String getProxyShopNum() {
        return proxyShopNum;
    }

    public void setProxyShopNum(String proxyShopNum) {
        this.proxyShopNum = proxyShopNum;
    }

    public String getProxyShopApplyNum() {
        return proxyShopApplyNum;
    }

    public void setProxyShopApplyNum(String proxyShopApplyNum) {
        this.proxyShopApplyNum = proxyShopApplyNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getDecNum() {
        return decNum;
    }

    public void setDecNum(String decNum) {
        this.decNum = decNum;
    }

    public String getFeeNum() {
        return feeNum;
    }

    public void setFeeNum(String feeNum) {
        this.feeNum = feeNum;
    }

    public String getThirdNum() {
        return thirdNum;
    }

    public void setThirdNum(String thirdNum) {
        this.thirdNum = thirdNum;
    }
}
