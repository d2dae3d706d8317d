/*
 * Holds the fields of one entry as a mutable bean: name, text, time, status and type codes,
 * company, publisher, record and modification stamps, ordering values and a view count. Each field
 * has a get/set pair and there is no other behaviour. Dates and times stay as raw Strings and are
 * never parsed here. AnnInfoModelBean has the same fields, but there images is typed List<String>,
 * whereas here it is Object.
 */
package app.rmap.com.property.mvp.model.bean;

/**
 * Does not implement Serializable, so passing an instance to ObjectOutputStream throws
 * NotSerializableException.
 */
public class AnnInfoListModelBean {
    private String adAnnoAcce;
    private String adAnnoEmp;
    private String adAnnoName;
    private int adAnnoStatus;
    private String adAnnoText;
    /**
     * Kept as text, so ordering or formatting by time means parsing it elsewhere first.
     */
    private String adAnnoTime;
    private String adAnnoTop;
    private int adAnnoType;
    private int companyId;
    private String companyName;
    /**
     * Declared as Object, so whatever gets assigned is kept as is. Check its runtime type before
     * casting, since a wrong cast throws ClassCastException.
     */
    private Object employee;
    /**
     * imageIds and images are independent fields, and setting one never updates the other.
     */
    private String imageIds;
    /**
     * Typed Object here but List<String> in AnnInfoModelBean, so moving data between the two
     * classes needs an instanceof check and a cast.
     */
    private Object images;
    /**
     * A String rather than a boolean, so tests on it are string comparisons and must allow for
     * null.
     */
    private String isHaveImage;
    private String lastmodiDate;
    private String lastmodiId;
    /**
     * orderNumber and orderPriority are Strings, so sorting on them directly is lexicographic
     * ("10" comes before "9"). Parse them first when numeric order matters.
     */
    private String orderNumber;
    private String orderPriority;
    private int primaryKey;
    private String publisher;
    private String recordDate;
    private String recordId;
    private String serviceName;
    /**
     * Reads 0 when never set. Bumping it with setViews(getViews() + 1) wraps to a negative value
     * past Integer.MAX_VALUE.
     */
    private int views;

    public String getAdAnnoName() {
        return adAnnoName;
    }

    public void setAdAnnoName(String adAnnoName) {
        this.adAnnoName = adAnnoName;
    }

    public String getAdAnnoTop() {
        return adAnnoTop;
    }

    public void setAdAnnoTop(String adAnnoTop) {
        this.adAnnoTop = adAnnoTop;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getIsHaveImage() {
        return isHaveImage;
    }

    public void setIsHaveImage(String isHaveImage) {
        this.isHaveImage = isHaveImage;
    }

    public Object getImages() {
        return images;
    }

    public void setImages(Object images) {
        this.images = images;
    }

    public int getAdAnnoType() {
        return adAnnoType;
    }

    public void setAdAnnoType(int adAnnoType) {
        this.adAnnoType = adAnnoType;
    }

    public String getAdAnnoText() {
        return adAnnoText;
    }

    public void setAdAnnoText(String adAnnoText) {
        this.adAnnoText = adAnnoText;
    }

    public String getAdAnnoEmp() {
        return adAnnoEmp;
    }

    public void setAdAnnoEmp(String adAnnoEmp) {
        this.adAnnoEmp = adAnnoEmp;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAdAnnoTime() {
        return adAnnoTime;
    }

    public void setAdAnnoTime(String adAnnoTime) {
        this.adAnnoTime = adAnnoTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getAdAnnoStatus() {
        return adAnnoStatus;
    }

    public void setAdAnnoStatus(int adAnnoStatus) {
        this.adAnnoStatus = adAnnoStatus;
    }

    public String getAdAnnoAcce() {
        return adAnnoAcce;
    }

    public void setAdAnnoAcce(String adAnnoAcce) {
        this.adAnnoAcce = adAnnoAcce;
    }

    public String getImageIds() {
        return imageIds;
    }

    public void setImageIds(String imageIds) {
        this.imageIds = imageIds;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public Object getEmployee() {
        return employee;
    }

    public void setEmployee(Object employee) {
        this.employee = employee;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getLastmodiId() {
        return lastmodiId;
    }

    public void setLastmodiId(String lastmodiId) {
        this.lastmodiId = lastmodiId;
    }

    public String getLastmodiDate() {
        return lastmodiDate;
    }

    public void setLastmodiDate(String lastmodiDate) {
        this.lastmodiDate = lastmodiDate;
    }

    public String getOrderPriority() {
        return orderPriority;
    }

    public void setOrderPriority(String orderPriority) {
        this.orderPriority = orderPriority;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
