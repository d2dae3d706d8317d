/*
 * Holds one entry's id, title, record date, content, browse count, price, an image flag and a list
 * of image entries, all as Strings or a List of String. Numbers such as the price and browse count
 * stay text, so any arithmetic needs parsing first.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class SellInfoModelBean {

    private String id;
    private String title;
    private String recordDate;
    private String content;
    private String browseNumber;
    private String price;
    /**
     * The image flag and the images list are set separately, and nothing ties one to the other.
     */
    private String isHaveImage;
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(String browseNumber) {
        this.browseNumber = browseNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsHaveImage() {
        return isHaveImage;
    }

    public void setIsHaveImage(String isHaveImage) {
        this.isHaveImage = isHaveImage;
    }

    /**
     * Returns the stored reference, which is null until setImages runs.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
