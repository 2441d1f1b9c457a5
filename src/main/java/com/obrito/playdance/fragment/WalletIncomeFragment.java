/*
 * Shows wallet income for one currency as one of two lists, chosen by typeItem. When typeItem is
 * 1, the list holds expected income per buyer from "front/userWallet/expectList"; otherwise it
 * holds month groups from "front/userWallet/calcList", each with a nested buyer list. initView
 * restores the arguments and builds the adapter for the chosen mode before lazyLoad fires the
 * request whose callback fills that adapter. Tapping a buyer opens WithdrawDetailActivity with
 * type 2 for expected rows or 3 for consumed rows, together with the row's id.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.WithdrawDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.WalletCalIncomeBean;
import com.obrito.playdance.bean.WalletIncomeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 钱包-收入
 */
public class WalletIncomeFragment extends BaseFragment {

    @BindView(R.id.ll_wallet_income)
    LinearLayout llWalletIncome;
    @BindView(R.id.rv_wallet_income)
    RecyclerView rvWalletIncome;

    private CanRVAdapter adapter;
    /**
     * id is sent as currencyId and type is sent as feeType plus 2. typeItem selects the header
     * visibility, the adapter's row type and the request that is made.
     */
    private int id, type, typeItem;

    /**
     * All three values go into both the fields and the arguments, so initView can restore them
     * when the fragment is re-created from its arguments.
     */
    public static WalletIncomeFragment newInstance(int id, int type, int typeItem) {
        Bundle args = new Bundle();
        WalletIncomeFragment fragment = new WalletIncomeFragment();
        fragment.type = type;
        fragment.id = id;
        fragment.typeItem = typeItem;
        args.putInt("id", id);
        args.putInt("type", type);
        args.putInt("typeItem", typeItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_wallet_income;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
            type = getArguments().getInt("type", type);
            typeItem = getArguments().getInt("typeItem", typeItem);
        }
        initRecycler();
        // The header is shown only in the expected-income mode.
        llWalletIncome.setVisibility(typeItem == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // The request must match the adapter built in initRecycler; both are chosen by the same
        // typeItem test, so the row types line up.
        if (typeItem == 1) {
            expectList();
        } else {
            calcList();
        }
    }


    private void initRecycler() {
        rvWalletIncome.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter's row type must equal what the request callback hands to setList: expectList
        // passes a list of WalletIncomeBean rows, and calcList passes a list of month objects.
        if (typeItem == 1) {
            adapter = new CanRVAdapter<WalletIncomeBean.ObjBean.ListBean>(rvWalletIncome, R.layout.item_students) {

                @Override
                protected void setView(CanHolderHelper helper, int position, WalletIncomeBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_item_student_name, bean.getBuyUserNickName());
                    // courseType 1 counts in 节课; any other value counts in 课时.
                    if (bean.getCourseType() == 1) {
                        helper.setText(R.id.tv_item_student_remark, "未消课金额¥" + bean.getUsableMoney() + "  剩余" + bean.getUsableAmount() + "节课");
                    } else {
                        helper.setText(R.id.tv_item_student_remark, "未消课金额¥" + bean.getUsableMoney() + "  剩余" + bean.getUsableAmount() + "课时");
                    }
                    // Appending the number to an empty string turns it into text for setText.
                    helper.setText(R.id.tv_item_student_course, bean.getAmount() + "");

                    CircleImageView civ_item_student = helper.getView(R.id.civ_item_student);
                    TextView tv_item_student_title = helper.getView(R.id.tv_item_student_title);
                    LinearLayout ll_item_student = helper.getView(R.id.ll_item_student);

                    tv_item_student_title.setVisibility(View.GONE);
                    Glide.with(mContext).load(bean.getBuyUserPic()).into(civ_item_student);

                    ll_item_student.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The Intent is kept in the inherited it field and then started,
                            // carrying detail type 2 and the row's id.
                            WalletIncomeFragment.this.it = new Intent(mContext, WithdrawDetailActivity.class);
                            WalletIncomeFragment.this.it.putExtra("type", 2);
                            WalletIncomeFragment.this.it.putExtra("id", bean.getId());
                            startActivity(WalletIncomeFragment.this.it);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {
                }
            };

        } else {

            // Each month row shows its total and holds a nested list of the buyers whose consumed
            // classes make up that total.
            adapter = new CanRVAdapter<WalletCalIncomeBean.ObjBean>(rvWalletIncome, R.layout.item_wallet_income) {

                @Override
                protected void setView(CanHolderHelper helper, int position, WalletCalIncomeBean.ObjBean bean) {
                    helper.setText(R.id.tv_wallet_income_time, bean.getMonth() + "总收益 ¥" + bean.getAmount());
                    RecyclerView rv_wallet_income_cal = helper.getView(R.id.rv_wallet_income_cal);
                    rv_wallet_income_cal.setLayoutManager(new LinearLayoutManager(mContext));
                    // A new inner adapter is built every time a month row is bound, and it is then
                    // given that month's list, so a recycled row shows only the current month's
                    // buyers.
                    CanRVAdapter adapterCal = new CanRVAdapter<WalletCalIncomeBean.ObjBean.ListBean>(rvWalletIncome, R.layout.item_students) {

                        @Override
                        protected void setView(CanHolderHelper helper, int position, WalletCalIncomeBean.ObjBean.ListBean bean) {
                            helper.setText(R.id.tv_item_student_name, bean.getBuyUserNickName());
                            if (bean.getCourseType() == 1) {
                                // Shows the consumed amount of money and classes, using the same
                                // 节课 or 课时 unit rule as the expected list.
                                helper.setText(R.id.tv_item_student_remark, "消课金额¥" + bean.getCostMoney() + "  消耗" + bean.getCostClasses() + "节课");
                            } else {
                                helper.setText(R.id.tv_item_student_remark, "消课金额¥" + bean.getCostMoney() + "  消耗" + bean.getCostClasses() + "课时");
                            }
                            helper.setText(R.id.tv_item_student_course, bean.getAmount() + "");

                            CircleImageView civ_item_student = helper.getView(R.id.civ_item_student);
                            TextView tv_item_student_title = helper.getView(R.id.tv_item_student_title);
                            LinearLayout ll_item_student = helper.getView(R.id.ll_item_student);

                            tv_item_student_title.setVisibility(View.GONE);
                            Glide.with(mContext).load(bean.getBuyUserPic()).into(civ_item_student);

                            ll_item_student.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WalletIncomeFragment.this.it = new Intent(mContext, WithdrawDetailActivity.class);
                                    // Detail type 3 opens consumed-income detail, while type 2
                                    // from the expected list opens expected-income detail.
                                    WalletIncomeFragment.this.it.putExtra("type", 3);
                                    WalletIncomeFragment.this.it.putExtra("id", bean.getId());
                                    startActivity(WalletIncomeFragment.this.it);
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {
                        }
                    };

                    // The inner adapter is attached first and then given the month's buyers.
                    rv_wallet_income_cal.setAdapter(adapterCal);
                    adapterCal.setList(bean.getList());
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {
                }
            };
        }
        rvWalletIncome.setAdapter(adapter);
    }

    /**
     * 预计收入
     */
    private void expectList() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page of 10 rows is ever requested; this fragment has no paging.
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("currencyId", id);
        // feeType is offset from type: for example, type 1 sends feeType 3.
        params.put("feeType", type + 2);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/expectList", params, false, new HttpCallBack() {

            @Override
            public void onSuccess(String data) {
                WalletIncomeBean incomeBean = new Gson().fromJson(data, WalletIncomeBean.class);
                // The expected rows come from obj.list.
                adapter.setList(incomeBean.getObj().getList());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 按月统计的已消课收入
     */
    private void calcList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("currencyId", id);
        params.put("feeType", type + 2);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/calcList", params, false, new HttpCallBack() {

            @Override
            public void onSuccess(String data) {
                WalletCalIncomeBean incomeBean = new Gson().fromJson(data, WalletCalIncomeBean.class);
                // Here obj itself is the list of month groups.
                adapter.setList(incomeBean.getObj());
            }

            @Override
            public void onError(String message) {
                // On failure only a toast is shown, and the list keeps its previous contents.
                ToastUtils.showShort(mContext, message);
            }
        });
    }

}
