/*
 * Groups two lists of differently shaped entries under one object: list5 holds List5Entity values
 * and list6 holds List6Entity values. Neither list is created here, so both getters return null
 * until their setters run. Each setter keeps the caller's list reference rather than a copy. The
 * nested types are plain text holders with no behavior, and because they are static they can be
 * built on their own.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class PhsModelBean {

    /**
     * No empty default list is assigned, so callers must null-check list5 and list6 before
     * iterating.
     */
    private List<List5Entity> list5;
    private List<List6Entity> list6;

    public List<List5Entity> getList5() {
        return list5;
    }

    public void setList5(List<List5Entity> list5) {
        this.list5 = list5;
    }

    public List<List6Entity> getList6() {
        return list6;
    }

    public void setList6(List<List6Entity> list6) {
        this.list6 = list6;
    }

    /**
     * Has the same six fields as NewsListModelBean but is a separate type, so values must be
     * copied field by field to move between the two.
     */
    public static class List5Entity {

        private String title;
        private String recordDate;
        private String browseNumber;
        private String classifyName;
        private String previewImage;
        private String url;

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

        public String getBrowseNumber() {
            return browseNumber;
        }

        public void setBrowseNumber(String browseNumber) {
            this.browseNumber = browseNumber;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Unlike List5Entity, it carries id, price and image instead of classifyName, previewImage and
     * url.
     */
    public static class List6Entity {

        private String id;
        private String title;
        private String recordDate;
        private String browseNumber;
        /**
         * price is held as text, so arithmetic or sorting requires parsing by the caller, allowing
         * for null.
         */
        private String price;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
