// Stand-in for PLDroidPlayer's PLOnVideoSizeChangedListener: the video's size.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
