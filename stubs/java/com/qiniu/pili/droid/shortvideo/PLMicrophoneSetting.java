// Stand-in for Qiniu short-video's PLMicrophoneSetting: microphone options (accepted, unused).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {

    public void setChannelConfig(int channelConfig) {
    }
}
