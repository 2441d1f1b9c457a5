// Stand-in for Qiniu short-video's PLUploadProgressListener: upload progress (0..1).
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
