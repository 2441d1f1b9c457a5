/*
 * Hosts a single chat screen. initView puts the IM kit's conversation fragment into
 * R.id.container, reads the title and target id from the launch URI's query, and wires up user
 * info and portrait taps. Names and avatars reach the kit through refreshInfo. It posts a user id
 * to search/getBaseUserInfo and pushes the reply into the kit's user cache. It runs once for the
 * signed-in user and again each time the kit's provider asks for a user. The title-bar menu opens
 * group or personal chat details depending on the URI's last path segment, and the back icon
 * closes the screen.
 */
package com.obrito.playdance.im;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ChatUserInfoActivity;
import com.obrito.playdance.activity.GroupChatInfoActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Objects;

/**
 * 会话页面
 */
public class ConversationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    /**
     * 目标 Id
     */
    private String targetId;

    @Override
    public void initData() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_conversation);

    }

    @Override
    public void initView() {
        ivTitleRight.setImageResource(R.mipmap.icon_chat_menu);
        io.rong.imkit.fragment.ConversationFragment fragment = new io.rong.imkit.fragment.ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);

        transaction.commit();
        // The launch Intent must carry a data URI; without one, requireNonNull throws a
        // NullPointerException here, before the title is set.
        String title = Objects.requireNonNull(getIntent().getData()).getQueryParameter("title");
        targetId = Objects.requireNonNull(getIntent().getData()).getQueryParameter("targetId");
        tvTitle.setText(title);
        getChatInfo();
        // Preloads the signed-in user's name and portrait into the kit's cache, using the id
        // stored under "UserId".
        refreshInfo(SPUtil.getInfo("UserId"));
        addListener();
    }

    private void addListener() {
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Returning true consumes the portrait tap and opens the profile with 2 and the
                // tapped user's id; the id must be numeric, or parseInt throws
                // NumberFormatException.
                PersonalInfoActivity.startAty(mContext, 2, Integer.parseInt(userInfo.getUserId()));
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Returning false from this and the remaining callbacks leaves those clicks to the
                // kit's default handling.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    private void getChatInfo() {
        // The provider returns null at once, and the name and portrait arrive later when
        // refreshInfo's callback calls refreshUserInfoCache; the true flag asks the kit to cache
        // what it is given.
        RongIM.setUserInfoProvider(userId -> {
                refreshInfo(userId);
            return null;
        }, true);
    }

    private void refreshInfo(String userId) {
        HashMap<String,String> map = new HashMap<>();
        // String.valueOf turns a null id into the text "null" instead of failing.
        map.put("userId",String.valueOf(userId));
        HttpBusiness.getInstance().postMap(mContext, "search/getBaseUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                // Assumes the reply has an obj with name and pic; the cached UserInfo is keyed on
                // the requested id, not on anything in the reply. Errors are ignored, so the kit
                // keeps whatever it held before.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,bean.obj.name, Uri.parse(bean.obj.pic)));
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @OnClick(R.id.iv_title_right)
    void onClickUserInformation() {
        if (getIntent().getData() != null) {
            // A last path segment of "group" marks a group chat, and any other segment opens the
            // one-to-one details for targetId. Nothing opens when the launch had no data URI.
            if ("group".equals(getIntent().getData().getLastPathSegment())) {
                startActivity(GroupChatInfoActivity.getLaunchIntent(mContext, targetId));
            } else {
                startActivity(ChatUserInfoActivity.getLaunchIntent(mContext, targetId));
            }
        }
    }

    @OnClick(R.id.iv_title_back)
    void onClickFinish() {
        finish();
    }
}
