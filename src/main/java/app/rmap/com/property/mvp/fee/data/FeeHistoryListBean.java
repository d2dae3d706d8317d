package app.rmap.com.property.mvp.fee.data;

import app.rmap.com.property.data.BaseBean;

/**
 * Describes one fee history entry: its id, fee type name, money, recorder, record date, payment
 * confirmation, invoice flags, a date and a total. It also carries whatever BaseBean declares.
 * Every field of its own is a String and is stored and returned as given, so unset fields read as
 * null.
 */
public class FeeHistoryListBean extends BaseBean {

    private String id;
    private String feeTypeName;
    /**
     * Money and total are strings, so any arithmetic needs parsing first. For example, new
     * BigDecimal("12.50") keeps the cents exactly, whereas a null or blank value would throw.
     */
    private String money;
    private String recordName;
    private String recordDate;
    /**
     * confirmPayStatus, isInvoice and invoiceStatus are separate strings with no defined values
     * here. Nothing keeps them consistent with one another.
     */
    private String confirmPayStatus;
    private String isInvoice;
    private String invoiceStatus;
    /**
     * The class holds date separately from recordDate, and nothing here links the two.
     */
    private String date;
    private String total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getConfirmPayStatus() {
        return confirmPayStatus;
    }

    public void setConfirmPayStatus(String confirmPayStatus) {
        this.confirmPayStatus = confirmPayStatus;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
