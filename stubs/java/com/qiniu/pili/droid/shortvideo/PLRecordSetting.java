// Stand-in for Qiniu short-video's PLRecordSetting: recording limits and output paths.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {

    private long maxRecordDuration = 10 * 1000;
    private boolean speedVariable;
    private String videoFilepath;

    public void setMaxRecordDuration(long maxRecordDuration) {
        this.maxRecordDuration = maxRecordDuration;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public void setRecordSpeedVariable(boolean variable) {
        speedVariable = variable;
    }

    public boolean IsRecordSpeedVariable() {
        return speedVariable;
    }

    /**
     * This stub ignores the directory, while the SDK keeps the recorded sections there.
     */
    public void setVideoCacheDir(String dir) {
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }
}
