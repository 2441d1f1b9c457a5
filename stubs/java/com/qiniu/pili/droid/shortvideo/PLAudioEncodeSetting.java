// Stand-in for Qiniu short-video's PLAudioEncodeSetting: audio encoder options (accepted, unused).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    public void setHWCodecEnabled(boolean enabled) {
    }

    public void setChannels(int channels) {
    }
}
