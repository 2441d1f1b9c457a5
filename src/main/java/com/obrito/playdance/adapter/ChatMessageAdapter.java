/*
 * Binds chat message beans into item_chat_message rows, filling a name, the message text and an
 * avatar for each position.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.ChatMessageBean;

public class ChatMessageAdapter extends RecyclerAdapter<ChatMessageBean> {
    public ChatMessageAdapter(Context context) {
        super(context, R.layout.item_chat_message);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ChatMessageBean ob, int position) {
        // Shows the target id when the sender name is null or empty, so the name view always gets
        // some label; content and portrait URL are bound as given.
        helper.setText(R.id.tv_nickName, TextUtils.isEmpty(ob.getSenderUserName()) ?ob.getTargetId():ob.getSenderUserName())
                .setText(R.id.tv_content,ob.getMessageContent())
                .setImageUrl(R.id.iv_avatar,ob.getPortraitUrl());
    }
}
