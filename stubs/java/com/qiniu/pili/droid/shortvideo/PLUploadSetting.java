// Stand-in for Qiniu short-video's PLUploadSetting: upload options (none are used here).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
