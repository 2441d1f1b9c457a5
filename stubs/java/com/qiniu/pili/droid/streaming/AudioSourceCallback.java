// Stand-in for Qiniu streaming's AudioSourceCallback: microphone buffers (no microphone here, so
// none is ever delivered).
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long tsInNanoTime, boolean isEof);
}
