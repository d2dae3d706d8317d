// Stand-in for the PictureSelector library: the request code of a picture selection.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
