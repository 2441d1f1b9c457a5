// Stand-in for Qiniu short-video's PLComposeItem: one image or video of a composition (accepted;
// the stand-in composer joins plain file paths).
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {

    public enum ItemType {
        VIDEO, IMAGE
    }

    public PLComposeItem(String filePath) {
    }

    public void setItemType(ItemType itemType) {
    }

    public void setTransitionTimeMs(long transitionTimeMs) {
    }

    public void setDurationMs(long durationMs) {
    }
}
