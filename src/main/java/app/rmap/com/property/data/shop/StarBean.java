/*
 * Holds one entry made of a user, an add time and a store info string. The user in turn holds a
 * name and a photo, and the photo holds a path and a name. Each accessor only stores or returns
 * the field reference, so nothing is copied, checked or defaulted. An unset field reads as null,
 * and that includes the nested user and photo.
 */
package app.rmap.com.property.data.shop;

public class StarBean {

    private UserBean user;
    /**
     * The add time is kept as a plain string, and nothing here parses it or checks its format.
     */
    private String addTime;
    private String store_info;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getStore_info() {
        return store_info;
    }

    public void setStore_info(String store_info) {
        this.store_info = store_info;
    }

    /**
     * Being a static nested class, it can be built without any StarBean instance and then passed
     * to setUser.
     */
    public static class UserBean {

        private String userName;
        private PhotoBean photo;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public PhotoBean getPhoto() {
            return photo;
        }

        public void setPhoto(PhotoBean photo) {
            this.photo = photo;
        }

        public static class PhotoBean {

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
