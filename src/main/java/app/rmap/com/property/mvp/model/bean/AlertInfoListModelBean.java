/*
 * Holds a timestamped list of alert entries: an outer time string plus a list of DatasEntity
 * records, each a flat set of string fields. Both levels are plain getter and setter pairs with no
 * checks, so every value stays null until set. setDatas keeps the caller's list itself and
 * getDatas hands that same reference back, so changes made through either side show in both.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class AlertInfoListModelBean {

    private String time;
    /**
     * Null until setDatas runs, so code that walks the entries must guard against a missing list
     * as well as an empty one.
     */
    private List<DatasEntity> datas;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    /**
     * Declared static, so entries are created and filled without any outer instance.
     */
    public static class DatasEntity {

        private String type;
        private String status;
        private String attachId;
        private String orderNumber;
        private String content;
        private String applyUserIcon;
        private String sendTime;
        /**
         * Read state is kept as text rather than a boolean; callers compare the string themselves,
         * and null means it was never set.
         */
        private String isRead;
        private String url;
        /**
         * Independent of the outer time and of sendTime; nothing in this type links, orders or
         * compares the three values.
         */
        private String time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getApplyUserIcon() {
            return applyUserIcon;
        }

        public void setApplyUserIcon(String applyUserIcon) {
            this.applyUserIcon = applyUserIcon;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
