/*
 * Shows a group's members sorted by a first letter, with a side bar that jumps to a letter.
 * initData reads groupId and createGroupUserId from the intent, then posts groupId to the member
 * endpoint. The response is parsed with Gson and tagged with letters by filledData, then handed to
 * SortMemberAdapter. Tapping a member opens its info screen with both ids, and the right title
 * action opens the add-member screen.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.SortMemberAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.GroupMemberListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PinyinUtils;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.SideBar;

import java.util.HashMap;
import java.util.List;

public class GroupMemberListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.filter_edit)
    AppCompatEditText filterEdit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    private SortMemberAdapter sortMemberAdapter;
    /**
     * Both come from the launch intent. groupId goes into the request and to both follow-up
     * screens; createGroupUserId is only passed on to the member info screen.
     */
    private String groupId,createGroupUserId;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_group_member_list);
    }

    @Override
    public void initView() {
        tvTitle.setText("群聊成员");
        tvTitleRight.setText("添加");
        tvTitleRight.setTextColor(Color.parseColor("#9A9CA6"));
        initRecycleView();
        initBarView();
    }

    private void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        sortMemberAdapter    = new SortMemberAdapter(this);
        rvList.setAdapter(sortMemberAdapter);
        // The member id is turned into a string by concatenation, so a numeric id such as 15
        // becomes "15".
        sortMemberAdapter.setOnClickItemListener((bean, index) -> {
            startActivity(GroupMemberInfoActivity.getLaunchIntent(mContext,bean.id+"",groupId,createGroupUserId));
        });
    }

    private void initBarView() {
        //触摸事件
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = sortMemberAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no member has that letter, and the bar
                // then does nothing. Otherwise offset 0 puts that letter's first member at the top
                // of the list.
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);                }

            }
        });
    }

    @Override
    public void initData() {
        groupId          = getIntent().getStringExtra("groupId");
        createGroupUserId= getIntent().getStringExtra("createGroupUserId");
        // Must run after both extras are read, because the request sends groupId.
        getMemberList();
    }

    @OnClick({R.id.tv_title_right})
    void onClickAdd(){
        // Nothing in this class reloads the list after returning from this screen.
        startActivity(GroupMemberAddActivity.getLaunchIntent(mContext, groupId));
    }

    private void getMemberList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        HttpBusiness.getInstance().postMap(mContext, "front/chat/getGroupMembers", paramsMap,true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("获取群成员列表", result);
                GroupMemberListBean groupMemberListBean = new Gson().fromJson(result, GroupMemberListBean.class);
                // If checkListIsNotNull rejects the list, the adapter keeps whatever it already
                // showed.
                if (checkListIsNotNull(groupMemberListBean.obj)){
                    // Letters are filled in before replaceAll so that the adapter's section lookup
                    // can find them.
                    sortMemberAdapter.replaceAll(filledData(groupMemberListBean.obj));
                }
            }
            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    /**
     * The extra keys must match the ones initData reads.
     */
    static public Intent getLaunchIntent(Context context, String groupId,String createGroupUserId) {
        Intent intent = new Intent(context, GroupMemberListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("createGroupUserId", createGroupUserId);
        return intent;
    }

    @OnClick({R.id.iv_title_back})
    public void onClickBack(){
        finish();
    }


    /**
     * Writes the letter into each bean and returns the same list, not a copy.
     */
    private List<GroupMemberListBean.ObjBean> filledData(List<GroupMemberListBean.ObjBean> data) {
        for (int i = 0; i < data.size(); i++) {
            String pinyin = PinyinUtils.getPingYin(data.get(i).nickName);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // For example, a pinyin starting with "z" gives "Z". A pinyin starting with a
                // digit fails the [A-Z] test and gets "#".
                data.get(i).letters = sortString.toUpperCase();
            } else {
                data.get(i).letters = "#";
            }
        }
        return data;
    }
}
