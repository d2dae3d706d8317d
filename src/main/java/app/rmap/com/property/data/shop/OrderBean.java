/*
 * Models one order: its two ids, an int status, total price and add time as Strings, a fetch_self
 * String, a delivery address and a list of GcsBean entries. Each entry carries a count, a price
 * and a goods record whose store in turn has a name and a logo with a path and a name. All types
 * keep exactly what their setters receive; nothing is derived, checked or parsed. The nested types
 * are declared here on their own, so they share no types with CartBean or the top-level GoodsBean
 * even where the field names match.
 */
package app.rmap.com.property.data.shop;

import java.util.List;

public class OrderBean {

    /**
     * Two separate identifiers are kept, id and order_id; ShopModel's getOrderDetail and
     * confirmOrder each take a parameter named order_id.
     */
    private String id;
    private String order_id;
    /**
     * An int that defaults to 0 when never set, while ShopModel.getOrderList takes order_status as
     * a String, so moving a value between them needs a conversion such as String.valueOf(3) giving
     * "3".
     */
    private int order_status;
    private String totalPrice;
    private String addTime;
    /**
     * A String, the same type as the fetch_self argument that ShopModel.addOrder sends.
     */
    private String fetch_self;
    private AddrBean addr;
    private List<GcsBean> gcs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getFetch_self() {
        return fetch_self;
    }

    public void setFetch_self(String fetch_self) {
        this.fetch_self = fetch_self;
    }

    public AddrBean getAddr() {
        return addr;
    }

    public void setAddr(AddrBean addr) {
        this.addr = addr;
    }

    public List<GcsBean> getGcs() {
        return gcs;
    }

    public void setGcs(List<GcsBean> gcs) {
        this.gcs = gcs;
    }

    /**
     * Has the same name, phone and area fields as AddressBean but no id, and it is not
     * Serializable, so it cannot be passed where an AddressBean is expected.
     */
    public static class AddrBean {

        private String trueName;
        private String telephone;
        private String area_info;

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }
    }

    /**
     * Unlike CartBean.GcsBean, this entry has no id field, only count, price and goods.
     */
    public static class GcsBean {

        private int count;
        private String price;
        private GoodsBean goods;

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
         * Inside GcsBean this name refers to this nested class, not the top-level shop GoodsBean;
         * it has no id but adds goods_store.
         */
        public static class GoodsBean {

            private String goods_name;
            private GoodsMainPhotoBean goods_main_photo;
            private GoodsStoreBean goods_store;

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

            public GoodsStoreBean getGoods_store() {
                return goods_store;
            }

            public void setGoods_store(GoodsStoreBean goods_store) {
                this.goods_store = goods_store;
            }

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

            /**
             * Unlike GoodsBean.GoodsStoreBean, which holds only an id, this one holds the store's
             * name and its logo.
             */
            public static class GoodsStoreBean {

                private String store_name;
                private StoreLogoBean store_logo;

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public StoreLogoBean getStore_logo() {
                    return store_logo;
                }

                public void setStore_logo(StoreLogoBean store_logo) {
                    this.store_logo = store_logo;
                }

                /**
                 * The same path and name pair as the photo classes, declared as its own type.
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
            }
        }
    }
}
