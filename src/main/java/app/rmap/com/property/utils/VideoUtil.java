/*
 * Prepares the small-video recording library. initSmallVideo picks a cache folder under the public
 * DCIM directory and then initializes the camera, and getSmallVideoSetting builds the recorder
 * settings for a capture. The cache path is set first, then initialize runs.
 */
package app.rmap.com.property.utils;

import android.content.Context;
import android.os.Environment;

import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;

public class VideoUtil {

    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and DCIM does not exist, the path is rewritten from
        // "/sdcard/" to "/sdcard-ext/"; every other case uses DCIM plus "/lxpvideo/".
        if (DeviceUtils.isZte()) {
            if (dirFile.exists()) {
                JianXiCamera.setVideoCachePath(dirFile + "/lxpvideo/");
            } else {
                JianXiCamera.setVideoCachePath(dirFile.getPath().replace("/sdcard/", "/sdcard-ext/") + "/lxpvideo/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dirFile + "/lxpvideo/");
        }

        // 初始化拍摄
        JianXiCamera.initialize(false,null);
    }

    public static MediaRecorderConfig getSmallVideoSetting() {
        // A 360 by 480 frame gives a 3:4 shape.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                //是否全屏
                .fullScreen(true)
                // 小视频宽度
                .smallVideoWidth(360)
                //小视频高度
                .smallVideoHeight(480)
                //小视频最大时长
                .recordTimeMax(6000)
                //小视频最小时长
                .recordTimeMin(1500)
                //最大帧率
                .maxFrameRate(20)
                //视频码率
                .videoBitrate(600000)
                .captureThumbnailsTime(1) //缩略图的精确时间
                .build();
        return config;
    }
}
