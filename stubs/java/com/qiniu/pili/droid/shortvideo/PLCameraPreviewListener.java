// Stand-in for Qiniu short-video's PLCameraPreviewListener: camera frames (no camera here, so no
// frame is ever delivered).
package com.qiniu.pili.droid.shortvideo;

public interface PLCameraPreviewListener {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
