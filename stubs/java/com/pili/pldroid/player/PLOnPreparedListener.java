// Stand-in for PLDroidPlayer's PLOnPreparedListener: the stream is ready.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
