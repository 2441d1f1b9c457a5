// Stand-in for Qiniu streaming's MediaStreamingManager: there is no camera and no RTMP server, so
// no picture or sound goes anywhere; only the states are reported, on the main looper:
// PREPARING on prepare, READY on resume, CONNECTING then STREAMING when startStreaming is called
// with a publish URL set (without one startStreaming returns false), SHUTDOWN on pause while
// streaming. Nothing is reported after destroy.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MediaStreamingManager {

    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private boolean streaming;
    private boolean destroyed;

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        this.profile = profile;
        report(StreamingState.PREPARING);
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void resume() {
        report(StreamingState.READY);
    }

    public void pause() {
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean startStreaming() {
        if (profile == null || TextUtils.isEmpty(profile.getPublishUrl())) {
            return false;
        }
        streaming = true;
        report(StreamingState.CONNECTING);
        report(StreamingState.STREAMING);
        return true;
    }

    public void switchCamera() {
    }

    public void mute(boolean mute) {
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    private void report(StreamingState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && stateListener != null) {
                stateListener.onStateChanged(state, null);
            }
        });
    }
}
