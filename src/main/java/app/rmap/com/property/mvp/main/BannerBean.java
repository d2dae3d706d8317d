/*
 * Holds one image string, which LocalUrlImageHolderView hands to Glide for each banner page.
 */
package app.rmap.com.property.mvp.main;

public class BannerBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
