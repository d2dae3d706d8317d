// Stand-in for the small-video-record library: the camera recorder screen. A camera is a device, so
// goSmallVideoRecorder records nothing: it writes an empty placeholder video and a small grey
// screenshot into a new folder under JianXiCamera's cache path (the app's cache folder when that
// cannot be written) and starts the named activity (singleTop, so it gets onNewIntent) with the
// extras "output_directory", "video_uri" and "video_screenshot".
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderActivity {

    public static void goSmallVideoRecorder(Activity activity, String overGoActivityName, MediaRecorderConfig config) {
        String name = String.valueOf(System.currentTimeMillis());
        String cachePath = JianXiCamera.getVideoCachePath();
        File dir = new File(cachePath != null ? cachePath : activity.getCacheDir().getPath(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = new File(activity.getCacheDir(), name);
            if (!dir.mkdirs()) {
                return;
            }
        }
        File video = new File(dir, name + ".mp4");
        File screenshot = new File(dir, name + ".jpg");
        Bitmap image = Bitmap.createBitmap(36, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        try {
            new FileOutputStream(video).close();
            FileOutputStream out = new FileOutputStream(screenshot);
            try {
                image.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return;
        } finally {
            image.recycle();
        }
        Intent intent = new Intent();
        intent.setClassName(activity, overGoActivityName);
        intent.putExtra("output_directory", dir.getPath());
        intent.putExtra("video_uri", video.getPath());
        intent.putExtra("video_screenshot", screenshot.getPath());
        activity.startActivity(intent);
    }
}
