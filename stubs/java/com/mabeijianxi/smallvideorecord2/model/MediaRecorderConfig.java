// Stand-in for the small-video-record library: recording settings, built with MediaRecorderConfig.Buidler.
// The stand-in recorder records no video, so the settings are accepted and not used.
package com.mabeijianxi.smallvideorecord2.model;

public class MediaRecorderConfig {

    private MediaRecorderConfig() {
    }

    public static class Buidler {

        public Buidler fullScreen(boolean fullScreen) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            return this;
        }

        public Buidler recordTimeMax(int recordTimeMaxMs) {
            return this;
        }

        public Buidler recordTimeMin(int recordTimeMinMs) {
            return this;
        }

        public Buidler maxFrameRate(int maxFrameRate) {
            return this;
        }

        public Buidler videoBitrate(int videoBitrate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int captureThumbnailsTime) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig();
        }
    }
}
