/*
 * Groups the full detail of one order record: its number, dates and status, the text content,
 * media flags with their lists of image, video and voice entries, handler details, the call, work
 * and over date-time pairs, and a star rating. Every value is a String or a List of String with no
 * parsing, so times, counts and ratings stay as text until a caller converts them. The setters and
 * getters store and return references unchanged, so a list passed in is the same list handed out.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class RepairMineModelBean {

    private String orderNumber;
    private String recordDate;
    private String status;
    private String content;
    private String startTime;
    private String endTime;
    /**
     * The three isHave flags are set independently of the matching lists, and nothing here keeps a
     * flag and its list in agreement, so a caller checking one cannot rely on the other.
     */
    private String isHaveImg;
    private String isHaveVideo;
    private String isHaveVoice;
    /**
     * Each list stays null until its setter runs, so callers iterating it need a null check first.
     */
    private List<String> images;
    private List<String> video;
    private List<String> voices;
    /**
     * Dates and times come in separate String pairs (manage, call, work, over), so a full moment
     * is read by combining the matching date and time fields.
     */
    private String manageDate;
    private String manageTime;
    private String disposeUserName;
    private String disposePhone;
    private String disposeUserIcon;
    private String callDate;
    private String callTime;
    private String workDate;
    private String workTime;
    private String overDate;
    private String overTime;
    /**
     * The star count is text; a caller wanting a number must parse it and handle a null or
     * non-numeric value itself.
     */
    private String starNumber;
    private String starContent;

    /**
     * None of the accessors below validates, trims or converts its argument.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * startTime and endTime are stored independently, and nothing checks that one comes before the
     * other.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsHaveImg() {
        return isHaveImg;
    }

    public void setIsHaveImg(String isHaveImg) {
        this.isHaveImg = isHaveImg;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public String getIsHaveVoice() {
        return isHaveVoice;
    }

    public void setIsHaveVoice(String isHaveVoice) {
        this.isHaveVoice = isHaveVoice;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference unchanged; passing null clears the images.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getVoices() {
        return voices;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }

    public String getManageDate() {
        return manageDate;
    }

    public void setManageDate(String manageDate) {
        this.manageDate = manageDate;
    }

    public String getManageTime() {
        return manageTime;
    }

    public void setManageTime(String manageTime) {
        this.manageTime = manageTime;
    }

    public String getDisposeUserName() {
        return disposeUserName;
    }

    public void setDisposeUserName(String disposeUserName) {
        this.disposeUserName = disposeUserName;
    }

    public String getDisposePhone() {
        return disposePhone;
    }

    public void setDisposePhone(String disposePhone) {
        this.disposePhone = disposePhone;
    }

    public String getDisposeUserIcon() {
        return disposeUserIcon;
    }

    public void setDisposeUserIcon(String disposeUserIcon) {
        this.disposeUserIcon = disposeUserIcon;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(String starNumber) {
        this.starNumber = starNumber;
    }

    public String getStarContent() {
        return starContent;
    }

    public void setStarContent(String starContent) {
        this.starContent = starContent;
    }
}
