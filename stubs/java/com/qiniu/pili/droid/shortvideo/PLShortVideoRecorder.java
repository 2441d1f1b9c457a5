// Stand-in for Qiniu short-video's PLShortVideoRecorder: there is no camera, so a section lasts as
// long as the wall-clock time between beginSection and endSection, and concatSections writes a
// small file at the record setting's video path describing the sections. Events reach the app's
// listeners on the main looper: onReady after resume, onRecordStarted, onSectionIncreased and
// onRecordStopped per section, onSectionDecreased on delete.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {

    private static final PLBuiltinFilter[] FILTERS = {
            new PLBuiltinFilter("none"), new PLBuiltinFilter("warm"), new PLBuiltinFilter("cool"),
            new PLBuiltinFilter("mono")
    };

    private PLRecordSetting recordSetting;
    private PLRecordStateListener stateListener;
    private final List<Long> sections = new ArrayList<>();
    private long sectionStart = -1;
    private boolean ready;

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
    }

    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
    }

    public void setRecordSpeed(double speed) {
    }

    /**
     * The four names are fixed here, and setBuiltinFilter ignores the name it gets, while the SDK
     * applies the chosen filter to the preview and the recording.
     */
    public PLBuiltinFilter[] getBuiltinFilterList() {
        return FILTERS.clone();
    }

    public void setBuiltinFilter(String name) {
    }

    public void resume() {
        ready = true;
        MediaFiles.post(() -> {
            if (stateListener != null) {
                stateListener.onReady();
            }
        });
    }

    public void pause() {
        ready = false;
    }

    public void destroy() {
        ready = false;
        stateListener = null;
    }

    /**
     * Unlike the SDK, this stub never ends a section by itself at the maximum duration, and it
     * never sends onRecordCompleted or onSectionRecording. It only refuses a new section once the
     * total has reached that maximum.
     */
    public boolean beginSection() {
        if (!ready || sectionStart >= 0 || total() >= recordSetting.getMaxRecordDuration()) {
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        MediaFiles.post(() -> {
            if (stateListener != null) {
                stateListener.onRecordStarted();
            }
        });
        return true;
    }

    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        long duration = SystemClock.uptimeMillis() - sectionStart;
        sectionStart = -1;
        sections.add(duration);
        long total = total();
        int count = sections.size();
        MediaFiles.post(() -> {
            if (stateListener != null) {
                stateListener.onSectionIncreased(duration, total, count);
                stateListener.onRecordStopped();
            }
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty()) {
            return false;
        }
        long duration = sections.remove(sections.size() - 1);
        long total = total();
        int count = sections.size();
        MediaFiles.post(() -> {
            if (stateListener != null) {
                stateListener.onSectionDecreased(duration, total, count);
            }
        });
        return true;
    }

    /** Writes the record file; with no section recorded there is nothing to save. */
    public void concatSections(PLVideoSaveListener listener) {
        if (sections.isEmpty()) {
            MediaFiles.post(() -> listener.onSaveVideoFailed(MediaFiles.ERROR_IO));
            return;
        }
        String text = "recorded " + sections.size() + " sections, " + total() + " ms";
        MediaFiles.write(null, text.getBytes(StandardCharsets.UTF_8), recordSetting.getVideoFilepath(), listener);
    }

    public void switchCamera() {
    }

    /**
     * This stub always returns false whatever the device, while the SDK reports the open camera's
     * flash support.
     */
    public boolean isFlashSupport() {
        return false;
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public void setMusicFile(String path) {
    }

    public void setMusicPosition(int position) {
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    private long total() {
        long total = 0;
        for (long d : sections) {
            total += d;
        }
        return total;
    }
}
