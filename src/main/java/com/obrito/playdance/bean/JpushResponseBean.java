/*
 * Holds four string extras with getters and no setters; each reads null unless assigned.
 */
package com.obrito.playdance.bean;

/**
 * Extras of a JPush notification.
 */
public class JpushResponseBean {
    private String extra;
    private String msgType;
    private String relationId;
    private String type;

    public String getExtra() {
        return extra;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getType() {
        return type;
    }
}
