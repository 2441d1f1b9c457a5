// Stand-in for PLDroidPlayer's PLVideoTextureView: a plain FrameLayout, since nothing can decode
// or draw video here. It plays any URL as a 720x1280 clip of 10 seconds: start() reports, on the
// main looper, onPrepared, onVideoSizeChanged, onInfo(3, 0) (first frame shown) and, when the
// clip's time has run, onCompletion. pause() and stopPlayback() stop the clock.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout {

    private static final long DURATION_MS = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private String videoPath;
    private boolean prepared;
    private long playedMs;
    private long startedAt = -1;
    private PLOnPreparedListener preparedListener;
    private PLOnInfoListener infoListener;
    private PLOnCompletionListener completionListener;
    private PLOnVideoSizeChangedListener sizeListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        playedMs = 0;
    }

    /**
     * Does nothing here; PLDroidPlayer's view uses this ratio to fit or stretch the video inside
     * the view.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void start() {
        if (videoPath == null || startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (!prepared) {
                prepared = true;
                if (preparedListener != null) {
                    // Always reports 0, where PLDroidPlayer passes the time that preparing the
                    // stream took.
                    preparedListener.onPrepared(0);
                }
                if (sizeListener != null) {
                    sizeListener.onVideoSizeChanged(720, 1280);
                }
            }
            if (infoListener != null) {
                infoListener.onInfo(3, 0);
            }
        });
        handler.postDelayed(completion, DURATION_MS - playedMs);
    }

    public void pause() {
        if (startedAt >= 0) {
            playedMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
            handler.removeCallbacks(completion);
        }
    }

    public void stopPlayback() {
        pause();
        videoPath = null;
    }

    private void complete() {
        startedAt = -1;
        playedMs = 0;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    /**
     * The listener is dropped, so onError is never called; PLDroidPlayer calls it when playback
     * fails.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }
}
