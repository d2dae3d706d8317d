// Stand-in for the Umeng share SDK: an image to share, given as a URL, a file, a bitmap or a drawable id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    private final Object image;
    private String title;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, File file) {
        image = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, int drawableId) {
        image = drawableId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
