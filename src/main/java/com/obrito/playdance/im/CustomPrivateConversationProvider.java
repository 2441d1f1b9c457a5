/*
 * Registers as the kit's view provider for private conversations, with portraitPosition 2. It
 * forwards view creation, binding, summary, title and portrait lookups to
 * PrivateConversationProvider unchanged, so private rows differ from the default ones only in that
 * portrait setting.
 */
package com.obrito.playdance.im;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

/**
 * des:单个聊天
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 2)
public class CustomPrivateConversationProvider extends PrivateConversationProvider {
    @Override
    public View newView(Context context, ViewGroup parent) {
        return super.newView(context, parent);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        super.bindView(view, position, data);
        // The row's tag is cast to the parent's ViewHolder, so a row tagged with anything else
        // throws ClassCastException here.
        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) view.getTag();
    }


    @Override
    public Spannable getSummary(UIConversation data) {
        return super.getSummary(data);
    }

    @Override
    public String getTitle(String userId) {
        return super.getTitle(userId);
    }

    @Override
    public Uri getPortraitUri(String userId) {
        return super.getPortraitUri(userId);
    }

    class ViewHolder extends PrivateConversationProvider.ViewHolder {
        ImageView imageView;
        TextView tvTime;
    }
}
