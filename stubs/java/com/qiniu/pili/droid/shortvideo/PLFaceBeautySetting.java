// Stand-in for Qiniu short-video's PLFaceBeautySetting: beauty levels (accepted; nothing is drawn).
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }

    public void setEnable(boolean enable) {
    }

    public void setBeautyLevel(float beautyLevel) {
    }

    public void setWhiten(float whiten) {
    }

    public void setRedden(float redden) {
    }
}
