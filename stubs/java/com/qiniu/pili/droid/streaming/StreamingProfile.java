// Stand-in for Qiniu streaming's StreamingProfile: encoding options (accepted) and the publish URL.
package com.qiniu.pili.droid.streaming;

public class StreamingProfile {

    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    /** Stream statistics; the stand-in stream makes none. */
    public static class StreamStatus {
    }

    private String publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setPublishUrl(String url) {
        publishUrl = url;
        return this;
    }

    String getPublishUrl() {
        return publishUrl;
    }
}
