package app.rmap.com.property.bean;

/**
 * A section title row of the convenience list: a drawable id and a string id.
 */
public class PhsTitleBean {

    private int image;
    private int text;

    public PhsTitleBean(int image, int text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
