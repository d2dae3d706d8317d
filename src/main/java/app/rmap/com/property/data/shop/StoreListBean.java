/*
 * Describes one store as a list entry, with an id, name, business start and end strings, info text
 * and a logo made of a path and a name. It shares most of its fields with StoreBean but adds the
 * id and leaves out the scores and the goods list. The two classes are not related by type.
 * Accessors only store and return values, and any field left unset reads as null.
 */
package app.rmap.com.property.data.shop;

public class StoreListBean {

    /**
     * The id is a String, so two stores must be compared with equals, not ==. A missing id is null
     * rather than empty.
     */
    private String id;
    private String store_name;
    private String start_business;
    private String end_business;
    private String store_info;
    private StoreLogoBean store_logo;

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

    /**
     * Nested and static, so a logo can be built on its own and then passed to setStore_logo.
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
