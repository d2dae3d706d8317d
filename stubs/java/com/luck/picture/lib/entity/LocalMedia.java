// Stand-in for the PictureSelector library: one selected picture. The platform picker neither crops
// nor compresses, so the cut and compressed paths are the picture's own file path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
