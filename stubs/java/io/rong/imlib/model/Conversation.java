// Stand-in for RongCloud IMLib's Conversation: one chat (private, group, chat room...) in the
// in-memory store kept by RongIMClient, with its latest message and top flag.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), CHATROOM("chatroom"), PUBLIC_SERVICE("public_service"),
        APP_PUBLIC_SERVICE("app_public_service"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;
    private Message latest;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setLatestMessage(Message latest) {
        this.latest = latest;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public String getObjectName() {
        return latest != null && latest.getContent() instanceof TextMessage ? "RC:TxtMsg" : "";
    }

    public String getSenderUserId() {
        return latest == null || latest.getSenderUserId() == null ? "" : latest.getSenderUserId();
    }

    /**
     * This is always empty in this stub. RongCloud's Conversation carries the stored sender name.
     */
    public String getSenderUserName() {
        return "";
    }

    public String getPortraitUrl() {
        return "";
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    /**
     * This is the sent time here, while RongCloud's Conversation keeps its own received time.
     */
    public long getReceivedTime() {
        return getSentTime();
    }
}
