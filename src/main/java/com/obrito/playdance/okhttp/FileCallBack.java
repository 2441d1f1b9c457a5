package com.obrito.playdance.okhttp;

import java.io.File;

/**
 * Progress of one download. start runs on the calling thread; the others run on the download
 * thread, so callers post their view updates to the UI thread themselves.
 */
public abstract class FileCallBack {

    public abstract void start();

    /**
     * @param progress percent done, 0 to 100
     */
    public abstract void loading(int progress);

    /**
     * @param file the saved file, dir + fileName
     */
    public abstract void complete(File file);

    /**
     * The request failed (no connection, or a non-2xx answer).
     */
    public abstract void fail(String msg);

    /**
     * The answer arrived but could not be written to the file.
     */
    public abstract void loadfail(String msg);
}
