// Stand-in for Qiniu streaming's StreamStatusCallback: bitrate/fps reports (none are made here).
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
