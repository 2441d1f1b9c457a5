/*
 * Renders live-room chat messages as one colored line each, the sender's nickname in grey followed
 * by the message text in white. Only text messages are drawn; for any other content type the row's
 * text is not set.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChatAdapter extends RecyclerAdapter<Message> {


    public LiveChatAdapter(Context context, List<Message> datas) {
        super(context, R.layout.item_live_chat, datas);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Message item, int position) {
        MessageContent content = item.getContent();
        if (content instanceof TextMessage) {
            TextMessage model = (TextMessage) content;
            // The nickname comes from the message's extra field parsed as JSON; a null map or a
            // missing key makes String.valueOf produce the text null.
            Map<String, Object> map = new Gson().fromJson(model.getExtra(), HashMap.class);
            // 昵称和内容需转义，避免其中的尖括号等字符被当作HTML解析
            String message =
                    "<font color=\"#9A8A85\">" +
                           TextUtils.htmlEncode(String.valueOf(map == null ? null : map.get("nickName"))) +
                            "：" +
                            "</font>" +
                            "<font color=\"#ffffff\">" +
                             TextUtils.htmlEncode(String.valueOf(model.getContent())) +
                            "</font>";
            TextView tvChatContent = helper.getView(R.id.tv_chatContent);
            // Html.fromHtml turns the font tags into colored spans on the TextView.
            tvChatContent.setText(Html.fromHtml(message));

        }

    }

}
