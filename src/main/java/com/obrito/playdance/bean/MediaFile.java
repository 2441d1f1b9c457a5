package com.obrito.playdance.bean;

/**
 * A video found on the device by MediaUtils; duration in ms.
 */
public class MediaFile {
    private String path;
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
