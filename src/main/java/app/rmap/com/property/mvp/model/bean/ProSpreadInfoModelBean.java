/*
 * Holds a response that carries one listing record: an int code and a single ListEntity kept in a
 * field named list. Fields change only through their setters, and their getters return them
 * unchanged, with no checks or conversions. The nested ListEntity has the same field names and
 * types as ProSpreadInfoListModelBean.ListEntity but is a distinct class. An instance of one
 * therefore cannot be passed where the other is expected unless each field is copied across.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class ProSpreadInfoModelBean {

    /**
     * Reads 0 until set, so an unset code and a returned 0 look the same to a caller.
     */
    private int code;
    /**
     * Despite its name, this field holds one ListEntity, not a List, and it is null until setList
     * is called. getList returns that same object, so callers must check for null before reading
     * its fields.
     */
    private ListEntity list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ListEntity getList() {
        return list;
    }

    public void setList(ListEntity list) {
        this.list = list;
    }

    /**
     * One record. Its fields are declared in a different order from the list version, which has no
     * effect on the getters and setters. Int fields read 0 when unset and the rest read null.
     */
    public static class ListEntity {

        /**
         * An int, so a record that was never given a key reads 0 here.
         */
        private int primaryKey;
        private String companyName;
        private String contactName;
        private String phone;
        private String houseType;
        private String lastmodiId;
        /**
         * Typed as Object, so any value fits; callers must check and cast before use.
         */
        private Object employee;
        private int companyId;
        /**
         * pmAnnoStatus and pmAnnoType are ints, while pmAnnoTop and orderPriority are Strings, so
         * a caller comparing them must use the right kind of comparison for each.
         */
        private int pmAnnoStatus;
        private String parkPlaceNumber;
        /**
         * Kept as text. Nothing here parses it, so callers that compute with a price must parse it
         * and handle a null or non-numeric string.
         */
        private String sellPrice;
        private String recordDate;
        private String recordId;
        private String pmAnnoName;
        private String rentSell;
        private String parkPlace;
        private String houseFacing;
        private String pmAnnoEmp;
        private String pmAnnoTop;
        private String orderPriority;
        private String pmAnnoText;
        private int pmAnnoType;
        private String rentPrice;
        private String lastmodiDate;
        private String rentWay;
        /**
         * A String rather than a boolean, and not derived from images, so the two can disagree.
         */
        private String isHaveImage;
        private String pmAnnoTime;
        private String houseArea;
        private String pmAnnoAcce;
        /**
         * setImages stores the given list reference without copying it, so later changes to that
         * list are visible through getImages.
         */
        private List<String> images;

        public int getPrimaryKey() {
            return primaryKey;
        }

        public void setPrimaryKey(int primaryKey) {
            this.primaryKey = primaryKey;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getLastmodiId() {
            return lastmodiId;
        }

        public void setLastmodiId(String lastmodiId) {
            this.lastmodiId = lastmodiId;
        }

        public Object getEmployee() {
            return employee;
        }

        /**
         * Accepts any object, including null, and stores it as given.
         */
        public void setEmployee(Object employee) {
            this.employee = employee;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getPmAnnoStatus() {
            return pmAnnoStatus;
        }

        public void setPmAnnoStatus(int pmAnnoStatus) {
            this.pmAnnoStatus = pmAnnoStatus;
        }

        public String getParkPlaceNumber() {
            return parkPlaceNumber;
        }

        public void setParkPlaceNumber(String parkPlaceNumber) {
            this.parkPlaceNumber = parkPlaceNumber;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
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

        public String getPmAnnoName() {
            return pmAnnoName;
        }

        public void setPmAnnoName(String pmAnnoName) {
            this.pmAnnoName = pmAnnoName;
        }

        public String getRentSell() {
            return rentSell;
        }

        public void setRentSell(String rentSell) {
            this.rentSell = rentSell;
        }

        public String getParkPlace() {
            return parkPlace;
        }

        public void setParkPlace(String parkPlace) {
            this.parkPlace = parkPlace;
        }

        public String getHouseFacing() {
            return houseFacing;
        }

        public void setHouseFacing(String houseFacing) {
            this.houseFacing = houseFacing;
        }

        public String getPmAnnoEmp() {
            return pmAnnoEmp;
        }

        public void setPmAnnoEmp(String pmAnnoEmp) {
            this.pmAnnoEmp = pmAnnoEmp;
        }

        public String getPmAnnoTop() {
            return pmAnnoTop;
        }

        public void setPmAnnoTop(String pmAnnoTop) {
            this.pmAnnoTop = pmAnnoTop;
        }

        public String getOrderPriority() {
            return orderPriority;
        }

        public void setOrderPriority(String orderPriority) {
            this.orderPriority = orderPriority;
        }

        public String getPmAnnoText() {
            return pmAnnoText;
        }

        public void setPmAnnoText(String pmAnnoText) {
            this.pmAnnoText = pmAnnoText;
        }

        public int getPmAnnoType() {
            return pmAnnoType;
        }

        public void setPmAnnoType(int pmAnnoType) {
            this.pmAnnoType = pmAnnoType;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public String getLastmodiDate() {
            return lastmodiDate;
        }

        public void setLastmodiDate(String lastmodiDate) {
            this.lastmodiDate = lastmodiDate;
        }

        public String getRentWay() {
            return rentWay;
        }

        public void setRentWay(String rentWay) {
            this.rentWay = rentWay;
        }

        public String getIsHaveImage() {
            return isHaveImage;
        }

        public void setIsHaveImage(String isHaveImage) {
            this.isHaveImage = isHaveImage;
        }

        public String getPmAnnoTime() {
            return pmAnnoTime;
        }

        public void setPmAnnoTime(String pmAnnoTime) {
            this.pmAnnoTime = pmAnnoTime;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getPmAnnoAcce() {
            return pmAnnoAcce;
        }

        public void setPmAnnoAcce(String pmAnnoAcce) {
            this.pmAnnoAcce = pmAnnoAcce;
        }
    }
}
