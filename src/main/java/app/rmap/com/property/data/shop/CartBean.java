/*
 * Models one store's cart as a tree of nested static classes: the store, a total price, and a list
 * of GcsBean entries, each with a count, a price and a goods record whose main photo has a path
 * and a name. Every type stores only what its setters are given and returns it unchanged, so
 * prices stay Strings and nothing is summed or checked here. Nested names resolve inside this
 * class first, so GoodsBean within GcsBean means CartBean.GcsBean.GoodsBean, not the top-level
 * shop GoodsBean.
 */
package app.rmap.com.property.data.shop;

import java.util.List;

public class CartBean {

    private StoreBean store;
    /**
     * Kept as text, so any arithmetic on it, or any check that it agrees with the entries' prices,
     * has to happen in the caller.
     */
    private String total_price;
    private List<GcsBean> gcs;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Returns the list object itself, not a copy, so changes made through it show up here; it
     * stays null until setGcs is called.
     */
    public List<GcsBean> getGcs() {
        return gcs;
    }

    public void setGcs(List<GcsBean> gcs) {
        this.gcs = gcs;
    }

    public static class StoreBean {

        private String id;
        private String store_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    public static class GcsBean {

        private String id;
        /**
         * An int that reads 0 until setCount is called, so a 0 here cannot tell an unset count
         * from a count of zero.
         */
        private int count;
        private String price;
        private GoodsBean goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * A smaller record than the top-level GoodsBean, holding only an id, a name and a main
         * photo.
         */
        public static class GoodsBean {

            private String id;
            private String goods_name;
            private GoodsMainPhotoBean goods_main_photo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public GoodsMainPhotoBean getGoods_main_photo() {
                return goods_main_photo;
            }

            public void setGoods_main_photo(GoodsMainPhotoBean goods_main_photo) {
                this.goods_main_photo = goods_main_photo;
            }

            /**
             * Same two fields as GoodsBean.GoodsMainPhotoBean in the top-level class, but a
             * separate type, so a value of one cannot be assigned to the other.
             */
            public static class GoodsMainPhotoBean {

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
        }
    }
}
