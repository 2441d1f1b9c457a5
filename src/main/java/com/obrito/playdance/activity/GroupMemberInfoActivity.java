/*
 * Shows one group member's profile and lets the viewer follow or unfollow, report, chat with or
 * open the member's home page, and manage them in the group (mute, kick, manager role, blacklist,
 * transfer). initData reads the member, group and creator ids from the launch intent, then starts
 * three independent requests: member info from the server, blacklist status from RongIMClient and
 * the list of report reasons. Their results land in memberBean, blackStatus and userReportList,
 * which the click handlers read later. Each action posts a parameter map through HttpBusiness and
 * changes local state only in its success callback, after which setViewData or setFollowStatus
 * repaints the view from memberBean.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.ReportListAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.GroupMemberInfoBean;
import com.obrito.playdance.bean.ReportListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.NoticeNiceDialog;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群成员信息
 * 关注 举报 禁言 踢出群聊
 */
public class GroupMemberInfoActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_memberLevel)
    TextView tvMemberLevel;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_groupMaster)
    LinearLayout llGroupMaster;
    @BindView(R.id.tv_settingManage)
    TextView tvSettingManage;
    @BindView(R.id.switch_shutUp)
    SwitchCompat switchShutUp;
    @BindView(R.id.tv_addBlackList)
    TextView tvAddBlackList;
    @BindView(R.id.tv_giveGroup)
    TextView tvGiveGroup;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Group and member ids come from the launch intent and are sent with most requests; userId is
     * also parsed as an int when opening the member's home page.
     */
    private String groupId;
    String userId;
    /**
     * Compared with the locally stored "UserId" in setViewData to decide whether the owner panel
     * llGroupMaster is shown.
     */
    private String createGroupUserId;
    /**
     * Null until getMemberInfo succeeds with a non-null obj; onClickShutUp, onClickChat and
     * onClickFollow return early while it is null.
     */
    private GroupMemberInfoBean.ObjBean memberBean;
    /**
     * Report reasons loaded by getReportList; stays null if that request fails or has not
     * finished, and the report dialog then shows an empty list.
     */
    List<ReportListBean.ObjBean> userReportList;
    /**
     * Raw value from RongIMClient.BlacklistStatus; 1 means the button offers 加入黑名单 and any other
     * value offers 移除黑名单. It also picks the dialog text and the code sent in addBlackList.
     */
    int blackStatus;

    /**
     * The three extras use the same keys initData reads back, so renaming one side alone leaves
     * that field null.
     */
    public static Intent getLaunchIntent(Context context, String userId, String groupId, String groupCreateId) {
        Intent intent = new Intent(context, GroupMemberInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("createGroupUserId", groupCreateId);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_group_member_info);
    }

    @Override
    public void initView() {
        tvTitle.setText("成员信息");
    }

    @Override
    public void initData() {
        // The ids must be read before the three requests below, since each request uses userId or
        // groupId. The requests run in parallel and may complete in any order.
        userId = getIntent().getStringExtra("userId");
        groupId = getIntent().getStringExtra("groupId");
        createGroupUserId = getIntent().getStringExtra("createGroupUserId");
        getMemberInfo();
        getBlackStatus();
        getReportList();
    }

    /**
     * userId must be a decimal integer string here because it goes through Integer.parseInt; a
     * null or empty id is skipped by the isEmpty check.
     */
    @OnClick(2131299204)
    void onClickUserHome() {
        if (!TextUtils.isEmpty(userId)) {
            PersonalInfoActivity.startAty(mContext, 2, Integer.parseInt(userId));
        }
    }

    /**
     * Asks the RongIMClient SDK whether the member is on the local blacklist. On error only a log
     * is written, so blackStatus keeps its default 0 and the button keeps its layout text.
     */
    private void getBlackStatus() {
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

    /**
     * Confirm dialog, then posts groupId and kickUserId. Success only shows a toast: the screen
     * stays open and no local state changes.
     */
    @OnClick(2131299064)
    void onClickRemoveGroup() {
        NoticeNiceDialog.newInstance("移除群聊", "确定将该成员移除群聊")
                .setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        Map<String, String> param = new ArrayMap<String, String>();
                        param.put("groupId", groupId);
                        param.put("kickUserId", userId);
                        HttpBusiness.getInstance().postMap(mContext, "front/chat/kickUserFromGroup", param, false, new HttpCallBack() {
                            @Override
                            public void onSuccess(String o) {
                                Log.e("移除群聊", o);
                                ToastUtils.s(mContext, "移除成功");
                            }

                            @Override
                            public void onError(String errMsg) {
                                ToastUtils.s(mContext, errMsg);
                            }
                        });
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Runs on click, after the switch has already flipped, so isChecked() is the state the user
     * asked for. On failure the switch is set back to the opposite state; on success only the
     * response is logged.
     */
    @OnClick(R.id.switch_shutUp)
    void onClickShutUp() {
        if (memberBean == null) return;
        //禁言
        if (switchShutUp.isChecked()) {
            Map<String, String> param = new ArrayMap<String, String>();
            param.put("groupId", groupId);
            param.put("userId", userId);
            param.put("time", "0");
            HttpBusiness.getInstance().postMap(mContext, "front/chat/doBlackUser", param, false, new HttpCallBack() {
                @Override
                public void onSuccess(String o) {
                    Log.e("禁言", o);
                }

                @Override
                public void onError(String errMsg) {
                    ToastUtils.s(mContext, errMsg);
                    // Undoes the flip: a switch just turned on whose mute request fails is turned
                    // off again.
                    switchShutUp.setChecked(false);
                }
            });
        }
        //移除禁言
        else {
            Map<String, String> param = new ArrayMap<String, String>();
            param.put("groupId", groupId);
            param.put("userId", userId);
            HttpBusiness.getInstance().postMap(mContext, "front/chat/removeGroupGagUser", param, false, new HttpCallBack() {
                @Override
                public void onSuccess(String o) {
                    Log.e("移除禁言", o);
                }

                @Override
                public void onError(String errMsg) {
                    ToastUtils.s(mContext, errMsg);
                    // Same rollback for the unmute path: a failed removal turns the switch back
                    // on.
                    switchShutUp.setChecked(true);
                }
            });
        }

    }

    /**
     * The dialog wording splits on role 0 versus any other role. The type sent on confirm is
     * derived from the current role: role 1 sends 1, role 0 sends 2, and any other role (for
     * example 2, the owner) sends 0.
     */
    @OnClick(R.id.tv_settingManage)
    void onClickSettingManage() {
        String title = memberBean.role == 0 ? "设为管理员" : "撤销管理员";
        String content = memberBean.role == 0 ? "确定将该成员设为管理员" : "确定将该成员撤销管理员";
        NoticeNiceDialog niceDialog = NoticeNiceDialog.newInstance(title, content);
        niceDialog.setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
            @Override
            public void onClickConfirm() {
                int type;
                if (memberBean.role == 1) {
                    type = 1;
                } else if (memberBean.role == 0) {
                    type = 2;
                } else {
                    type = 0;
                }
                Map<String, String> param = new ArrayMap<String, String>();
                param.put("groupId", groupId);
                param.put("setUserId", userId);
                param.put("type", String.valueOf(type));
                HttpBusiness.getInstance().postMap(mContext, "front/chat/setManager", param, false, new HttpCallBack() {
                    // On success the role flips between 0 and 1 only; a role of 2 is left as is.
                    // setViewData then redraws the badge and the manager button text.
                    @Override
                    public void onSuccess(String o) {
                        if (memberBean.role == 0) {
                            memberBean.role = 1;
                        } else if (memberBean.role == 1) {
                            memberBean.role = 0;
                        }
                        setViewData();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.s(mContext, errMsg);
                    }
                });
            }
        });
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * The server call comes first, then the SDK blacklist is updated to match. blackStatus and the
     * label flip only after the SDK call succeeds, so if it fails both keep their old values and
     * the error is only logged.
     */
    @OnClick(R.id.tv_addBlackList)
    void addBlackList() {
        String titleStr = blackStatus == 1 ? "加入黑名单" : "移除黑名单";
        String desStr = blackStatus == 1 ? "确定将该成员加入黑名单" : "确定将该成员移除黑名单";

        NoticeNiceDialog.newInstance(titleStr, desStr)
                .setOnDialogListener(() -> {
                    Map<String, String> param = new HashMap<String, String>();
                    // The current status is sent as the code, e.g. blackStatus 1 sends "1" and, on
                    // success, adds to the SDK blacklist and sets blackStatus to 0, so the next
                    // tap sends "0" and removes.
                    param.put("code", String.valueOf(blackStatus));
                    param.put("userId", userId);
                    HttpBusiness.getInstance().postMap(mContext, "front/chat/doBlackUser", param, false, new HttpCallBack() {
                        @Override
                        public void onSuccess(String o) {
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
                        public void onError(String errMsg) {
                            Log.e("加入黑名单", errMsg);
                            ToastUtils.s(mContext, errMsg);
                        }
                    });
                })
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * After a successful transfer this member's role is set to 2 and the badge repaints.
     * hasMasterAuthority still compares against the creator id from the intent, so the owner
     * panel's visibility does not change here.
     */
    @OnClick(R.id.tv_giveGroup)
    void onClickGiveGroup() {
        NoticeNiceDialog niceDialog = NoticeNiceDialog.newInstance("移交群", "确定移交群给该成员");
        niceDialog.setOnDialogListener(new NoticeNiceDialog.OnDialogListener() {
            @Override
            public void onClickConfirm() {
                HashMap<String, String> param = new HashMap<>();
                param.put("userId", userId);
                param.put("groupId", groupId);
                HttpBusiness.getInstance().postMap(mContext, "front/chat/transferGroup", param, true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String o) {
                        memberBean.role = 2;
                        setViewData();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.s(mContext, errMsg);
                    }
                });
            }
        });
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * Parses the response with Gson into GroupMemberInfoBean. If obj is null nothing is drawn and
     * memberBean stays null, which the null checks in the click handlers rely on.
     */
    private void getMemberInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("groupId", groupId);
        HttpBusiness.getInstance().postMap(mContext, "front/chat/checkMemberInfo", param, true, new HttpCallBack() {
            @Override
            public void onSuccess(String o) {
                GroupMemberInfoBean memberInfo = new Gson().fromJson(o, GroupMemberInfoBean.class);
                memberBean = memberInfo.obj;
                if (memberBean != null) {
                    setViewData();
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.s(mContext, errMsg);
            }
        });
    }

    /**
     * Requires memberBean to be non-null; callers reach it only after a successful load or an
     * action that already dereferenced memberBean.
     */
    private void setViewData() {
        //是否关注
        setFollowStatus();
        tvUserName.setText(memberBean.userName);
        Glide.with(mContext).load(memberBean.userImg).into(ivAvatar);
        //自己是群主
        // Throws if the launch intent had no createGroupUserId.
        boolean hasMasterAuthority = createGroupUserId.equals(SPUtil.getInfo("UserId"));
        //禁言
        switchShutUp.setChecked(memberBean.isBanned == 1);
        // setChecked just above does not fire the click handler bound to the switch, so restoring
        // the mute state here sends no request.
        llGroupMaster.setVisibility(hasMasterAuthority ? View.VISIBLE : View.GONE);
        // Only roles 0 and 1 update this text; for the owner (role 2) the button keeps whatever
        // text it had before.
        if (memberBean.role == 1) {
            tvSettingManage.setText("撤销管理员");
        } else if (memberBean.role == 0) {
            tvSettingManage.setText("设为管理员");
        }
        //0群成员 1 管理员 2群主
        switch (memberBean.role) {
            case 0:
                tvMemberLevel.setVisibility(View.GONE);
                break;
            case 1:
                //管理员
                tvMemberLevel.setTextColor(Color.parseColor("#18DBCF"));
                tvMemberLevel.setText("管理员");
                tvMemberLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_group_member_level_1));
                tvMemberLevel.setVisibility(View.VISIBLE);
                break;
            case 2:
                //群主
                tvMemberLevel.setVisibility(View.VISIBLE);
                tvMemberLevel.setTextColor(Color.parseColor("#FFA202"));
                tvMemberLevel.setText("群主");
                tvMemberLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_group_member_level_2));
                break;
        }
    }

    /**
     * hasAtt 1 gives the grey "已关注" style; any other value gives the white "+ 关注" style. Called
     * from setViewData and after each follow or unfollow succeeds, so only this button is
     * repainted in those cases.
     */
    private void setFollowStatus() {
        tvFollow.setBackground(memberBean.hasAtt == 1 ?
                ContextCompat.getDrawable(this, R.drawable.bg_single_chat_button) :
                ContextCompat.getDrawable(this, R.drawable.bg_user_info_follow_button));
        tvFollow.setText(memberBean.hasAtt == 1 ? "已关注" : "+ 关注");
        tvFollow.setTextColor(Color.parseColor(memberBean.hasAtt == 1 ? "#9A9CA6" : "#FFFFFF"));
    }

    /**
     * Uses the numeric userId from the loaded member, converted to a string, rather than the
     * intent's string id.
     */
    @OnClick(2131299126)
    void onClickChat() {
        if (memberBean != null) {
            jumpChat(String.valueOf(memberBean.userId), memberBean.userName);
        }
    }

    /**
     * Closes the screen; nothing is pending, because each change is sent when the user makes it.
     */
    @OnClick(R.id.iv_scan)
    void onClickBack() {
        finish();
    }

    /**
     * Picks the request from the current hasAtt value, so a double tap before the first response
     * returns sends the same request twice.
     */
    @OnClick(R.id.tv_follow)
    void onClickFollow() {
        if (memberBean != null) {
            if (memberBean.hasAtt == 1) {
                followCancel(memberBean.userId);
            } else {
                userFollow(memberBean.userId);
            }
        }
    }

    //关注
    private void userFollow(int userId) {
        // The raw HashMap lets an int value be posted. On success hasAtt becomes 1 and only the
        // follow button is repainted.
        HashMap param = new HashMap<>();
        param.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", param, true, new HttpCallBack() {
            @Override
            public void onSuccess(String o) {
                Log.e("关注", "关注成功");
                memberBean.hasAtt = 1;
                setFollowStatus();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * Bottom sheet listing report reasons from userReportList, which is only filled if
     * getReportList has already succeeded. Tapping a reason posts its key as type and its name as
     * content with empty urls. The sheet closes only on success, so after a failure the user can
     * pick again.
     */
    @OnClick(R.id.tv_report)
    void onClickReport() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_report)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rvReport = holder.getView(R.id.rv_report);
                        holder.setOnClickListener(R.id.iv_popClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setText(R.id.tv_reportTitle, "举报用户");
                        rvReport.setLayoutManager(new LinearLayoutManager(mContext));
                        ReportListAdapter adapter = new ReportListAdapter(mContext);
                        rvReport.setAdapter(adapter);
                        if (checkListIsNotNull(userReportList)) {
                            adapter.addAll(userReportList);
                        }
                        adapter.setOnClickItemListener((itemBean, i) -> {
                            Map<String, String> param = new HashMap<String, String>();
                            param.put("userId", userId);
                            param.put("type", itemBean.key);
                            param.put("content", itemBean.name);
                            param.put("urls", "");
                            HttpBusiness.getInstance().postMap(mContext, "front/tipoff/tipUser", param, false, new HttpCallBack() {
                                @Override
                                public void onSuccess(String o) {
                                    ToastUtils.s(mContext, "举报成功");
                                    dialog.dismiss();
                                    Log.e("举报结果", o);
                                }

                                @Override
                                public void onError(String errMsg) {
                                    Log.e("举报结果", errMsg);
                                    ToastUtils.s(mContext, errMsg);
                                }
                            });
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    //取消关注
    private void followCancel(int userId) {
        // Mirror of userFollow: on success hasAtt becomes 0 and the follow button switches back to
        // the follow style.
        HashMap param = new HashMap<>();
        param.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", param, true, new HttpCallBack() {
            @Override
            public void onSuccess(String o) {
                Log.e("取消关注", "取消关注成功");
                memberBean.hasAtt = 0;
                setFollowStatus();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }

    //获取举报列表
    private void getReportList() {
        // GET with no parameters; the reason list is stored for the report sheet. Failure is only
        // logged, so the sheet later shows no reasons.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/tipUser", null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String o) {
                Log.e("获取举报列表", o);
                ReportListBean reportListBean = new Gson().fromJson(o, ReportListBean.class);
                userReportList = reportListBean.obj;
            }

            @Override
            public void onError(String errMsg) {
                Log.e("获取举报列表", errMsg);
            }
        });
    }
}
