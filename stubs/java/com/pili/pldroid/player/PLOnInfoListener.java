// Stand-in for PLDroidPlayer's PLOnInfoListener: player events (what 3: the first frame is rendered).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
