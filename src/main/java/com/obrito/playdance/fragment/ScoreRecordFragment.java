/*
 * Shows one list of month-grouped records, either class-hour entries when type is 0 or points
 * entries when type is 1, filtered by status. newInstance stores both values in fields and
 * arguments, and initView reads them back, sets points-specific empty-state text and builds a
 * two-level list where each outer row is a month whose nested list holds that month's entries.
 * lazyLoad picks one of two POST endpoints from type and status; either response is parsed with
 * Gson into ScoreListBean, whose obj list replaces the outer rows.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.ScoreListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Status and type must hold their final values before initView and lazyLoad run, since both branch
 * on them.
 */
public class ScoreRecordFragment extends BaseFragment {
    @BindView(R.id.rv_score_record)
    RecyclerView rvScoreRecord;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata_title)
    TextView tvNodataTitle;
    @BindView(R.id.tv_nodata_desc)
    TextView tvNodataDesc;
    /**
     * For points records it picks the bigtype sent to the server; for class-hour records it is
     * sent as costType and chooses the row labels.
     */
    private int status;
    private int type;//0:课时;1:积分
    private CanRVAdapter adapter;

    /**
     * Fields are set for immediate use and mirrored into arguments so that a fragment recreated
     * through its no-argument constructor, whose fields start at 0, still gets them back in
     * initView.
     */
    public static ScoreRecordFragment newInstance(int status, int type) {
        Bundle args = new Bundle();
        ScoreRecordFragment fragment = new ScoreRecordFragment();
        fragment.status = status;
        fragment.type = type;
        args.putInt("status", status);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_score_record;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps what newInstance
            // assigned.
            status = getArguments().getInt("status", status);
            type = getArguments().getInt("type", type);
        }
        // Only points records change the empty-state texts; class-hour records keep whatever the
        // layout defines.
        if (type == 1) {
            tvNodataTitle.setText("这里没有积分记录");
            tvNodataDesc.setText("当相关的积分记录生成后都将在这里展示");
        }
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // Points status 1 sends an empty bigtype and any other status sends status minus one as
        // text, e.g. status 3 gives "2"; every type other than 1 loads class-hour records.
        if (type == 1) {
            if (status == 1) {
                commonWalletDetail("");
            } else {
                commonWalletDetail(status - 1 + "");
            }
        } else {
            courseLogList();
        }
    }

    private void initRecycler() {
        rvScoreRecord.setLayoutManager(new LinearLayoutManager(mContext));
        // Outer rows show the month label and host a nested list; the type column is hidden with
        // INVISIBLE, which keeps its space in the row.
        adapter = new CanRVAdapter<ScoreListBean.ObjBean>(rvScoreRecord, R.layout.item_withdraw_record) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final ScoreListBean.ObjBean bean) {
                helper.setText(R.id.tv_withdraw_month, bean.getMonth());
                //隐藏类型
                TextView tvWithdrawType = helper.getView(R.id.tv_withdraw_type);
                tvWithdrawType.setVisibility(View.INVISIBLE);
                RecyclerView withdrawMonth = helper.getView(R.id.rv_withdraw_month);
                withdrawMonth.setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh child adapter is built each time an outer row is bound, so a recycled
                // row is refilled from the current month's list rather than the one it showed
                // before.
                CanRVAdapter<ScoreListBean.ObjBean.ListBean> adapterChild = new CanRVAdapter<ScoreListBean.ObjBean.ListBean>(withdrawMonth, R.layout.item_score_record_child) {
                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }

                    @Override
                    protected void setView(CanHolderHelper helper, int position, ScoreListBean.ObjBean.ListBean bean) {
                        if (type == 1) {
                            helper.setText(R.id.tv_score_record_type, bean.getRemark());
                            helper.setText(R.id.tv_score_record_time, bean.getUpdateTime());
                            // Points amounts always get a leading plus sign, whatever their value.
                            helper.setText(R.id.tv_score_record_score, "+" + bean.getMoney());
                        } else {
                            helper.setText(R.id.tv_score_record_title, "课时");
                            // Status 1 labels by addType, with 1 also appending the price after
                            // the time; status 2 and every other status use the same consumption
                            // label.
                            if (status == 1) {
                                if (bean.getAddType() == 1) {
                                    helper.setText(R.id.tv_score_record_type, "购买课时");
                                    helper.setText(R.id.tv_score_record_time, bean.getUpdateTime() + " 金额¥" + bean.getPrice());
                                } else if (bean.getAddType() == 2) {
                                    helper.setText(R.id.tv_score_record_type, "赠送课时");
                                    helper.setText(R.id.tv_score_record_time, bean.getUpdateTime());
                                }
                            } else if (status == 2) {
                                helper.setText(R.id.tv_score_record_type, "消耗课时");
                                helper.setText(R.id.tv_score_record_time, bean.getUpdateTime());
                            }else{
                                helper.setText(R.id.tv_score_record_type, "消耗课时");
                                helper.setText(R.id.tv_score_record_time, bean.getUpdateTime());
                            }

                            // Only positive amounts get an explicit plus: 5 prints "+5", while 0
                            // prints "0" and -2 prints "-2".
                            if (bean.getAmount() > 0) {
                                helper.setText(R.id.tv_score_record_score, "+" + bean.getAmount());
                            } else {
                                helper.setText(R.id.tv_score_record_score, bean.getAmount() + "");
                            }
                        }
                    }
                };
                withdrawMonth.setAdapter(adapterChild);
                adapterChild.setList(bean.getList());
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvScoreRecord.setAdapter(adapter);
    }

    /**
     * 钱包统一流水
     */
    private void commonWalletDetail(String bigtype) {
        Map<String, String> map = new HashMap<>();
        map.put("bigtype", bigtype);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/commonWalletDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ScoreListBean bean = new Gson().fromJson(data, ScoreListBean.class);
                // The empty-state view is only ever hidden here, never shown again, so it stays
                // visible just until a non-empty response arrives.
                if (bean.getObj().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                }
                // Replaces all outer rows with the parsed months.
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String err) {
                // On error the current list is left unchanged and only the message is shown.
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    /**
     * 课时流水
     */
    private void courseLogList() {
        // Unlike the points request, status goes in as an Integer value, not a string.
        Map map = new HashMap();
        map.put("costType", status);
        HttpBusiness.getInstance().postMap(mContext, "front/classes/courseLogList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ScoreListBean bean = new Gson().fromJson(data, ScoreListBean.class);
                if (bean.getObj().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                }
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }
}
