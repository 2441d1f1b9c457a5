// Stand-in for Qiniu short-video's PLShortVideoTranscoder: nothing can re-encode here, so
// transcode copies the source file to the destination and reports it saved. Sources are taken
// as 720x1280.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.Collections;

public class PLShortVideoTranscoder {

    private final String src;
    private final String dst;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public int getSrcWidth() {
        return 720;
    }

    public int getSrcHeight() {
        return 1280;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        MediaFiles.write(Collections.singletonList(src), null, dst, listener);
        return true;
    }
}
