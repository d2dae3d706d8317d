// Stand-in for the mp3recorder library: a recorder that writes an MP3 file. A microphone is a device,
// so this one records silence: on stop it writes one silent MPEG-1 Layer III frame (128 kbit/s,
// 44.1 kHz, mono) per 26 ms recorded, not counting paused time. The volume is therefore always 0.
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    private static final int MAX_VOLUME = 2000;
    /** 1152 samples at 44.1 kHz. */
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;
    /** 144 * 128000 / 44100 bytes, without padding. */
    private static final int FRAME_BYTES = 417;

    private final File recordFile;
    private Handler errorHandler;
    private FileOutputStream out;
    private boolean recording;
    private boolean paused;
    private long startedAt;
    private long recordedMs;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    /** Kept for recording errors; recording silence meets none. */
    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        out = new FileOutputStream(recordFile);
        recording = true;
        paused = false;
        recordedMs = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void setPause(boolean pause) {
        if (!recording || pause == paused) {
            return;
        }
        if (pause) {
            recordedMs += SystemClock.elapsedRealtime() - startedAt;
        } else {
            startedAt = SystemClock.elapsedRealtime();
        }
        paused = pause;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        setPause(true);
        recording = false;
        byte[] frame = new byte[FRAME_BYTES];
        // Frame header: sync, MPEG-1 Layer III without CRC, 128 kbit/s, 44.1 kHz, mono. The zero
        // side information and main data that follow decode as silence.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        try {
            for (long i = Math.round(recordedMs / FRAME_MS); i > 0; i--) {
                out.write(frame);
            }
        } catch (IOException ignored) {
            // The file keeps the frames written so far.
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
                // Nothing more to write.
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public int getRealVolume() {
        return 0;
    }

    public int getVolume() {
        return 0;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
