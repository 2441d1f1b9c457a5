// Stand-in for Tencent LiteAV's TXVodPlayConfig: cache options (accepted; nothing is cached).
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }
}
