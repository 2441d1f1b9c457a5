// Stand-in for Qiniu short-video's PLShortVideoEnv: nothing to set up (no native library).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {

    public static void init(Context context) {
    }
}
