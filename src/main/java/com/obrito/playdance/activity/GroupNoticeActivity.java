/*
 * Shows a group's notice and lets the group owner publish or edit it. Every onResume fetches the
 * group info, so the screen shows the current notice again after returning from the editor. The
 * owner is detected by comparing the group's userId with the stored UserId. That decides whether
 * the publish button or the edit label appears. Both the title-right view and the publish button
 * open PublishGroupNoticeActivity with the cached notice text.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.GroupInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class GroupNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    /**
     * groupSign caches the last fetched notice so that the editor can start from it; it stays null
     * until a fetch succeeds.
     */
    private String groupId,groupSign;

    static public Intent getLaunchIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_group_notice);
    }

    @Override
    public void initView() {
        tvTitle.setText("群公告");

    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in the publish screen appear on return. It needs
        // groupId to have been read in initData first.
        getGroupInfo(groupId);
    }

    private void getGroupInfo(String groupId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        HttpBusiness.getInstance().postMap(mContext, "front/chat/groupInfo", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                GroupInfoBean groupInfoBean = new Gson().fromJson(result, GroupInfoBean.class);
                GroupInfoBean.ObjBean.GroupBean groupBean = groupInfoBean.obj.group;
                // The numeric owner id is turned into a string for the match, so userId 42 matches
                // only a stored "42".
                boolean isMyGroup = String.valueOf(groupBean.userId).equals(SPUtil.getInfo("UserId"));
                groupSign = groupBean.groupSign;

                // TextUtils.isEmpty treats null and "" alike, so both show the empty layout.
                if (TextUtils.isEmpty(groupBean.groupSign)){
                    llEmpty.setVisibility(View.VISIBLE);
                    // Only the owner sees the publish button when there is no notice yet.
                    btnPublish.setVisibility(isMyGroup?View.VISIBLE:View.GONE);

                }else {
                    // The edit label is set only for the owner; this method does not set it
                    // otherwise.
                    if (isMyGroup){
                        tvTitleRight.setText("编辑");
                        tvTitleRight.setTextColor(Color.parseColor("#2B2C30"));
                    }
                    // Hides the empty layout that an earlier empty response may have shown.
                    llEmpty.setVisibility(View.GONE);
                    tvContent.setText(groupBean.groupSign);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClickBack(){
        finish();
    }


    @OnClick({R.id.tv_title_right,R.id.btn_publish})
    void onClickPublish(){
        // Reached from both the edit label and the publish button. groupSign is null if no fetch
        // has succeeded yet.
        startActivity(PublishGroupNoticeActivity.getLaunchIntent(mContext,groupId,groupSign));
    }

}
