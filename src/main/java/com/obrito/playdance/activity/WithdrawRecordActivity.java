/*
 * Shows a user's withdrawal history grouped by month. initView reads the currency id from the
 * launching intent and builds an outer RecyclerView whose rows are month groups. initData posts
 * that id to front/userWallet/withdrawList, parses the JSON reply with Gson and hands the groups
 * to the outer adapter. Each group row builds its own nested list of entries. Tapping an entry
 * opens WithdrawDetailActivity with that entry attached, so initView must run before initData,
 * because the callback writes to the adapter that initRecycler creates.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.WithdrawListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_withdraw_record)
    RecyclerView rvWithdrawRecord;
    /**
     * Currency id sent as currencyId; stays 0 when the intent has no "id" extra.
     */
    private int id;
    private CanRVAdapter adapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_record);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        tvTitle.setText("提现记录");
        initRecycler();
    }

    @Override
    public void initData() {
        withdrawList();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvWithdrawRecord.setLayoutManager(new LinearLayoutManager(mContext));
        // Outer rows are ObjBean month groups from the response's obj list.
        adapter = new CanRVAdapter<WithdrawListBean.ObjBean>(rvWithdrawRecord, R.layout.item_withdraw_record) {
            @Override
            protected void setView(CanHolderHelper helper, int RvPosition, WithdrawListBean.ObjBean objBean) {
                // A group with month M and total 150 shows "M 共提现 ¥150".
                helper.setText(R.id.tv_withdraw_month, objBean.getMonth() + " 共提现 ¥" + objBean.getTotal());
                RecyclerView rvWithdrawMonth = helper.getView(R.id.rv_withdraw_month);
                rvWithdrawMonth.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and inner adapter are created every time an outer row is
                // bound, so a recycled row never keeps the previous group's entries. This local
                // adapter shadows the field of the same name.
                CanRVAdapter<WithdrawListBean.ObjBean.ListBean> adapter = new CanRVAdapter<WithdrawListBean.ObjBean.ListBean>(rvWithdrawMonth, R.layout.item_withdraw_record_child) {
                    @Override
                    protected void setView(CanHolderHelper helper, int ChildPosition, WithdrawListBean.ObjBean.ListBean listBean) {
                        LinearLayout llWithdrawRecord = helper.getView(R.id.ll_withdraw_record);
                        helper.setText(R.id.tv_withdraw_status, listBean.getUpdateTime() + " " + listBean.getStatusStr());
                        // Concatenating with "" turns the amount into a String, so it is shown as
                        // text.
                        helper.setText(R.id.tv_withdraw_money, listBean.getAmount() + "");
                        llWithdrawRecord.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Assigns the inherited bundle and it fields on every click. The
                                // entry goes under key "withdraw" and type 1 goes as a separate
                                // extra, which are the keys the detail screen must read.
                                bundle = new Bundle();
                                bundle.putSerializable("withdraw", listBean);
                                it = new Intent(mContext, WithdrawDetailActivity.class);
                                it.putExtra("type",1);
                                it.putExtras(bundle);
                                startActivity(it);
                            }
                        });
                    }

                    // No row-level listener; clicks are taken only by ll_withdraw_record above.
                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };
                rvWithdrawMonth.setAdapter(adapter);
                // The list is set after the adapter is attached, replacing any entries from the
                // row's previous binding.
                adapter.setList(objBean.getList());
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvWithdrawRecord.setAdapter(adapter);
    }

    /**
     * Requests only page 1 with up to 10 groups; nothing here asks for later pages.
     */
    private void withdrawList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currencyId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/withdrawList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson throws if result is not JSON that fits WithdrawListBean, and then the
                // adapter is not updated.
                WithdrawListBean withdrawListBean = gson.fromJson(result, WithdrawListBean.class);
                adapter.setList(withdrawListBean.getObj());
            }

            @Override
            public void onError(String msg) {
                // On failure the list keeps its current contents and the server message is shown
                // as a short toast.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
