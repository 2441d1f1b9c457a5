// Stand-in for Qiniu short-video's PLShortVideoComposer: nothing can encode here, so composing
// joins the sources' bytes, in order, into the destination file and reports it saved. A cancel
// before the work runs reports it cancelled instead.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.List;

public class PLShortVideoComposer {

    private boolean cancelled;

    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(List<String> videos, String dst, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        cancelled = false;
        MediaFiles.write(videos, null, dst, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String filePath) {
                if (cancelled) {
                    listener.onSaveVideoCanceled();
                } else {
                    listener.onSaveVideoSuccess(filePath);
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                listener.onSaveVideoFailed(errorCode);
            }

            @Override
            public void onSaveVideoCanceled() {
                listener.onSaveVideoCanceled();
            }

            @Override
            public void onProgressUpdate(float percentage) {
                listener.onProgressUpdate(percentage);
            }
        });
        return true;
    }

    public void cancelComposeVideos() {
        cancelled = true;
    }
}
