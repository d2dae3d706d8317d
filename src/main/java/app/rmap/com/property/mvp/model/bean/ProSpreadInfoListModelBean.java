/*
 * Holds one paged response of listing records: a status code, a message, a total row count, a
 * login string, a list of ListEntity records and a second list of plain strings. Each field is
 * read and written only through its own getter and setter, with no checks, conversion or derived
 * values, so a later caller gets back exactly what an earlier caller set. The nested ListEntity
 * carries one record's fields. totalRows is stored apart from list, so nothing here ties that
 * count to the list's size.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class ProSpreadInfoListModelBean {

    /**
     * Stays 0 until setCode is called, because an int field cannot be null, so a caller cannot
     * tell an unset code from a real 0.
     */
    private int code;
    /**
     * The capitalised name is kept as it stands; getMsg and setMsg read and write this field, and
     * it is null until set.
     */
    private String Msg;
    /**
     * Independent of list: setting list does not update this count, so a value of 30 with ten
     * entries in list is accepted as it is.
     */
    private int totalRows;
    private String logininfo;
    /**
     * setList stores the caller's own List reference without copying it, so adding to that list
     * later also changes what getList returns. Null until set.
     */
    private List<ListEntity> list;
    /**
     * Kept separate from list and holds bare strings; nothing in this class fills it or reads it.
     */
    private List<String> list2;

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

    public List<String> getList2() {
        return list2;
    }

    public void setList2(List<String> list2) {
        this.list2 = list2;
    }

    /**
     * Returns the stored reference itself, or null if setList was never called, so a caller that
     * loops over it must check for null first.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One record held in list. Its fields start as null or 0 and change only through their
     * setters: companyId, pmAnnoStatus, pmAnnoType and primaryKey read 0 when unset, and the rest
     * read null.
     */
    public static class ListEntity {

        private int companyId;
        private String companyName;
        private String contactName;
        /**
         * Declared as Object, so any value can be stored here, and a caller must check and cast
         * its type before using it.
         */
        private Object employee;
        private String houseArea;
        private String houseFacing;
        private String houseType;
        /**
         * A String, not a boolean. No code here compares it with images, so it can disagree with
         * whether images is empty.
         */
        private String isHaveImage;
        private String lastmodiDate;
        private String lastmodiId;
        private String orderPriority;
        private String parkPlace;
        private String parkPlaceNumber;
        private String phone;
        private String pmAnnoAcce;
        private String pmAnnoEmp;
        private String pmAnnoName;
        private int pmAnnoStatus;
        private String pmAnnoText;
        private String pmAnnoTime;
        private String pmAnnoTop;
        private int pmAnnoType;
        /**
         * An int, so a record that was never given a key reads 0 here rather than null.
         */
        private int primaryKey;
        private String recordDate;
        private String recordId;
        /**
         * Prices stay as text. Nothing here parses rentPrice or sellPrice, so a caller that needs
         * a number must parse it and handle text that is null or not numeric.
         */
        private String  rentPrice;
        private String rentSell;
        private String rentWay;
        private String sellPrice;
        /**
         * setImages keeps the caller's list object without copying it; null until set.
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

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getHouseFacing() {
            return houseFacing;
        }

        public void setHouseFacing(String houseFacing) {
            this.houseFacing = houseFacing;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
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

        public String getOrderPriority() {
            return orderPriority;
        }

        public void setOrderPriority(String orderPriority) {
            this.orderPriority = orderPriority;
        }

        public String getParkPlace() {
            return parkPlace;
        }

        public void setParkPlace(String parkPlace) {
            this.parkPlace = parkPlace;
        }

        public String getParkPlaceNumber() {
            return parkPlaceNumber;
        }

        public void setParkPlaceNumber(String parkPlaceNumber) {
            this.parkPlaceNumber = parkPlaceNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPmAnnoAcce() {
            return pmAnnoAcce;
        }

        public void setPmAnnoAcce(String pmAnnoAcce) {
            this.pmAnnoAcce = pmAnnoAcce;
        }

        public String getPmAnnoEmp() {
            return pmAnnoEmp;
        }

        public void setPmAnnoEmp(String pmAnnoEmp) {
            this.pmAnnoEmp = pmAnnoEmp;
        }

        public String getPmAnnoName() {
            return pmAnnoName;
        }

        public void setPmAnnoName(String pmAnnoName) {
            this.pmAnnoName = pmAnnoName;
        }

        public int getPmAnnoStatus() {
            return pmAnnoStatus;
        }

        public void setPmAnnoStatus(int pmAnnoStatus) {
            this.pmAnnoStatus = pmAnnoStatus;
        }

        public String getPmAnnoText() {
            return pmAnnoText;
        }

        public void setPmAnnoText(String pmAnnoText) {
            this.pmAnnoText = pmAnnoText;
        }

        public String getPmAnnoTime() {
            return pmAnnoTime;
        }

        public void setPmAnnoTime(String pmAnnoTime) {
            this.pmAnnoTime = pmAnnoTime;
        }

        public String getPmAnnoTop() {
            return pmAnnoTop;
        }

        public void setPmAnnoTop(String pmAnnoTop) {
            this.pmAnnoTop = pmAnnoTop;
        }

        public int getPmAnnoType() {
            return pmAnnoType;
        }

        public void setPmAnnoType(int pmAnnoType) {
            this.pmAnnoType = pmAnnoType;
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

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public String getRentSell() {
            return rentSell;
        }

        public void setRentSell(String rentSell) {
            this.rentSell = rentSell;
        }

        public String getRentWay() {
            return rentWay;
        }

        public void setRentWay(String rentWay) {
            this.rentWay = rentWay;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
