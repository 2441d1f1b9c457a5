/*
 * Lists requests to join a group, with accept and refuse buttons for pending ones and a status
 * label for decided ones. Tapping a button posts the decision to front/chat/auditGroupJoin,
 * updates the row's status at once, and rolls it back if the request fails.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.JoinGroupMemberBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;

import java.util.HashMap;

public class JoinGroupNoticeAdapter extends RecyclerAdapter<JoinGroupMemberBean.ObjBean.ListBean> {
    public JoinGroupNoticeAdapter(Context context) {
        super(context, R.layout.item_join_group_notice);

    }

    @Override
    protected void convert(BaseAdapterHelper helper, JoinGroupMemberBean.ObjBean.ListBean item, int position) {
        // applyStatus 1 means accepted and 2 refused; any other value is treated as pending, which
        // hides the label and shows both buttons.
        helper.setImageUrl(R.id.iv_avatar, item.userImg)
                .setText(R.id.tv_nickName, item.userName)
                .setText(R.id.tv_status, item.applyStatus == 1 ? "已通过" : "已拒绝")
                .setVisible(R.id.tv_status, item.applyStatus == 1 || item.applyStatus == 2)
                .setVisible(R.id.iv_accept, item.applyStatus != 1 && item.applyStatus != 2)
                .setVisible(R.id.iv_refuse, item.applyStatus != 1 && item.applyStatus != 2)

                .setOnClickListener(R.id.iv_refuse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is set to refused right after the request is sent. onError puts
                        // the previous status back so the buttons show again.
                        auditGroupJoin(item, 2);
                        item.applyStatus = 2;
                        JoinGroupNoticeAdapter.this.notifyDataSetChanged();
                    }
                })
                .setOnClickListener(R.id.iv_accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // auditGroupJoin is called before the status is changed so that it records
                        // the pending value to restore.
                        auditGroupJoin(item, 1);
                        item.applyStatus = 1;
                        JoinGroupNoticeAdapter.this.notifyDataSetChanged();
                    }
                })
        ;

    }

    private void auditGroupJoin(JoinGroupMemberBean.ObjBean.ListBean item, int type) {
        HashMap<String, String> params = new HashMap<>();
        // The request sends the row id and the chosen status, 1 to accept or 2 to refuse, both as
        // strings.
        params.put("id", String.valueOf(item.id));
        params.put("status", String.valueOf(type));
        final int previousStatus = item.applyStatus;

        HttpBusiness.getInstance().postMap(context, "front/chat/auditGroupJoin", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // On success the status set by the click stays as it is; the list is only redrawn
                // and the response logged.
                JoinGroupNoticeAdapter.this.notifyDataSetChanged();
                Log.e("审核状态", result);
            }

            @Override
            public void onError(String errorInfo) {
                Log.e("审核状态", errorInfo);
                item.applyStatus = previousStatus;
                JoinGroupNoticeAdapter.this.notifyDataSetChanged();


            }
        });

    }

}
