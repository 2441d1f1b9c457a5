// Stand-in for RongCloud IMKit's ConversationFragment: the chat view of the conversation named by
// the host activity's data Uri (rong://<package>/conversation/<type>?targetId=..). It lists the
// messages kept in memory by RongIMClient, one line each ("name: text"), with an input and a send
// button; a sent message shows once it is stored. Tapping a line reports the sender to the app's
// ConversationClickListener as a portrait click.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Locale;

/**
 * The type and target are read once from the activity's Uri, and the message list is rebuilt from
 * RongIMClient on each resume and after each successful send.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String conversationTargetId;
    private LinearLayout messageList;
    private EditText messageInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            // The last path segment is upper-cased to match the enum constant, so "private" gives
            // PRIVATE; a segment that names no constant makes valueOf throw.
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
            conversationTargetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getContext());
        messageInput = new EditText(getContext());
        inputBar.addView(messageInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    private void send() {
        String text = messageInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = Message.obtain(conversationTargetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                messageInput.setText("");
                showMessages();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void showMessages() {
        if (messageList == null) {
            return;
        }
        messageList.removeAllViews();
        for (Message message : RongIMClient.getInstance().getMessages(conversationType, conversationTargetId)) {
            String senderId = message.getSenderUserId();
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(senderId);
            String name = sender == null || sender.getName() == null ? senderId : sender.getName();
            TextView line = new TextView(getContext());
            line.setText(name + "：" + message.getContent());
            line.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    // A sender with no cached info is reported as a new UserInfo whose id and name
                    // are both the sender id.
                    UserInfo user = sender != null ? sender : new UserInfo(senderId, senderId, null);
                    listener.onUserPortraitClick(getContext(), conversationType, user, conversationTargetId);
                }
            });
            messageList.addView(line);
        }
    }
}
