// Stand-in for Tencent LiteAV's TXVodPlayer: nothing can decode video here, so it plays any URL as
// a 720x1280 clip of 10 seconds on the clock. After startPlay it takes 0.2 s to load, then plays;
// getCurrentPlaybackTime and getDuration are in seconds; at the end it stops, or starts over when
// looping. pause/resume stop and restart the clock, seek moves it, stopPlay ends playing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final long DURATION_MS = 10 * 1000;
    private static final long LOAD_MS = 200;

    private boolean loop;
    private boolean started;
    private long positionMs;
    private long runningSince = -1;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public int startPlay(String url) {
        started = url != null && !url.isEmpty();
        positionMs = -LOAD_MS;
        runningSince = started ? SystemClock.uptimeMillis() : -1;
        return started ? 0 : -1;
    }

    public void stopPlay(boolean clearLastFrame) {
        started = false;
        runningSince = -1;
    }

    public void pause() {
        if (runningSince >= 0) {
            positionMs = position();
            runningSince = -1;
        }
    }

    public void resume() {
        if (started && runningSince < 0 && position() < DURATION_MS) {
            runningSince = SystemClock.uptimeMillis();
        }
    }

    public void seek(int seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, seconds * 1000L));
        if (runningSince >= 0) {
            runningSince = SystemClock.uptimeMillis();
        }
    }

    public boolean isPlaying() {
        return runningSince >= 0 && position() >= 0 && position() < DURATION_MS;
    }

    public float getCurrentPlaybackTime() {
        return Math.max(0, Math.min(DURATION_MS, position())) / 1000f;
    }

    public float getDuration() {
        return started ? DURATION_MS / 1000f : 0;
    }

    public int getWidth() {
        return started ? 720 : 0;
    }

    public int getHeight() {
        return started ? 1280 : 0;
    }

    private long position() {
        if (runningSince < 0) {
            return positionMs;
        }
        long p = positionMs + SystemClock.uptimeMillis() - runningSince;
        return loop && p >= DURATION_MS ? p % DURATION_MS : p;
    }
}
