/*
 * Holds one chat message's target, sender, content, object name and two timestamps. Setters that
 * each return this let a message be built by chaining, and toString prints every field.
 */
package com.obrito.playdance.bean;

/**
 * 融云聊天消息bean
 */
public class ChatMessageBean {

    /**
     * Every field has a getter except objectName, which is only set and shown by toString.
     */
    private String targetId;
    private String portraitUrl;
    private String senderUserId;
    private String senderUserName;
    private String messageContent;
    private String objectName;
    /**
     * sendTime and receivedTime are longs with no unit fixed here; both print as raw numbers in
     * toString.
     */
    private long sendTime;
    private long receivedTime;

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Returns this, so a message builds in one expression, e.g. new
     * ChatMessageBean().setTargetId(id).setSendTime(t).
     */
    public ChatMessageBean setSendTime(long sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public ChatMessageBean setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
        return this;
    }

    public ChatMessageBean setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public ChatMessageBean setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public ChatMessageBean setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
        return this;
    }

    public ChatMessageBean setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
        return this;
    }

    public ChatMessageBean setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
        return this;
    }

    public ChatMessageBean setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        return this;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. targetId='null'.
        return "ChatMessageBean{" +
                "targetId='" + targetId + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", senderUserId='" + senderUserId + '\'' +
                ", senderUserName='" + senderUserName + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", objectName='" + objectName + '\'' +
                ", sendTime=" + sendTime +
                ", receivedTime=" + receivedTime +
                '}';
    }
}
