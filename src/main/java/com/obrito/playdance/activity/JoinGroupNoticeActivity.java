/*
 * Shows the join requests for one group. A caller builds the Intent with getLaunchIntent, which
 * puts the group id under the "groupId" extra. initData reads the id back and posts a single
 * request for page 1 with a size of 10. On success, the parsed list replaces the adapter's
 * content. The response callback writes into the adapter that initView creates, so that adapter
 * must exist before a response arrives.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.JoinGroupNoticeAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.JoinGroupMemberBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class JoinGroupNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private JoinGroupNoticeAdapter joinGroupNoticeAdapter;

    /**
     * Read from the launch extra; if the activity is started without that extra, this is null and
     * the request map holds null for groupId.
     */
    private String groupId;

    public static Intent getLaunchIntent(Context from,String groupId) {
        Intent intent = new Intent(from, JoinGroupNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_join_group_notice);
    }

    @Override
    public void initView() {
        tvTitle.setText("入群验证");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so the network callback can replace its rows later.
        joinGroupNoticeAdapter = new JoinGroupNoticeAdapter(this);
        rvList.setAdapter(joinGroupNoticeAdapter);
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        getNoticeList();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    private void getNoticeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        // Only page 1 of size 10 is requested; nothing in this screen asks for later pages.
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        HttpBusiness.getInstance().postMap(mContext, "front/chat/joinGroupApply", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e("获取群验证", s);
                // The response is parsed straight into JoinGroupMemberBean, and the rows come from
                // obj.list.
                JoinGroupMemberBean joinGroupMemberBean = new Gson().fromJson(s, JoinGroupMemberBean.class);
                List<JoinGroupMemberBean.ObjBean.ListBean> list = joinGroupMemberBean.obj.list;
                // If the check fails, the adapter is left with whatever rows it already showed.
                if (checkListIsNotNull(list)) {
                    joinGroupNoticeAdapter.replaceAll(list);
                }
            }

            @Override
            public void onError(String s) {
                // On failure the callback's error text is shown to the user as a toast.
                ToastUtils.s(mContext, s);
            }
        });
    }
}
