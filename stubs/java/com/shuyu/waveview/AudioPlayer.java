// Stand-in for the waveview library: plays a file or URL with android.media.MediaPlayer and reports to
// the handler: what 2 = duration in ms (Integer obj) once prepared, what 1 = current position in ms
// (Integer obj) while playing, what 0 = playback finished, what -28 = the source cannot be played.
package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {

    private static final int POSITION_INTERVAL_MS = 100;

    private final Handler handler;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                handler.obtainMessage(1, player.getCurrentPosition()).sendToTarget();
                ticker.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(Context context, Handler handler) {
        this.handler = handler;
    }

    public void playUrl(String url) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                handler.obtainMessage(2, mp.getDuration()).sendToTarget();
                mp.start();
                ticker.post(positionTask);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                handler.sendEmptyMessage(0);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                handler.sendEmptyMessage(-28);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            stop();
            handler.sendEmptyMessage(-28);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        ticker.removeCallbacks(positionTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
