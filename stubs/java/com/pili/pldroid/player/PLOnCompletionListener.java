// Stand-in for PLDroidPlayer's PLOnCompletionListener: the end of the video.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
