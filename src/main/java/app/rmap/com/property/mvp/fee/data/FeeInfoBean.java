/*
 * Holds one fee record as plain string fields, copied in and out through paired getters and
 * setters with no validation, defaults or conversion. Every field, including the amounts, dates
 * and status values, stays a String. Code that compares, sums or formats them must parse them
 * itself and must handle null, because any field left unset stays null. It extends BaseBean, so it
 * also carries whatever fields that class adds.
 */
package app.rmap.com.property.mvp.fee.data;

import app.rmap.com.property.data.BaseBean;

public class FeeInfoBean extends BaseBean {

    private String id;
    private String houseName;
    private String houseCode;
    private String confirmPayStatus;
    private String invoiceStatus;
    private String isInvoice;
    private String feeTypeName;
    /**
     * The amount fields (totalAmount, money) are strings, so "10.5" and "10.50" are unequal as
     * text. Parse them before comparing or adding.
     */
    private String totalAmount;
    private String orderNumber;
    private String recordDate;
    private String confirmPayDate;
    private String disposeCompany;
    private String recordName;
    private String money;
    /**
     * Kept as text like every other field, so a reading entered as "0012" keeps its leading zeros
     * until someone parses it.
     */
    private String meterDigital;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getConfirmPayStatus() {
        return confirmPayStatus;
    }

    public void setConfirmPayStatus(String confirmPayStatus) {
        this.confirmPayStatus = confirmPayStatus;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getConfirmPayDate() {
        return confirmPayDate;
    }

    public void setConfirmPayDate(String confirmPayDate) {
        this.confirmPayDate = confirmPayDate;
    }

    public String getDisposeCompany() {
        return disposeCompany;
    }

    public void setDisposeCompany(String disposeCompany) {
        this.disposeCompany = disposeCompany;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMeterDigital() {
        return meterDigital;
    }

    public void setMeterDigital(String meterDigital) {
        this.meterDigital = meterDigital;
    }
}
