// Stand-in for the small-video-record library: holds the folder where recordings are written.
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {

    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    static String getVideoCachePath() {
        return videoCachePath;
    }

    /** Nothing to set up: there is no camera encoder behind this stand-in. */
    public static void initialize(boolean debug, String logPath) {
    }
}
