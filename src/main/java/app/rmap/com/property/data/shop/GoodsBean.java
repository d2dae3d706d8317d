/*
 * Describes one goods item: its details text, store price, a main photo, a list of further photos
 * and the owning store's id, all stored as given through getters and setters. The gcsBean field
 * links an item to a CartBean.GcsBean entry, so one object can carry both the goods data and its
 * cart entry.
 */
package app.rmap.com.property.data.shop;

import java.util.List;

public class GoodsBean {

    private String id;
    private String goods_name;
    private String goods_details;
    /**
     * Held as a String like the cart prices, so comparing or adding prices needs parsing by the
     * caller.
     */
    private String store_price;
    private GoodsMainPhotoBean goods_main_photo;
    private List<GoodsPhotosBean> goods_photos;
    private GoodsStoreBean goods_store;
    /**
     * Null unless setGcsBean is called; nothing in this class fills it from the other fields.
     */
    private CartBean.GcsBean gcsBean;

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

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getStore_price() {
        return store_price;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public GoodsMainPhotoBean getGoods_main_photo() {
        return goods_main_photo;
    }

    public void setGoods_main_photo(GoodsMainPhotoBean goods_main_photo) {
        this.goods_main_photo = goods_main_photo;
    }

    /**
     * Returns the stored list itself, so callers share it with this object; it is null until set.
     */
    public List<GoodsPhotosBean> getGoods_photos() {
        return goods_photos;
    }

    public void setGoods_photos(List<GoodsPhotosBean> goods_photos) {
        this.goods_photos = goods_photos;
    }

    public GoodsStoreBean getGoods_store() {
        return goods_store;
    }

    public void setGoods_store(GoodsStoreBean goods_store) {
        this.goods_store = goods_store;
    }

    public CartBean.GcsBean getGcsBean() {
        return gcsBean;
    }

    public void setGcsBean(CartBean.GcsBean gcsBean) {
        this.gcsBean = gcsBean;
    }

    /**
     * Within this file GoodsMainPhotoBean means this nested class; the classes with the same name
     * in CartBean and OrderBean are distinct types that happen to have the same two fields.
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

    /**
     * Same path and name fields as GoodsMainPhotoBean but its own type, used for the elements of
     * goods_photos.
     */
    public static class GoodsPhotosBean {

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
     * Holds only the store id, unlike CartBean.StoreBean, which also has a store name.
     */
    public static class GoodsStoreBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
