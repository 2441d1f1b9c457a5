/*
 * Lists the user's RongIM conversations as chat rows and opens a chat when a row is tapped.
 * lazyLoad and refreshLoad both call getChatList, whose callback rebuilds the shared
 * chatMessageList from each conversation, overrides name and portrait with RongIM's cached user
 * info, and then hands the whole list to the adapter. A second list below it, for recommendations,
 * is only given its adapter and item layout here.
 */
package com.obrito.playdance.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.ChatMessageAdapter;
import com.obrito.playdance.adapter.CommentUserAdapter;
import com.obrito.playdance.adapter.base.BaseRecyclerAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.ChatMessageBean;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatNoticeMessageFragment extends BaseFragment {
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ChatMessageAdapter chatMessageAdapter;
    /**
     * Reused across loads and cleared at the start of each successful fetch, so repeated refreshes
     * never duplicate rows.
     */
    private List<ChatMessageBean> chatMessageList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        initChatRecycle();
        initCommentRecycle();
    }

    @Override
    protected void lazyLoad() {
        getChatList();
    }

    @Override
    protected void refreshLoad() {
        // A refresh reloads exactly like the first load; conversations are not paged.
        getChatList();
    }

    private void initChatRecycle() {
        chatMessageAdapter = new ChatMessageAdapter(getContext());
        rvChat.setLayoutManager(new LinearLayoutManager(mContext));
        rvChat.setAdapter(chatMessageAdapter);
        chatMessageAdapter.setOnClickItemListener(new BaseRecyclerAdapter.OnClickItemListener<ChatMessageBean>() {
            @Override
            public void onClickItem(ChatMessageBean chatMessageBean, int position) {
                // Opens the conversation by target id with the name shown in the row, which may
                // already be the cached user-info name rather than the conversation's.
                jumpChat(chatMessageBean.getTargetId(), chatMessageBean.getSenderUserName());
            }
        });
    }

    private void initCommentRecycle() {
        rvCommend.setLayoutManager(new LinearLayoutManager(mContext));
        // The recommendation list receives only an adapter with its item layout; no data is passed
        // to it in this class.
        rvCommend.setAdapter(new CommentUserAdapter(getContext(), R.layout.item_message_recommend));
    }

    /**
     * 获取聊天列表
     */
    private void getChatList() {
        // Asynchronous: rows change only in onSuccess, while onError only logs and leaves the
        // previous rows on screen.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                chatMessageList.clear();
                for (Conversation conversation : conversations) {
                    // Any latest message that is not a TextMessage, including null, leaves the
                    // preview as an empty string.
                    String messageContent = "";
                    if (conversation.getLatestMessage() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) conversation.getLatestMessage();
                        messageContent = textMessage.getContent();
                    }
                    ChatMessageBean chatMessage = new ChatMessageBean()
                            .setTargetId(conversation.getTargetId())
                            .setObjectName(conversation.getObjectName())
                            .setSenderUserId(conversation.getSenderUserId())
                            .setSenderUserName(conversation.getSenderUserName())
                            .setMessageContent(messageContent)
                            .setSendTime(conversation.getSentTime())
                            .setPortraitUrl(conversation.getPortraitUrl())
                            .setReceivedTime(conversation.getReceivedTime());
                    // When cached user info exists for the target, its name, and its portrait when
                    // set, replace the values taken from the conversation.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                    if (userInfo != null) {
                        if (userInfo.getPortraitUri() != null) {
                            chatMessage.setPortraitUrl(userInfo.getPortraitUri().toString());
                        }
                        chatMessage.setSenderUserName(userInfo.getName());
                    }
                    chatMessageList.add(chatMessage);
                }
                Log.e("获取聊天信息", chatMessageList.toString());
                // Swaps all adapter rows for the rebuilt list in one call, e.g. two conversations
                // give exactly two rows; an empty result clears the list.
                chatMessageAdapter.replaceAll(chatMessageList);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("获取聊天信息", errorCode.toString());
            }
        });
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fg_chat_notice_message;
    }

}
