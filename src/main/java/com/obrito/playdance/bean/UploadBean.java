package com.obrito.playdance.bean;

/**
 * Answer of the Qiniu upload: the stored key.
 */
public class UploadBean {
    private String key;

    public String getKey() {
        return key;
    }
}
