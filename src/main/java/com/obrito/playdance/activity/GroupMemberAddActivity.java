/*
 * Shows a list fetched from front/user/careEachList for the stored user id, lets the user select
 * entries, and posts the selected ids with a group id to front/chat/joinGroupBatch, closing the
 * screen on success. initData reads the group id from the launch intent and starts the fetch.
 * filledData tags each entry in the response with an initial letter before the list reaches the
 * adapter. initView wires up the adapter, whose selection count updates the title's right-hand
 * button, and the side bar, whose letter touches scroll to that letter's entries. The adapter and
 * layout manager are shared by these callbacks.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.GroupAddMemberAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AddGroupMemberBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PinyinUtils;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberAddActivity extends BaseActivity {
    private GroupAddMemberAdapter addMemberAdapter;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.filter_edit)
    AppCompatEditText filterEdit;
    private String groupId;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_list)
    RelativeLayout llList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * The extra key "groupId" must match the key initData reads back.
     */
    public static Intent getLaunchIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberAddActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    public void initContentView(Bundle bundle) {
        setContentView(R.layout.act_group_member_list);
    }

    @Override
    public void initView() {
        this.tvTitle.setText("选择互关好友");
        // The button shows plain text until the adapter reports a selection; the select callback
        // below then replaces it with a count.
        this.tvTitleRight.setText("添加");
        this.tvTitleRight.setTextColor(Color.parseColor("#FF4117"));
        initRecycleView();
        initBarView();
    }

    private void initRecycleView() {
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.rvList.setLayoutManager(this.linearLayoutManager);
        this.addMemberAdapter = new GroupAddMemberAdapter(this);
        this.rvList.setAdapter(this.addMemberAdapter);
        this.addMemberAdapter.setOnSelectListener(new GroupAddMemberAdapter.OnSelectListener() {
            @Override
            public void select(int size) {
                // The adapter calls select with a count, so for size 3 the button text becomes
                // 添加(3).
                GroupMemberAddActivity.this.tvTitleRight.setText(String.format("添加(%s)", Integer.valueOf(size)));
            }
        });
    }

    @OnClick({R.id.tv_title_right})
    void onCLickAdd() {
        // Keys of the adapter's map are the ids that get sent; its values are ignored. A null or
        // empty map means nothing is selected, so no request is made.
        HashMap<Integer, String> map = this.addMemberAdapter.getMap();
        if (map == null || map.size() <= 0) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // For selected keys 12 and 40, the ids parameter becomes the JSON array [12,40]. HashMap
        // gives no fixed key order, so the order in the array may vary.
        ArrayList arrayList = new ArrayList(map.keySet());
        hashMap.put("groupId", this.groupId);
        hashMap.put("ids", new Gson().toJson(arrayList));
        HttpBusiness.getInstance().postMap(this.mContext, "front/chat/joinGroupBatch", hashMap, true, new HttpCallBack() {
            @Override
            public void onSuccess(String str) {
                Log.e("邀请", str);
                // Finishing only on success keeps the screen and its selection in place after an
                // error, where onError shows the message.
                GroupMemberAddActivity.this.finish();
            }

            @Override
            public void onError(String str) {
                ToastUtils.s(GroupMemberAddActivity.this.mContext, str);
            }
        });
    }

    private void initBarView() {
        this.sideBar.setTextView(this.dialog);
        this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // Only the first character of the touched string is looked up. A result of -1
                // leaves the list where it is.
                int positionForSection = GroupMemberAddActivity.this.addMemberAdapter.getPositionForSection(str.charAt(0));
                if (positionForSection != -1) {
                    // Offset 0 places that entry at the top of the list rather than just scrolling
                    // it into view.
                    GroupMemberAddActivity.this.linearLayoutManager.scrollToPositionWithOffset(positionForSection, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The id is kept for onCLickAdd; the fetch below does not use it.
        this.groupId = getIntent().getStringExtra("groupId");
        getMemberList();
    }

    private void getMemberList() {
        HashMap<String, String> map = new HashMap<>();
        // The list is requested for the user id saved under "UserId" in SPUtil, not for the group.
        map.put("userId", SPUtil.getInfo("UserId"));
        HttpBusiness.getInstance().postMap(this.mContext, "front/user/careEachList", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String str) {
                Log.e("获取群成员列表", str);
                AddGroupMemberBean addGroupMemberBean = new Gson().fromJson(str, AddGroupMemberBean.class);
                // When checkListIsNotNull accepts obj, letters are filled in before the adapter
                // receives the list; otherwise the list area is hidden and the empty view is
                // shown.
                if (GroupMemberAddActivity.this.checkListIsNotNull(addGroupMemberBean.obj)) {
                    GroupMemberAddActivity.this.addMemberAdapter.replaceAll(GroupMemberAddActivity.this.filledData(addGroupMemberBean.obj));
                    return;
                }
                GroupMemberAddActivity.this.llEmpty.setVisibility(View.VISIBLE);
                GroupMemberAddActivity.this.llList.setVisibility(View.GONE);
            }

            @Override
            public void onError(String str) {
                ToastUtils.s(GroupMemberAddActivity.this.mContext, str);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClickBack() {
        finish();
    }

    /**
     * Modifies the given entries in place and returns the same list. The first character of each
     * name's converted string decides its letters: a string starting with "z" gets "Z", and one
     * starting with "3" gets "#", because only A–Z after uppercasing pass the check.
     */
    private List<AddGroupMemberBean.ObjBean> filledData(List<AddGroupMemberBean.ObjBean> list) {
        for (int i = 0; i < list.size(); i++) {
            String upperCase = PinyinUtils.getPingYin(list.get(i).name).substring(0, 1).toUpperCase();
            if (upperCase.matches("[A-Z]")) {
                list.get(i).letters = upperCase.toUpperCase();
            } else {
                list.get(i).letters = "#";
            }
        }
        return list;
    }
}
