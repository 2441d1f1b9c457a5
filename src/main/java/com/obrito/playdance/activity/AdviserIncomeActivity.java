/*
 * Shows an adviser's performance screen: a total figure plus a list of years, each holding a
 * nested list of monthly totals. initView reads the user id from the launching intent and builds
 * the outer RecyclerView adapter. initData posts that id to the statisticsAdvisor endpoint, and
 * the success callback parses the JSON into AdviserIncomeBean, writes the total to the header text
 * and hands the year list to the adapter. Each bound year row creates its own inner adapter for
 * its months.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.obrito.playdance.bean.AdviserIncomeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class AdviserIncomeActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_adviser_money)
    TextView tvAdviserMoney;
    @BindView(R.id.rv_adviser)
    RecyclerView rvAdviser;
    /**
     * Outer adapter of year rows; the network callback uses it, so initRecycler must have run
     * before a response arrives.
     */
    private CanRVAdapter adapter;
    private int userId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adviser_income);
    }

    @Override
    public void initView() {
        // Falls back to 0 when the intent carries no userId extra; the value is sent unchanged in
        // the request.
        userId = getIntent().getIntExtra("userId", 0);
        // With the back arrow hidden, the left title text is the only way back, through
        // onViewClicked.
        ivTitleBack.setVisibility(View.GONE);
        tvTitleLeft.setText("取消");
        tvTitle.setText("业绩");
        initRecycler();
    }

    @Override
    public void initData() {
        statisticsAdvisor();
    }


    @OnClick(R.id.tv_title_left)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvAdviser.setLayoutManager(new LinearLayoutManager(mContext));
        // Every time a year row is bound, a fresh inner adapter is made for that row's nested
        // RecyclerView and filled with the year's month entries.
        adapter = new CanRVAdapter<AdviserIncomeBean.ObjBean.ListBeanX>(rvAdviser, R.layout.item_adviser_income) {
            @Override
            protected void setView(CanHolderHelper canHolderHelper, int i, AdviserIncomeBean.ObjBean.ListBeanX listBeanX) {
                canHolderHelper.setText(R.id.tv_adviser_year, listBeanX.getYear());
                RecyclerView rv = canHolderHelper.getView(R.id.rv_adviser_year);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                CanRVAdapter<AdviserIncomeBean.ObjBean.ListBeanX.ListBean> adapter = new CanRVAdapter<AdviserIncomeBean.ObjBean.ListBeanX.ListBean>(rv, R.layout.item_adviser_child) {
                    @Override
                    protected void setView(CanHolderHelper canHolderHelper, int i, AdviserIncomeBean.ObjBean.ListBeanX.ListBean listBean) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        try {
                            // Date.getMonth is zero-based, hence the plus one: a month string
                            // parsed as March yields 2 and the label shows 3. If parsing fails,
                            // the stack trace is printed and the month text is not set.
                            canHolderHelper.setText(R.id.tv_adviser_child_month, sdf.parse(listBean.getMonth()).getMonth() + 1 + "月业绩");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Appending the empty string turns the total into text for the label.
                        canHolderHelper.setText(R.id.tv_adviser_child_money, listBean.getStaticTotal() + "");

                    }

                    @Override
                    protected void setItemListener(CanHolderHelper canHolderHelper) {

                    }
                };
                rv.setAdapter(adapter);
                adapter.setList(listBeanX.getList());
            }

            @Override
            protected void setItemListener(CanHolderHelper canHolderHelper) {

            }
        };
        rvAdviser.setAdapter(adapter);
    }

    private void statisticsAdvisor() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/statisticsAdvisor", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                AdviserIncomeBean adviserIncomeBean = new Gson().fromJson(data, AdviserIncomeBean.class);
                // The same empty-string append converts the overall total into text for the
                // header.
                tvAdviserMoney.setText(adviserIncomeBean.getObj().getTotal() + "");
                adapter.setList(adviserIncomeBean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
