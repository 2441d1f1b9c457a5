/*
 * Shows a group chat's settings screen: name, intro, avatar, a member strip, the notice icon,
 * do-not-disturb state and a pin-to-top switch, and handles the user's actions on them. initData
 * reads the group id from the "targetId" extra and reads the pin state from the local RongIM
 * conversation. onResume fetches group info from the server each time, stores groupBean and
 * createGroupUserId, fills the views and then queries the notification status. deleteMessage,
 * onClickPeopleCount and setNotify return early while groupBean is still null, which is the case
 * before the first info response arrives.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.GroupUserAvatarAdapter;
import com.obrito.playdance.base.AppManager;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.GroupInfoBean;
import com.obrito.playdance.im.ConversationActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.NoticeNiceDialog;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GroupChatInfoActivity extends BaseActivity {
    @BindView(R.id.view_header)
    ImageView view_header;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_groupNotice)
    TextView tvGroupNotice;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_peopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_signOut)
    TextView tvSignOut;
    @BindView(R.id.iv_editGroup)
    ImageView ivEditGroup;
    @BindView(R.id.tv_chatNoticeSetting)
    TextView tvChatNoticeSetting;
    @BindView(R.id.switch_top)
    SwitchCompat switchTop;

    /**
     * Feeds the horizontal avatar strip; its list always ends with the add-member placeholder item
     * built in setViewData.
     */
    private GroupUserAvatarAdapter groupUserAvatarAdapter;
    /**
     * Creator's user id as a string, taken from the group info response. It is compared with
     * SPUtil's "UserId" to pick the owner UI, and stays null until the first response, which
     * onClickSignOut checks for.
     */
    private String createGroupUserId;
    /**
     * Taken from the intent extra; used as the request parameter and as the RongIM target for
     * pinning and the local conversation lookup.
     */
    private String groupId;
    /**
     * Server record for the group; null until getGroupInfo succeeds. Its id, not groupId, is the
     * target for message deletion and notification status.
     */
    private GroupInfoBean.ObjBean.GroupBean groupBean;

    /**
     * Puts the group id under "targetId", the same key initData reads.
     */
    public static Intent getLaunchIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupChatInfoActivity.class);
        intent.putExtra("targetId", groupId);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // A transparent status bar with fitsSystemWindows(false) lets the blurred header image
        // extend up under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0)
                .init();
        setContentView(R.layout.act_group_chat_info);
    }

    @Override
    public void initView() {
        groupUserAvatarAdapter = new GroupUserAvatarAdapter(this);
        rvUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvUser.setAdapter(groupUserAvatarAdapter);
        // Items flagged isAddUser are the trailing placeholder, and tapping it opens the
        // add-member screen. Any other item opens member info, which also receives the creator id.
        groupUserAvatarAdapter.setOnClickItemListener((item, position) -> {
            if (!item.isAddUser) {
                startActivity(GroupMemberInfoActivity.getLaunchIntent(this, item.userId, item.groupId, createGroupUserId));
            } else {
                startActivity(GroupMemberAddActivity.getLaunchIntent(mContext, groupId));
            }
        });

    }


    @Override
    public void initData() {
        // Must be set before getIsTop, which looks up the conversation by this id.
        groupId = getIntent().getStringExtra("targetId");
        getIsTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches group info every time the activity resumes, including when returning from
        // screens started here.
        getGroupInfo();
    }

    @OnClick(R.id.tv_groupNotice)
    void onClickGroupNotice() {
        startActivity(GroupNoticeActivity.getLaunchIntent(mContext, groupId));
    }

    @OnClick(R.id.tv_delMessage)
    void deleteMessage(){
        // The deletion runs only from the dialog's confirm callback.
        NoticeNiceDialog.newInstance("清空聊天记录","确定清空聊天记录").setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
            @Override
            public void onClickConfirm() {
                // Before group info has loaded there is no server id to target, so confirming does
                // nothing.
                if (groupBean == null) {
                    return;
                }
                RongIM.getInstance().deleteMessages(Conversation.ConversationType.GROUP, String.valueOf(groupBean.id), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtils.s(mContext,"删除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.s(mContext,"删除失败");
                    }
                });
            }
        }).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());

    }
    /**
     * 群信息
     */
    private void getGroupInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        // Posts the groupId to the group-info endpoint; a failure only shows the message as a
        // toast.
        HttpBusiness.getInstance().postMap(mContext, "front/chat/groupInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                GroupInfoBean groupInfoBean = new Gson().fromJson(result, GroupInfoBean.class);
                final GroupInfoBean.ObjBean obj = groupInfoBean.obj;
                // groupBean and createGroupUserId are stored before setViewData, which compares
                // the creator id, and before getNotify, which reads groupBean.id.
                groupBean = obj.group;
                createGroupUserId = String.valueOf(obj.group.userId);
                setViewData(obj);
                getNotify();

            }

            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    private void setViewData(GroupInfoBean.ObjBean obj) {
        tvName.setText(obj.group.groupName);
        tvIntro.setText(obj.group.groupIntro);
        //刷新群聊名的缓存
        Group group = new Group(groupId, obj.group.groupName, Uri.parse(obj.group.groupImg));

        RongIM.getInstance().refreshGroupInfoCache(group);
        Glide.with(mContext).load(obj.group.groupImg).into(ivAvatar);
        tvPeopleCount.setText(String.format("%s人", obj.group.memberCount));
        // The owner check is a string comparison of the creator id with the stored "UserId". Only
        // the owner sees the edit icon, and the sign-out label differs between owner and member.
        ivEditGroup.setVisibility(createGroupUserId.equals(SPUtil.getInfo("UserId")) ? View.VISIBLE : View.GONE);
        tvSignOut.setText(createGroupUserId.equals(SPUtil.getInfo("UserId")) ? "退出并解散群" : "退出群聊");
        List<GroupInfoBean.ObjBean.NewMemberBean> newMember = null;
        // Shows at most six members. For example, 10 members gives subList(0, 6), 4 members gives
        // all 4, and a list that fails checkListIsNotNull gives none. With the placeholder
        // appended, the strip holds 1 to 7 items.
        if (checkListIsNotNull(obj.newMember)) {
            if (obj.newMember.size() > 6) {
                newMember = obj.newMember.subList(0, 6);
            } else {
                newMember = obj.newMember;
            }
        }
        // The notice icon is set only when groupSign is non-empty. Otherwise the text view's
        // drawables are cleared.
        if (!TextUtils.isEmpty(obj.group.groupSign)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_group_notice);
            tvGroupNotice.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            tvGroupNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        GroupInfoBean.ObjBean.NewMemberBean addUserItem = new GroupInfoBean.ObjBean.NewMemberBean();
        addUserItem.isAddUser = true;
        // When there were no members to show, a fresh list is made so the placeholder alone is
        // displayed.
        if (newMember == null) newMember = new ArrayList<>();
        newMember.add(addUserItem);
        groupUserAvatarAdapter.replaceAll(newMember);

        // The header shows the same group image, blurred with a BlurTransformation of radius 100.
        Glide.with(this).load(obj.group.groupImg).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(view_header);
    }


    @OnClick(R.id.img_Back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.iv_editGroup)
    void onClickEditGroup() {
        // Passes the currently loaded groupBean to the edit screen.
        startActivity(EditGroupActivity.getLaunchIntent(mContext, groupBean));
    }


    @OnClick(R.id.tv_chatNoticeSetting)
    void onClickNoticeSetting() {
        setNotify();
    }

    @OnClick(R.id.tv_joinGroupNotice)
    void onClickJoinGroupNotice() {
        startActivity(JoinGroupNoticeActivity.getLaunchIntent(mContext, groupId));
    }

    @OnClick(R.id.tv_signOut)
    void onClickSignOut() {
        NoticeNiceDialog.newInstance("退出群聊","确定退出群聊").setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
            @Override
            public void onClickConfirm() {
                // The quit request is sent only once the group info has loaded.
                if (createGroupUserId != null) {
                    HashMap<String,String> map=new HashMap<>();
                    map.put("groupId",groupId);
                    // On success it closes this screen, then the ConversationActivity tracked by
                    // AppManager, and then shows a toast; errors only show the server message.
                    HttpBusiness.getInstance().postMap(mContext, "/front/chat/quitGroup", map, true, new HttpCallBack() {
                        @Override
                        public void onSuccess(String Response) {
                            finish();
                            AppManager.getAppManager().finishActivity(ConversationActivity.class);
                            ToastUtils.s(mContext,"退出成功");
                        }

                        @Override
                        public void onError(String Msg) {
                            ToastUtils.showShort(mContext,Msg);
                        }
                    });
                }
            }
        }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_peopleCount)
    void onClickPeopleCount() {
        if (groupBean == null) {
            return;
        }
        // Passes the server group id and the creator id so the member list can be opened for this
        // group.
        startActivity(GroupMemberListActivity.getLaunchIntent(mContext, String.valueOf(groupBean.id), createGroupUserId));
    }


    /**
     * Reads RongIM's notification status for the group. DO_NOT_DISTURB switches to the muted icon,
     * the other label and selected = true. That selected state is what setNotify reads to choose
     * the next status. Errors are ignored, so the view keeps its previous state.
     */
    public void getNotify() {


        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, String.valueOf(groupBean.id), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                boolean isShow = status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                Drawable drawable = getResources().getDrawable(isShow ? R.mipmap.icon_chat_no_notice : R.mipmap.icon_chat_notice);
                tvChatNoticeSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tvChatNoticeSetting.setText(isShow ? "关闭免打扰" : "消息免打扰");
                tvChatNoticeSetting.setSelected(isShow);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setNotify() {

        if (groupBean == null) {
            return;
        }
        // Toggles the status: a selected view (muted) requests NOTIFY, and otherwise
        // DO_NOT_DISTURB is requested. On success getNotify re-reads the real status rather than
        // flipping the view locally.
        Conversation.ConversationNotificationStatus status = tvChatNoticeSetting.isSelected() ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, String.valueOf(groupBean.id), status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                getNotify();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
    @OnClick(R.id.switch_top)
    void onClickSwitchTop(){
        // Captures the switch state after the user's toggle. If RongIM reports an error, the
        // switch is set back to the opposite value so it matches the unchanged conversation.
        final  boolean isCheck=switchTop.isChecked();
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, String.valueOf(groupId), isCheck, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.e("置顶",String.valueOf(aBoolean));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("置顶",errorCode.toString());
                switchTop.setChecked(!isCheck);
            }
        });
    }
    /**
     * Reads only the locally stored conversation. If none exists yet, the switch keeps whatever
     * state the layout gave it.
     */
    private void getIsTop(){
        Conversation conversation = RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId);
        if (conversation != null) {
            switchTop.setChecked(conversation.isTop());
        }


    }
}
