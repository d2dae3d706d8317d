// Stand-in for the PictureSelector library: the kinds of media the gallery offers (images only here).
package com.luck.picture.lib.config;

public class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
