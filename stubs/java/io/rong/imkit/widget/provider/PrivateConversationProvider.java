// Stand-in for RongCloud IMKit's PrivateConversationProvider: the row of a private conversation
// in the conversation list (a text view; title and portrait come from the user info cache).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class PrivateConversationProvider {

    public static class ViewHolder {
    }

    public View newView(Context context, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setTag(new ViewHolder());
        return view;
    }

    public void bindView(View view, int position, UIConversation data) {
    }

    public Spannable getSummary(UIConversation data) {
        return new SpannableString("");
    }

    public String getTitle(String userId) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        return user == null ? userId : user.getName();
    }

    public Uri getPortraitUri(String userId) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        return user == null ? null : user.getPortraitUri();
    }
}
