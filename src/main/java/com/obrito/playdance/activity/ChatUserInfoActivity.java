/*
 * Shows the settings screen for a one-to-one chat with the user whose id comes from the launch
 * intent. initData reads that id and starts five independent lookups: notification status, pinned
 * state, profile, report reasons and blacklist status. Each lookup fills its own view or field
 * when it returns. Click handlers then change those settings through the Rong IM client or the
 * app's HTTP layer. The fields blackStatus and userReportList carry state from the lookups to
 * later clicks, so until those lookups return, blackStatus stays 0 and the report dialog has no
 * reasons to list.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.ReportListAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ReportListBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.NoticeNiceDialog;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe:两人聊天设置
 */
public class ChatUserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_userAvatar) ImageView iv_userAvatar;
    @BindView(R.id.tv_nickName) TextView tv_nickName;
    @BindView(R.id.switch_top) SwitchCompat switchTop;
    @BindView(R.id.tv_addBlackList) TextView tvAddBlackList;
    /**
     * Peer's id as put into the launch intent; used both as the Rong conversation target id and as
     * the userId sent to the server.
     */
    String userId;
    /**
     * Report reasons filled by getReportList; stays null until that request succeeds, and
     * showReportPop checks it before adding it to the list.
     */
    List<ReportListBean.ObjBean> userReportList;
    /**
     * Raw Rong blacklist status value. The code treats 1 as not blacklisted, so the label offers
     * adding, and any other value as blacklisted. It starts at 0 and is flipped only after a
     * successful change in addBlackList.
     */
    int blackStatus;

    /**
     * Builds the intent that opens this screen; the id travels in the "userId" extra that initData
     * reads back.
     */
    public static Intent getLaunchIntent(Context context, String userId) {
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_chat_user_info);
    }

    @Override
    public void initView() {
        tvTitle.setText("聊天设置");
    }

    @Override
    public void initData() {
        // Must be read before the lookups below, because every one of them targets this id.
        userId = getIntent().getStringExtra("userId");
        getNotify();
        // Unlike the other lookups this one is synchronous and reads the locally stored
        // conversation.
        getIsTop();
        getUserInfo();
        getReportList();
        getBlackStatus();
    }

    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        // Posts the id to the profile endpoint; on success it sets the nickname and loads the
        // avatar URL into the image view with Glide, and on error it shows the message as a toast.
        HttpBusiness.getInstance().postMap(mContext, "search/getBaseUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                tv_nickName.setText(bean.obj.name);
                Glide.with(mContext).load(bean.obj.pic).into(iv_userAvatar);
            }

            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClickBack() {
        finish();
    }

    @OnClick(R.id.tv_userHomePage)
    void onClickUserHomePage() {
        // The id is parsed as an int, so beyond being non-empty it must be a decimal number here.
        if (!TextUtils.isEmpty(userId)) {
            PersonalInfoActivity.startAty(mContext, 2, Integer.parseInt(userId));
        }
    }

    private void getBlackStatus() {
        // Stores the numeric status and picks the label from it: a status of 1 shows "add to
        // blacklist", any other value shows "remove from blacklist". Errors are only logged, so
        // the label and blackStatus keep their previous values.
        RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                blackStatus = blacklistStatus.getValue();
                tvAddBlackList.setText(blackStatus == 1 ? "加入黑名单" : "移除黑名单");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("判断是否是黑名单状态", errorCode.toString());
            }
        });
    }

    @OnClick(R.id.tv_deleteMessage)
    void deleteMessage() {
        // Nothing is deleted until the user confirms. The confirm then removes the messages of
        // this private conversation through RongIM and reports success or failure as a toast.
        NoticeNiceDialog.newInstance("清空聊天记录", "确定清空聊天记录").setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
            @Override
            public void onClickConfirm() {
                RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        ToastUtils.s(mContext, "删除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.s(mContext, "删除失败");
                    }
                });
            }
        }).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());

    }

    @OnClick(R.id.tv_addBlackList)
    void addBlackList() {
        // The dialog title and text follow the current blackStatus. On confirm the server is told
        // first, with code equal to the current status. Only after the server succeeds is the Rong
        // client updated, and only after that does blackStatus flip and the label change, so a
        // failure at either step leaves both unchanged.
        NoticeNiceDialog.newInstance(blackStatus == 1 ? "加入黑名单" : "移除黑名单", blackStatus == 1 ? "确定将该成员加入黑名单" : "确定将该成员移除黑名单").setOnDialogListener(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("code", String.valueOf(blackStatus));
            map.put("userId", userId);
            HttpBusiness.getInstance().postMap(mContext, "front/chat/doBlackUser", map, false, new HttpCallBack() {
                @Override
                public void onSuccess(String json) {
                    // Example: with status 1 the user is added, status becomes 0 and the label
                    // reads "remove from blacklist"; with status 0 the user is removed, status
                    // becomes 1 and the label reads "add to blacklist".
                    if (blackStatus == 1) {
                        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                blackStatus = 0;
                                tvAddBlackList.setText("移除黑名单");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("加入黑名单", errorCode.toString());
                            }
                        });
                    } else {
                        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                blackStatus = 1;
                                tvAddBlackList.setText("加入黑名单");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("移除黑名单", errorCode.toString());
                            }
                        });
                    }
                }

                @Override
                public void onError(String message) {
                    Log.e("加入黑名单", message);
                    ToastUtils.s(mContext, message);
                }
            });
        }).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());


    }

    @OnClick(R.id.switch_top)
    void onClickSwitchTop() {
        // By the time the click handler runs the switch has already toggled, so its new checked
        // state is the value sent. The result of the call, success or error, is only logged.
        boolean checked = switchTop.isChecked();
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(userId), checked, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                Log.e("置顶", String.valueOf(b));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("置顶", errorCode.toString());

            }
        });
    }

    @OnClick(R.id.tv_report)
    void onClickReport() {
        showReportPop(userId);
    }

    private void showReportPop(String id) {
        // Opens a bottom dialog that can be cancelled by tapping outside. Its list shows
        // userReportList, and tapping a reason posts a report against id.
        NiceDialog.init().setLayoutId(R.layout.pop_show_report).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                RecyclerView recyclerView = holder.getView(R.id.rv_report);
                holder.setOnClickListener(R.id.iv_popClose, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                holder.setText(R.id.tv_reportTitle, "举报用户");
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ReportListAdapter adapter = new ReportListAdapter(mContext);
                recyclerView.setAdapter(adapter);
                // If the reasons have not loaded yet, the dialog still opens, just with an empty
                // list.
                if (checkListIsNotNull(userReportList)) {
                    adapter.addAll(userReportList);
                }
                adapter.setOnClickItemListener((bean, i) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", id);
                    // The chosen reason's key is sent as the report type and its name as the
                    // content.
                    map.put("type", bean.key);
                    map.put("content", bean.name);
                    map.put("urls", "");
                    HttpBusiness.getInstance().postMap(mContext, "front/tipoff/tipUser", map, false, new HttpCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            ToastUtils.s(mContext, "举报成功");
                            // The dialog closes only on success; on error it stays open so another
                            // reason can be picked.
                            dialog.dismiss();
                            Log.e("举报结果", json);
                        }

                        @Override
                        public void onError(String message) {
                            Log.e("举报结果", message);
                            ToastUtils.s(mContext, message);
                        }
                    });
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());

    }

    private void getReportList() {
        // Requested once when the screen loads. The result is only stored here and is read later
        // when the report dialog is built.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/tipUser", null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e("获取举报列表", json);
                ReportListBean bean = new Gson().fromJson(json, ReportListBean.class);
                userReportList = bean.obj;
            }

            @Override
            public void onError(String message) {
                Log.e("获取举报列表", message);
            }
        });
    }

    private void getIsTop() {
        // When no local conversation exists yet, the switch keeps the state set in the layout.
        Conversation conversation = RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId);
        if (conversation != null) {
            switchTop.setChecked(conversation.isTop());
        }
    }


    @BindView(R.id.tv_chatNoticeSetting)
    TextView tvChatNoticeSetting;

    public void getNotify() {
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The do-not-disturb flag sets the top icon, the label and the selected state
                // together. setNotify later reads the selected state as the current setting.
                boolean isDoNotDisturb = conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;//设置了免打扰状态
                Drawable drawable = getResources().getDrawable(isDoNotDisturb ? R.mipmap.icon_chat_no_notice : R.mipmap.icon_chat_notice);
                tvChatNoticeSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tvChatNoticeSetting.setText(isDoNotDisturb ? "关闭免打扰" : "消息免打扰");
                tvChatNoticeSetting.setSelected(isDoNotDisturb);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("免打扰状态", errorCode.toString());
            }
        });
    }

    @OnClick(R.id.tv_chatNoticeSetting)
    void onClickNoticeSetting() {
        setNotify();
    }

    public void setNotify() {
        // Inverts the state held in the view's selected flag: if it is selected (muted), it asks
        // for NOTIFY, otherwise for DO_NOT_DISTURB.
        Conversation.ConversationNotificationStatus status = tvChatNoticeSetting.isSelected() ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Re-reads the status instead of using the callback value, so the icon, label and
                // selected flag are refreshed together by getNotify.
                getNotify();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("设置融云免打扰", errorCode.toString());

            }
        });
    }
}
