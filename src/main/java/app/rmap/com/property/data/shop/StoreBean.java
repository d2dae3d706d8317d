/*
 * Carries one store's details: its name, business start and end strings, info text, a logo, four
 * decimal scores and a list of goods entries. Accessors only store and return references, so the
 * list given to setGoods_ugcs is the same list that getGoods_ugcs later returns, and changes made
 * to it show through. Fields left unset read as null, including the nested logo, the scores and
 * the list.
 */
package app.rmap.com.property.data.shop;

import java.math.BigDecimal;
import java.util.List;

public class StoreBean {

    private String store_name;
    /**
     * Start and end of business are plain strings, and nothing here parses them or checks that the
     * start comes before the end.
     */
    private String start_business;
    private String end_business;
    private String store_info;
    private StoreLogoBean store_logo;
    private StorePointScoreBean storePointScore;
    /**
     * Each element holds only a class name. A store with no entries may have either null or an
     * empty list here, so readers should handle both.
     */
    private List<GoodsUgcsBean> goods_ugcs;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStart_business() {
        return start_business;
    }

    public void setStart_business(String start_business) {
        this.start_business = start_business;
    }

    public String getEnd_business() {
        return end_business;
    }

    public void setEnd_business(String end_business) {
        this.end_business = end_business;
    }

    public String getStore_info() {
        return store_info;
    }

    public void setStore_info(String store_info) {
        this.store_info = store_info;
    }

    public StoreLogoBean getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(StoreLogoBean store_logo) {
        this.store_logo = store_logo;
    }

    public StorePointScoreBean getStorePointScore() {
        return storePointScore;
    }

    public void setStorePointScore(StorePointScoreBean storePointScore) {
        this.storePointScore = storePointScore;
    }

    public List<GoodsUgcsBean> getGoods_ugcs() {
        return goods_ugcs;
    }

    public void setGoods_ugcs(List<GoodsUgcsBean> goods_ugcs) {
        this.goods_ugcs = goods_ugcs;
    }

    /**
     * This type is separate from StoreListBean.StoreLogoBean even though the two have the same
     * shape, so an instance of one cannot be assigned to the other.
     */
    public static class StoreLogoBean {

        private String path;
        private String name;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class StorePointScoreBean {

        /**
         * The scores are BigDecimal, so decimal values such as 4.5 are held exactly. Compare them
         * with compareTo rather than equals, because equals also compares scale: 4.5 and 4.50 are
         * unequal under equals but compare as 0.
         */
        private BigDecimal store_evaluate;
        private BigDecimal description_evaluate;
        private BigDecimal ship_evaluate;
        private BigDecimal service_evaluate;

        public BigDecimal getStore_evaluate() {
            return store_evaluate;
        }

        public void setStore_evaluate(BigDecimal store_evaluate) {
            this.store_evaluate = store_evaluate;
        }

        public BigDecimal getDescription_evaluate() {
            return description_evaluate;
        }

        public void setDescription_evaluate(BigDecimal description_evaluate) {
            this.description_evaluate = description_evaluate;
        }

        public BigDecimal getShip_evaluate() {
            return ship_evaluate;
        }

        public void setShip_evaluate(BigDecimal ship_evaluate) {
            this.ship_evaluate = ship_evaluate;
        }

        public BigDecimal getService_evaluate() {
            return service_evaluate;
        }

        public void setService_evaluate(BigDecimal service_evaluate) {
            this.service_evaluate = service_evaluate;
        }
    }

    /**
     * Each element of goods_ugcs carries only one class name string.
     */
    public static class GoodsUgcsBean {

        private String className;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
