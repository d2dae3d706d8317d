/*
 * Wraps a list result: a status code, a message, a total row count, a login-info string and a list
 * of ListEntity rows. Each row holds one entry's company, contact, phone, status, type, text,
 * time, record stamps and image list. All members are plain get/set pairs with no checks. Nothing
 * ties totalRows to list.size(), so the list can hold fewer rows than the total reports. Neither
 * this class nor ListEntity is Serializable.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class FactorSpreadInfoListModelBean {

    /**
     * Reads 0 when never set, so 0 looks the same as an explicit code of 0.
     */
    private int code;
    /**
     * The field is named Msg but its accessors are getMsg and setMsg. JavaBeans naming derives the
     * property name "msg" from those accessors, so tools that map by field name see "Msg" while
     * tools that use accessors see "msg".
     */
    private String Msg;
    /**
     * An int count held separately from the list, and not updated when the list changes.
     */
    private int totalRows;
    private String logininfo;
    /**
     * Null until setList runs. The stored list is the caller's own object, not a copy.
     */
    private List<ListEntity> list;


    public String getLogininfo() {
        return logininfo;
    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * A distinct type from FactorSpreadInfoModelBean.ListEntity even though the fields are
     * identical. The two are not assignable, so converting between them means copying field by
     * field.
     */
    public static class ListEntity {

        private int companyId;
        private String companyName;
        private String contactName;
        /**
         * Plain Object, so callers must inspect its runtime type before casting, or risk
         * ClassCastException.
         */
        private Object employee;
        /**
         * A String flag kept separately from images, so the two can disagree, for example a
         * non-empty list alongside a flag saying no image.
         */
        private String isHaveImage;
        private String lastmodiDate;
        private String lastmodiId;
        private String mallAnnoAcce;
        private String mallAnnoEmp;
        private String mallAnnoName;
        private int mallAnnoStatus;
        private String mallAnnoText;
        private String mallAnnoTime;
        private String mallAnnoTop;
        private int mallAnnoType;
        /**
         * Held as text, so sorting on it directly is lexicographic, not numeric.
         */
        private String orderPriority;
        /**
         * Kept as a String, which preserves leading zeros and a leading plus sign that an int
         * would drop.
         */
        private String phone;
        private int primaryKey;
        private String recordDate;
        private String recordId;
        /**
         * Null until set. The setter stores the caller's list itself rather than a copy.
         */
        private List<String> images;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public Object getEmployee() {
            return employee;
        }

        public void setEmployee(Object employee) {
            this.employee = employee;
        }

        public String getIsHaveImage() {
            return isHaveImage;
        }

        public void setIsHaveImage(String isHaveImage) {
            this.isHaveImage = isHaveImage;
        }

        public String getLastmodiDate() {
            return lastmodiDate;
        }

        public void setLastmodiDate(String lastmodiDate) {
            this.lastmodiDate = lastmodiDate;
        }

        public String getLastmodiId() {
            return lastmodiId;
        }

        public void setLastmodiId(String lastmodiId) {
            this.lastmodiId = lastmodiId;
        }

        public String getMallAnnoAcce() {
            return mallAnnoAcce;
        }

        public void setMallAnnoAcce(String mallAnnoAcce) {
            this.mallAnnoAcce = mallAnnoAcce;
        }

        public String getMallAnnoEmp() {
            return mallAnnoEmp;
        }

        public void setMallAnnoEmp(String mallAnnoEmp) {
            this.mallAnnoEmp = mallAnnoEmp;
        }

        public String getMallAnnoName() {
            return mallAnnoName;
        }

        public void setMallAnnoName(String mallAnnoName) {
            this.mallAnnoName = mallAnnoName;
        }

        public int getMallAnnoStatus() {
            return mallAnnoStatus;
        }

        public void setMallAnnoStatus(int mallAnnoStatus) {
            this.mallAnnoStatus = mallAnnoStatus;
        }

        public String getMallAnnoText() {
            return mallAnnoText;
        }

        public void setMallAnnoText(String mallAnnoText) {
            this.mallAnnoText = mallAnnoText;
        }

        public String getMallAnnoTime() {
            return mallAnnoTime;
        }

        public void setMallAnnoTime(String mallAnnoTime) {
            this.mallAnnoTime = mallAnnoTime;
        }

        public String getMallAnnoTop() {
            return mallAnnoTop;
        }

        public void setMallAnnoTop(String mallAnnoTop) {
            this.mallAnnoTop = mallAnnoTop;
        }

        public int getMallAnnoType() {
            return mallAnnoType;
        }

        public void setMallAnnoType(int mallAnnoType) {
            this.mallAnnoType = mallAnnoType;
        }

        public String getOrderPriority() {
            return orderPriority;
        }

        public void setOrderPriority(String orderPriority) {
            this.orderPriority = orderPriority;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPrimaryKey() {
            return primaryKey;
        }

        public void setPrimaryKey(int primaryKey) {
            this.primaryKey = primaryKey;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
