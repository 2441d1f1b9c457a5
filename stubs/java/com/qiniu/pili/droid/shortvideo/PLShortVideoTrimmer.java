// Stand-in for Qiniu short-video's PLShortVideoTrimmer: nothing can cut video here, so trim
// copies the source file to the destination and reports it saved. Sources are taken as 10 s
// clips, like the player stand-ins play them.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.Collections;

public class PLShortVideoTrimmer {

    private final String src;
    private final String dst;

    public PLShortVideoTrimmer(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public long getSrcDurationMs() {
        return 10000;
    }

    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        MediaFiles.write(Collections.singletonList(src), null, dst, listener);
    }

    public void cancelTrim() {
    }

    public void destroy() {
    }
}
