/*
 * Lists the system messages of one category and opens a related screen when a message is tapped.
 * The category comes from the "type" extra (0 to 3, as set by getLaunchIntent) and drives the
 * title, the server request and the tap routing. initView must run first so that type is set
 * before initData sends two requests: one loads the list and one marks that category read. Where a
 * tap leads depends on the category, the message's msgType and the "UserRole" value held in
 * SPUtil.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.SystemMessageAdapter;
import com.obrito.playdance.adapter.base.BaseRecyclerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.SystemMessageContentBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

/**
 * 说明 系统消息列表
 */
public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Message category, 0 to 3, read from the launch intent in initView; 0 when the extra is
     * absent.
     */
    private int type;
    /**
     * Paging is fixed: one request for page 1 with up to 100 messages, and nothing in this class
     * changes either value.
     */
    private int pageSize = 100;
    private int pageIndex = 1;


    /**
     * Builds the intent other screens use to open this list; type should be 0 to 3 to get a title
     * and a routing branch.
     */
    public static Intent getLaunchIntent(Context context, int type) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_system_message);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        initTitle();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        systemMessageAdapter = new SystemMessageAdapter(this,type);
        rvList.setAdapter(systemMessageAdapter);
        // The listener receives the tapped bean, and the routing below reads its msgType,
        // relationId and remark.
        systemMessageAdapter.setOnClickItemListener(new BaseRecyclerAdapter.OnClickItemListener<SystemMessageContentBean.ObjBean.ListBean>() {
            @Override
            public void onClickItem(SystemMessageContentBean.ObjBean.ListBean data, int position) {
                // Service notices (type 0) route by msgType alone, except 22, which picks the
                // screen by UserRole; an unlisted msgType opens nothing.
                if (type == 0) {
                    switch (data.msgType) {
                        case 22:
                            if (SPUtil.getIntInfo("UserRole") == 2) {
                                startActivity(new Intent(mContext, PersonalTeacherActivity.class));
                            } else {
                                startActivity(new Intent(mContext, ShopManagerActivity.class));
                            }
                            break;
                        case 1:
                            startActivity(new Intent(mContext, PartnerApplyActivity.class));
                            break;
                        case 5:
                        case 24:
                            startActivity(new Intent(mContext, ShopManagerActivity.class));
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            startActivity(new Intent(mContext, PartnerActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, PersonalTeacherActivity.class));
                            break;
                    }

                } else if (type == 1) {
                    // For class messages (type 1), role 1 always opens MyCourseActivity. Roles 2,
                    // 14 and 24 and roles 13 and 23 map msgType differently: msgType 10 opens
                    // TeacherStartClassActivity with type 21 for the first group and with type 1
                    // for the second. Other roles open nothing.
                    if (SPUtil.getIntInfo("UserRole") == 1) {
                        startActivity(new Intent(mContext, MyCourseActivity.class));
                    } else if (SPUtil.getIntInfo("UserRole") == 2 || SPUtil.getIntInfo("UserRole") == 14 || SPUtil.getIntInfo("UserRole") == 24) {

                        switch (data.msgType) {
                            case 2:
                            case 1:
                            case 3:
                            case 8:
                                it = new Intent(mContext, BrandTimetableActivity.class);
                                it.putExtra("type", 2);
                                startActivity(it);
                                break;
                            case 6:
                            case 10:
                                it = new Intent(mContext, TeacherStartClassActivity.class);
                                it.putExtra("id", data.relationId);
                                it.putExtra("type", 21);
                                startActivity(it);
                                break;
                            case 9:
                                it = new Intent(mContext, BrandWorkActivity.class);
                                // Requires the stored UserId to be a decimal integer string;
                                // otherwise Integer.parseInt throws NumberFormatException.
                                it.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
                                it.putExtra("type", 3);
                                startActivity(it);
                                break;
                        }
                    } else if (SPUtil.getIntInfo("UserRole") == 13 || SPUtil.getIntInfo("UserRole") == 23) {
                        switch (data.msgType) {
                            case 1:
                            case 2:
                            case 3:
                                it = new Intent(mContext, BrandTimetableActivity.class);
                                it.putExtra("type", 2);
                                startActivity(it);
                                break;
                            case 10:
                                it = new Intent(mContext, TeacherStartClassActivity.class);
                                it.putExtra("id", data.relationId);
                                it.putExtra("type", 1);
                                startActivity(it);
                                break;
                            case 9:
                            case 12:
                                it = new Intent(mContext, BrandWorkActivity.class);
                                it.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
                                it.putExtra("type", 2);
                                startActivity(it);
                                break;
                            case 11:
                                it = new Intent(mContext, ShopTeacherActivity.class);
                                it.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
                                it.putExtra("type", 1);
                                startActivity(it);
                                break;
                        }
                    }
                } else if (type == 2) {
                    // For order messages, role 1 opens its own order list. All other roles open
                    // CourseOrderActivity with remark parsed as the id and relationId passed as
                    // the type, so remark must hold an integer.
                    if (SPUtil.getIntInfo("UserRole") == 1) {
                        startActivity(new Intent(mContext, MyOrderActivity.class));
                    } else {
                        it = new Intent(mContext, CourseOrderActivity.class);
                        it.putExtra("id",Integer.parseInt(data.remark));
                        it.putExtra("type", data.relationId);
                        startActivity(it);
                    }
                } else if (type == 3) {
                    // Wallet messages pass the user's role and partner flag on to the wallet
                    // screen.
                    it = new Intent(mContext, MyWalletActivity.class);
                    it.putExtra("type", SPUtil.getIntInfo("UserRole"));
                    it.putExtra("isPartner", SPUtil.getBooleanInfo("IsPartner"));
                    startActivity(it);
                }

            }
        });

    }

    @Override
    public void initData() {

        // Both requests are sent one after the other; this code does not wait for the list to load
        // before asking the server to mark the category read.
        getMessageData();
        messageReadAll();
    }

    private void getMessageData() {
        HashMap<String, String> map = new HashMap<>();
        // The server numbers categories from 1, so local type 0 is sent as "1" and type 3 as "4".
        map.put("type", String.valueOf(type + 1));
        map.put("pageNum", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        HttpBusiness.getInstance().postMap(mContext, "front/message/getSysMsgByType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String responses) {
                SystemMessageContentBean systemMessageContentBean = new Gson().fromJson(responses, SystemMessageContentBean.class);
                //设置数据
                systemMessageAdapter.replaceAll(systemMessageContentBean.obj.list);
            }

            @Override
            public void onError(String error) {
                ToastUtils.s(mContext, error);
            }
        });
    }

    //全部更新为已读
    private void messageReadAll() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the same type+1 mapping as getMessageData, so both requests address the same
        // category.
        map.put("type", String.valueOf(type + 1));
        HttpBusiness.getInstance().postMap(mContext, "front/message/readAll", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String responses) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.s(mContext, error);
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    void onClickFinish() {
        finish();
    }

    private void initTitle() {
        String title = "";
        // Titles follow the same 0 to 3 categories as the tap routing; any other type leaves the
        // title blank.
        switch (type) {
            case 0:
                title = "服务通知";
                break;
            case 1:
                title = "课堂助手";
                break;
            case 2:
                title = "订单助手";
                break;
            case 3:
                title = "钱包通知";
                break;
        }
        tvTitle.setText(title);
    }
}
