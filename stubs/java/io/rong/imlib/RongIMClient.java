// Stand-in for RongCloud IMLib's RongIMClient. There is no RongCloud service here: this keeps the
// conversations, messages and blacklist of the running process in memory (reset by RongIM.init),
// and answers every callback on the main looper. connect() takes the user id from the token: the
// text after its last ':' (the whole token when it has none).
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(ErrorCode errorCode);
    }

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /**
     * UNKNOWN is the only code here, and no method of this stub ever calls onError. RongCloud's
     * ErrorCode lists many codes.
     */
    public enum ErrorCode {
        UNKNOWN("unknown");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notifyStatus = new HashMap<>();
    private final Set<String> blacklist = new HashSet<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Forgets everything kept so far (a new app process). */
    public static void init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = null;
            INSTANCE.conversations.clear();
            INSTANCE.messages.clear();
            INSTANCE.notifyStatus.clear();
            INSTANCE.blacklist.clear();
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        // Any non-empty token succeeds here, unlike RongCloud, which checks the token with its
        // server.
        if (TextUtils.isEmpty(token)) {
            post(callback::onTokenIncorrect);
            return;
        }
        String userId = token.substring(token.lastIndexOf(':') + 1);
        INSTANCE.currentUserId = userId;
        post(() -> callback.onSuccess(userId));
    }

    /** Nobody else sends in this process, so no message ever arrives for the listener. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    public void disconnect() {
        currentUserId = null;
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.add(userId);
        }
        post(callback::onSuccess);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.remove(userId);
        }
        post(callback::onSuccess);
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        BlacklistStatus status;
        synchronized (this) {
            status = blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
        }
        post(() -> callback.onSuccess(status));
    }

    /**
     * This always succeeds, even for a room that was never made. RongCloud's joinExistChatRoom
     * fails when the room does not exist.
     */
    public void joinExistChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        post(callback::onSuccess);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        post(callback::onSuccess);
    }

    /** Stores the message as sent by the connected user; the sender sees it through the callback. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId == null ? "" : currentUserId);
        message.setSentTime(System.currentTimeMillis());
        synchronized (this) {
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(message);
            conversation(message.getConversationType(), message.getTargetId()).setLatestMessage(message);
        }
        if (callback != null) {
            post(() -> {
                callback.onAttached(message);
                callback.onSuccess(message);
            });
        }
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    /** Every conversation but chat rooms, top ones first, then the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = list(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE,
                Conversation.ConversationType.SYSTEM);
        post(() -> callback.onSuccess(list));
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long startTime, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        for (Conversation c : list(types)) {
            if ((startTime <= 0 || c.getSentTime() < startTime) && page.size() < count) {
                page.add(c);
            }
        }
        post(() -> callback.onSuccess(page));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            messages.remove(key(type, targetId));
            Conversation c = conversations.get(key(type, targetId));
            if (c != null) {
                c.setLatestMessage(null);
            }
        }
        post(() -> callback.onSuccess(true));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            status = notifyStatus.get(key(type, targetId));
        }
        Conversation.ConversationNotificationStatus answer =
                status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
        post(() -> callback.onSuccess(answer));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            notifyStatus.put(key(type, targetId), status);
        }
        post(() -> callback.onSuccess(status));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversation(type, targetId).setTop(isTop);
        }
        post(() -> callback.onSuccess(true));
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            c = new Conversation(type, targetId);
            conversations.put(key(type, targetId), c);
        }
        return c;
    }

    private synchronized List<Conversation> list(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (wanted.contains(c.getConversationType())) {
                list.add(c);
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
