// Stand-in for RongCloud IMKit's ConversationListFragment: a list of the conversations kept in
// memory by RongIMClient (chat rooms excepted), below the header views the subclass adds. Each row
// shows the user's or group's name (from the info cache, else the id) and the latest text; tapping
// it opens the conversation through RongIM.startConversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private Uri listUri;
    private LinearLayout rows;

    /**
     * The uri is only handed on to initFragment. The list shows every type that
     * getConversationList returns. IMKit's ConversationListFragment, by contrast, picks the
     * conversation types it shows from the uri's query parameters.
     */
    public void setUri(Uri uri) {
        listUri = uri;
    }

    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    protected void initFragment(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        initFragment(listUri);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (getContext() != null) {
                    showRows(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void showRows(List<Conversation> conversations) {
        rows.removeAllViews();
        for (View header : onAddHeaderView()) {
            rows.addView(header);
        }
        for (Conversation c : conversations) {
            String title = c.getTargetId();
            if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
                if (group != null) {
                    title = group.getName();
                }
            } else {
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
                if (user != null) {
                    title = user.getName();
                }
            }
            String name = title;
            TextView row = new TextView(getContext());
            row.setText(name + "\n" + (c.getLatestMessage() == null ? "" : c.getLatestMessage()));
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(getContext(),
                    c.getConversationType(), c.getTargetId(), name, null));
            rows.addView(row);
        }
    }
}
