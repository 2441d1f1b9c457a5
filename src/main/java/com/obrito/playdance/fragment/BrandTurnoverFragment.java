/*
 * Shows the sales summary of one factory and manages its list of payouts. newInstance stores the
 * factory id, initView hides the payout section for role 21 and builds the list adapter, and
 * lazyLoad fetches the totals and, for role 11 only, the first page of payouts. Tapping a summary
 * row opens CourseTurnoverActivity with a type code and the id, while the add button and each
 * payout row open a bottom dialog from showPop. A successful add or delete reloads the payout list
 * from the server.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.obrito.playdance.activity.CourseTurnoverActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandTurnoverBean;
import com.obrito.playdance.bean.PayoutListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class BrandTurnoverFragment extends BaseFragment {
    @BindView(R.id.tv_turnover_total)
    TextView tvTurnoverTotal;
    @BindView(R.id.tv_turnover_end)
    TextView tvTurnoverEnd;
    @BindView(R.id.tv_turnover_reward)
    TextView tvTurnoverReward;
    @BindView(R.id.tv_turnover_payback)
    TextView tvTurnoverPayback;
    @BindView(R.id.tv_turnover_income)
    TextView tvTurnoverIncome;
    @BindView(R.id.tv_turnover_room_total)
    TextView tvTurnoverRoomTotal;
    @BindView(R.id.tv_turnover_room_expect)
    TextView tvTurnoverRoomExpect;
    @BindView(R.id.tv_turnover_room_income)
    TextView tvTurnoverRoomIncome;
    @BindView(R.id.tv_turnover_room_payback)
    TextView tvTurnoverRoomPayback;
    @BindView(R.id.ll_brand_coursepayback)
    LinearLayout llBrandCoursepayback;
    @BindView(R.id.tv_turnover_out)
    TextView tvTurnoverOut;
    @BindView(R.id.tv_turnover_fee)
    TextView tvTurnoverFee;
    @BindView(R.id.tv_turnover_payback_num)
    TextView tvTurnoverPaybackNum;
    @BindView(R.id.ll_turnover_out)
    LinearLayout llTurnoverOut;
    @BindView(R.id.rv_turnover_out)
    RecyclerView rvTurnoverOut;
    /**
     * Factory id sent with every request and Intent. newInstance stores it in the arguments and
     * onCreate reads it back.
     */
    private int id;
    /**
     * Created in initRecycler; payoutList's callback calls setList on it, so initRecycler must
     * have run before any payout response arrives.
     */
    private CanRVAdapter adapter;
    @BindView(R.id.tv_turnover_left)
    TextView tvTurnoverLeft;
    @BindView(R.id.ll_brandturnover)
    LinearLayout llBrandturnover;
    @BindView(R.id.ll_brand_danceroom)
    LinearLayout llBrandDanceroom;

    /**
     * The id goes into both the field and the arguments: the field serves this instance at once,
     * and the arguments let onCreate restore it when the fragment is re-created and the field
     * starts at 0.
     */
    public static BrandTurnoverFragment newInstance(int id) {
        BrandTurnoverFragment fragment = new BrandTurnoverFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the field keeps its current value; with arguments that lack "id" it
        // becomes 0.
        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_brand_turnover;
    }

    @Override
    protected void initView(View view) {
        // Role 21 only hides the payout block; the recycler is still set up below.
        if (SPUtil.getIntInfo("UserRole") == 21) {
            llTurnoverOut.setVisibility(View.GONE);
        }
        initRecycler();

    }

    @Override
    protected void lazyLoad() {
        saleInfo();
        // Only role 11 requests payouts, so for every other role the adapter stays empty.
        if (SPUtil.getIntInfo("UserRole") == 11) {
            payoutList();
        }
    }

    @OnClick({R.id.ll_brandturnover, R.id.ll_brand_danceroom, R.id.ll_brand_coursepayback, R.id.tv_turnover_outadd, R.id.tv_turnover_room_payback})
    public void onClick(View view) {
        Intent it;
        // The type extra tells CourseTurnoverActivity which record list to show, 1 to 4 in the
        // order of the first four cases; each Intent also carries the factory id.
        switch (view.getId()) {
            case R.id.ll_brandturnover://课程流水
                it = new Intent(getActivity(), CourseTurnoverActivity.class);
                it.putExtra("type", 1);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.ll_brand_danceroom://舞房流水
                it = new Intent(getActivity(), CourseTurnoverActivity.class);
                it.putExtra("type", 2);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.ll_brand_coursepayback://课程退款
                it = new Intent(getActivity(), CourseTurnoverActivity.class);
                it.putExtra("type", 3);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.tv_turnover_room_payback://舞房退款
                it = new Intent(getActivity(), CourseTurnoverActivity.class);
                it.putExtra("type", 4);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.tv_turnover_outadd://添加支出
                // Add mode: no payout exists yet, so the id is 0 and both texts start empty.
                showPop(1, 0, "", "");
                break;
        }
    }

    /**
     * Sets up a vertical list whose rows show one payout's description and amount; clicking a row
     * opens that payout in the dialog.
     */
    private void initRecycler() {
        rvTurnoverOut.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<PayoutListBean.ObjBean.ListBean>(rvTurnoverOut, R.layout.item_payout) {
            @Override
            protected void setView(CanHolderHelper helper, int position, PayoutListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_payout_title, bean.getDescription());
                // Prefixing an empty string turns the amount into text; the same form is prefilled
                // into the dialog.
                helper.setText(R.id.tv_item_payout_price, "" + bean.getAmount());
                LinearLayout ll_item_payout = helper.getView(R.id.ll_item_payout);
                ll_item_payout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // View mode with the row's own payout id, so the dialog's delete button
                        // targets this record.
                        showPop(2, bean.getId(), bean.getDescription(), "" + bean.getAmount());
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvTurnoverOut.setAdapter(adapter);
    }

    /**
     * type 1 is add and type 2 is view. The id parameter here is the payout id and shadows the
     * factory id field, so payoutDelete inside receives the payout's id.
     */
    private void showPop(int type, final int id, String title, String money) {
        // Builds a bottom sheet with a slide animation that also closes when touched outside; the
        // listeners are attached each time the dialog's view is converted.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_payout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_payout_delete = holder.getView(R.id.tv_payout_delete);
                        TextView tv_payout_cancel = holder.getView(R.id.tv_payout_cancel);
                        TextView tv_payout_confirm = holder.getView(R.id.tv_payout_confirm);
                        EditText et_payout_title = holder.getView(R.id.et_payout_title);
                        EditText et_payout_money = holder.getView(R.id.et_payout_money);
                        if (type == 1) {//添加
                            // INVISIBLE rather than GONE keeps the button's space, so the dialog
                            // layout does not shift between modes.
                            tv_payout_delete.setVisibility(View.INVISIBLE);
                        } else if (type == 2) {//查看
                            et_payout_title.setText(title);
                            et_payout_money.setText(money);
                        }
                        tv_payout_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The request is sent and the dialog closes at once; success or
                                // failure shows later as a toast.
                                payoutDelete(id);
                                hideKeyboard(et_payout_title);
                                dialog.dismiss();
                            }
                        });
                        tv_payout_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideKeyboard(et_payout_title);
                                dialog.dismiss();
                            }
                        });
                        tv_payout_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both texts must be non-empty, checked title first, so at most
                                // one toast shows; the amount is not parsed and is sent as typed.
                                if (TextUtils.isEmpty(et_payout_title.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入支出描述");
                                    return;
                                } else if (TextUtils.isEmpty(et_payout_money.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入支出金额");
                                    return;
                                }
                                // Only add mode sends a request; in view mode a valid confirm just
                                // closes the dialog.
                                if (type == 1) {
                                    payoutAdd(et_payout_title.getText().toString(), et_payout_money.getText().toString());
                                }
                                hideKeyboard(et_payout_title);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * Posts the factory id, parses the reply with Gson into BrandTurnoverBean and writes each
     * total into its TextView as text; every field is read through getObj, so the reply must
     * contain an obj.
     */
    private void saleInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/saleInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandTurnoverBean bean = new Gson().fromJson(result, BrandTurnoverBean.class);
                tvTurnoverTotal.setText("" + bean.getObj().getSaleTotal());
                tvTurnoverLeft.setText("" + bean.getObj().getToCalcTotal());
                tvTurnoverEnd.setText("" + bean.getObj().getCalcTotal());
                tvTurnoverFee.setText("" + bean.getObj().getPayOutFeeTotal());
                tvTurnoverIncome.setText("" + bean.getObj().getRewardTotal());
                tvTurnoverPayback.setText("" + bean.getObj().getRefundTotal());
                // The refund count is shown with a unit suffix, e.g. 3 becomes "3名".
                tvTurnoverPaybackNum.setText("" + bean.getObj().getRefundStudent() + "名");
                tvTurnoverRoomTotal.setText("" + bean.getObj().getDanceroomSaleTotal());
                tvTurnoverRoomExpect.setText("" + bean.getObj().getDanceroomToCalcTotal());
                tvTurnoverRoomIncome.setText("" + bean.getObj().getDanceroomCalcTotal());
                tvTurnoverRoomPayback.setText("" + bean.getObj().getDanceroomRefundTotal());
                tvTurnoverOut.setText("" + bean.getObj().getPayOutTotal());
                tvTurnoverReward.setText("" + bean.getObj().getPayOutFeeTotal());
            }

            @Override
            public void onError(String errorMsg) {
                // Each request's failure shows the server's message as a toast; the shown values
                // stay as they were.
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Requests only page 1 with 10 items, and setList replaces the whole list, so after any add or
     * delete the list shows at most the first 10 payouts again.
     */
    private void payoutList() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/payoutList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PayoutListBean bean = new Gson().fromJson(result, PayoutListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * amount is the raw string from the money field; the server receives it unconverted alongside
     * the description and factory id.
     */
    private void payoutAdd(String description, String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("amount", amount);
        map.put("description", description);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/payoutAdd", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "添加成功");
                // Reloading rather than inserting locally keeps the list in the server's order and
                // picks up the new record's id.
                payoutList();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Takes the payout record id, sent under the key "id", not the factory id.
     */
    private void payoutDelete(int payoutId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", payoutId);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/payoutDelete", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "删除成功");
                // Reloads the first page so the deleted row disappears.
                payoutList();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }
}
