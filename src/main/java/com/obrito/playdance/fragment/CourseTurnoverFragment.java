/*
 * Shows one of several turnover, settlement and refund lists for one factory id, chosen by an
 * integer type code. newInstance stores type and id, and onCreate restores them from the
 * arguments. initView sets up the header row and builds an adapter for that type on
 * rv_course_turnover. lazyLoad then posts to the matching endpoint, and the data-handling success
 * callbacks hand the parsed rows to that adapter. The adapter field is shared state that those
 * callbacks write into, so initView must run before any response arrives. Tapping a row opens
 * WithdrawDetailActivity with the type and, depending on the type, the row bean, its id or its
 * order number.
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
import com.obrito.playdance.bean.CourseCalcBean;
import com.obrito.playdance.bean.CoursePaybackBean;
import com.obrito.playdance.bean.CourseTurnoverBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class CourseTurnoverFragment extends BaseFragment {

    /**
     * Header row that holds tvCourseTurnover. It is hidden for types 11, 13, 21 and 23 and shown
     * for every other type.
     */
    @BindView(R.id.ll_course_turnover)
    LinearLayout llCourseTurnover;
    @BindView(R.id.tv_course_turnover)
    TextView tvCourseTurnover;
    @BindView(R.id.rv_course_turnover)
    RecyclerView rv_course_turnover;

    /**
     * Built once per view in initRecycler. Its row type differs by type code, so it is kept raw,
     * and each request callback must hand it the list shape that this adapter binds.
     */
    private CanRVAdapter adapter;

    /**
     * Chooses the header, the adapter and the endpoint. The codes handled are 11, 12, 13, 21, 22,
     * 23, 31, 32, 41 and 42, and the code is also sent as the type extra when a row is tapped.
     */
    private int type;

    /**
     * Sent as factoryId in every request.
     */
    private int id;

    /**
     * type and id are set as plain fields and also kept in the arguments bundle, so a fragment
     * recreated by the system reads them back in onCreate.
     */
    public static CourseTurnoverFragment newInstance(int type, int id) {
        CourseTurnoverFragment fragment = new CourseTurnoverFragment();
        fragment.type = type;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument values take priority over the fields set in newInstance, and a field is kept only
     * when its key is absent. For example, a fragment created with the no-arg constructor and no
     * arguments keeps type 0 and id 0. It then shows the default refund header, and lazyLoad sends
     * no request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
            id = args.getInt("id", id);
        }
    }

    /**
     * Every branch ends in initRecycler. The branches differ only in whether the header row is
     * shown and which label it carries. Types 31, 32, 41 and 42, and any code not listed, fall
     * through to default and get the refund label.
     */
    @Override
    protected void initView(View mRootView) {

        switch (type) {
            case 11:
            case 13:
                llCourseTurnover.setVisibility(View.GONE);
                initRecycler();
                break;
            case 12:
                tvCourseTurnover.setText("未消课金额(元)");
                llCourseTurnover.setVisibility(View.VISIBLE);
                initRecycler();
                break;
            case 21:
            case 23:
                llCourseTurnover.setVisibility(View.GONE);
                initRecycler();
                break;
            case 22:
                tvCourseTurnover.setText("预计收益(元)");
                llCourseTurnover.setVisibility(View.VISIBLE);
                initRecycler();
                break;
            default:
                tvCourseTurnover.setText("退款金额(元)");
                llCourseTurnover.setVisibility(View.VISIBLE);
                initRecycler();
                break;
        }

    }

    /**
     * Maps each type code to one request. The refund types pass a status: 31 sends 4, 32 sends 3,
     * 41 sends 5 and 42 sends 4. A code not listed here sends nothing, so the list stays empty.
     */
    @Override
    protected void lazyLoad() {
        switch (type) {
            case 11:
                saleList();
                break;
            case 12:
                toCalcList();
                break;
            case 13:
                brandCalcList();
                break;
            case 31:
                courseRefundList(4);
                break;
            case 32:
                courseRefundList(3);
                break;
            case 41:
                danceroomRefundList(5);
                break;
            case 42:
                danceroomRefundList(4);
                break;
            case 21:
                danceroomSaleList();
                break;
            case 22:
                danceroomToCalcList();
                break;
            case 23:
                danceroomCalcList();
                break;
        }

    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_course_turnover;
    }


    /**
     * Types 11 and 13 get month groups, where each row holds a nested RecyclerView with its own
     * adapter. Types 21 and 23 share a String adapter. Every other type uses one flat adapter on
     * item_course_turnover.
     */
    private void initRecycler() {
        rv_course_turnover.setLayoutManager(new LinearLayoutManager(mContext));
        switch (type) {
            case 11:
                // Each outer row shows a month heading with its amount, then that month's
                // purchases in a nested list. The nested adapter is created again on every bind,
                // so a recycled row gets a fresh inner adapter and list.
                adapter =new CanRVAdapter<CourseTurnoverBean.ObjBean>(rv_course_turnover, R.layout.item_course_income) {
                    @Override
                    protected void setView(CanHolderHelper holder, int position, CourseTurnoverBean.ObjBean item) {
                        holder.setText(R.id.tv_course_income, item.getMonth() + "营业额¥" + item.getAmount());
                        RecyclerView rv_course_income = holder.getView(R.id.rv_course_income);
                        rv_course_income.setLayoutManager(new LinearLayoutManager(mContext));
                        // This local adapter shadows the fragment field and serves only the nested
                        // list of this row.
                        CanRVAdapter   adapter =new CanRVAdapter<CourseTurnoverBean.ObjBean.ListBean>(rv_course_income, R.layout.item_course_turnover) {
                            @Override
                            protected void setView(CanHolderHelper holder, int position, CourseTurnoverBean.ObjBean.ListBean item) {
                                holder.setText(R.id.tv_course_turnover_title,item.getBuyNickName());
                                holder.setText(R.id.tv_course_turnover_price,"¥"+item.getActualPrice());
                                // A payType of 1 picks one unit suffix for totalClasses, and any
                                // other value picks the other.
                                if (item.getPayType() == 1){
                                    holder.setText(R.id.tv_course_turnover_desc,item.getCreateTime()+"  购买"+item.getTotalClasses()+"节课");
                                }else {
                                    holder.setText(R.id.tv_course_turnover_desc,item.getCreateTime()+"  购买"+item.getTotalClasses()+"课时");
                                }

                                CircleImageView civ= holder.getView(R.id.civ_course_turnover);
                                Glide.with(mContext).load(item.getBuyPicUrl()).into(civ);

                                LinearLayout ll_course_turnover= holder.getView(R.id.ll_course_turnover);
                                // The listener is attached again on every bind, so the captured
                                // item is always the row currently shown.
                                ll_course_turnover.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // bundle and it are shared fields, not locals, and each
                                        // click replaces both before using them.
                                        bundle = new Bundle();
                                        bundle.putSerializable("course",item);
                                        it = new Intent(mContext, WithdrawDetailActivity.class);
                                        it.putExtra("type",type);
                                        it.putExtras(bundle);
                                        startActivity(it);
                                    }
                                });

                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_course_income.setAdapter(adapter);
                        adapter.setList(item.getList());
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper holder) {
                    }
                };
                break;
            case 13:
                // Uses the same month-group layout as type 11. Each nested row shows founderAmount
                // as the price, with totalAmount and courseAmount in the description.
                adapter =new CanRVAdapter<CourseCalcBean.ObjBean>(rv_course_turnover, R.layout.item_course_income) {
                    @Override
                    protected void setView(CanHolderHelper holder, int position, CourseCalcBean.ObjBean item) {
                        holder.setText(R.id.tv_course_income,item.getMonth()+"营业额¥"+item.getAmount());
                        RecyclerView rv_course_income = holder.getView(R.id.rv_course_income);
                        rv_course_income.setLayoutManager(new LinearLayoutManager(mContext));
                        CanRVAdapter adapter =new CanRVAdapter<CourseCalcBean.ObjBean.ListBean>(rv_course_income, R.layout.item_course_turnover) {
                            @Override
                            protected void setView(CanHolderHelper holder, int position, CourseCalcBean.ObjBean.ListBean item) {
                                holder.setText(R.id.tv_course_turnover_title,item.getUserName());
                                holder.setText(R.id.tv_course_turnover_price,"¥"+item.getFounderAmount());
                                holder.setText(R.id.tv_course_turnover_desc,"消课金额¥"+item.getTotalAmount()+"  支出¥"+item.getCourseAmount());

                                CircleImageView civ= holder.getView(R.id.civ_course_turnover);
                                Glide.with(mContext).load(item.getUserPicUrl()).into(civ);

                                LinearLayout ll_course_turnover= holder.getView(R.id.ll_course_turnover);
                                ll_course_turnover.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the row id is passed here, not the serialized bean
                                        // used by the other branches.
                                        it = new Intent(mContext, WithdrawDetailActivity.class);
                                        it.putExtra("type",type);
                                        it.putExtra("id",item.getId());
                                        startActivity(it);
                                    }
                                });

                            }

                            @Override
                            protected void setItemListener(CanHolderHelper holder) {

                            }
                        };
                        rv_course_income.setAdapter(adapter);
                        adapter.setList(item.getList());
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper holder) {

                    }
                };
                break;
            case 21:
            case 23:
                adapter =new CanRVAdapter<String>(rv_course_turnover, R.layout.item_course_income) {
                    @Override
                    protected void setView(CanHolderHelper holder, int position, String item) {

                    }

                    @Override
                    protected void setItemListener(CanHolderHelper holder) {

                    }
                };
                break;
            default:
                // Flat list for types 12, 22, 31, 32, 41, 42 and any code not listed. The price
                // shows useableMoney for type 12 and refundTotal for 31 and 32; for any other type
                // this method sets no price text.
                adapter =new CanRVAdapter<CourseTurnoverBean.ObjBean.ListBean>(rv_course_turnover, R.layout.item_course_turnover) {
                    @Override
                    protected void setView(CanHolderHelper holder, int position, CourseTurnoverBean.ObjBean.ListBean item) {
                        holder.setText(R.id.tv_course_turnover_title, item.getBuyNickName());
                        if (type == 12) {
                            holder.setText(R.id.tv_course_turnover_price, "¥" + item.getUseableMoney());
                        } else if (type == 31 || type == 32) {
                            holder.setText(R.id.tv_course_turnover_price, "¥" + item.getRefundTotal());
                        }
                        if (item.getPayType() == 1) {
                            // totalClasses is shown here as the remaining count, using the same
                            // payType unit rule as type 11.
                            holder.setText(R.id.tv_course_turnover_desc, item.getCreateTime() + "购买" + "  剩余" + item.getTotalClasses() + "节课");
                        } else {
                            holder.setText(R.id.tv_course_turnover_desc, item.getCreateTime() + "购买" + "  剩余" + item.getTotalClasses() + "课时");
                        }

                        CircleImageView civ = holder.getView(R.id.civ_course_turnover);
                        Glide.with(mContext).load(item.getBuyPicUrl()).into(civ);

                        LinearLayout ll_course_turnover = holder.getView(R.id.ll_course_turnover);
                        ll_course_turnover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bundle = new Bundle();
                                bundle.putSerializable("course", item);
                                it = new Intent(mContext, WithdrawDetailActivity.class);
                                it.putExtra("type", type);
                                // Type 12 passes the bean under "course". Types 31 and 32 pass the
                                // bean plus its orderNo. Every other type sends only the type
                                // extra.
                                if (type == 12) {
                                    it.putExtras(bundle);
                                } else if (type == 31 || type == 32) {
                                    it.putExtras(bundle);
                                    it.putExtra("orderNo", item.getOrderNo());
                                }
                                startActivity(it);
                            }
                        });
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper holder) {
                    }
                };
                break;
        }
        // The switch always assigns an adapter because default covers every code not listed, so
        // the adapter attached here is never null.
        rv_course_turnover.setAdapter(adapter);
    }

    /**
     * For type 11. Posts only factoryId, with no paging, and loads the month groups from obj.
     */
    private void saleList(){
        HashMap<String, Integer> map = new HashMap<>();
        map.put("factoryId",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/saleList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CourseTurnoverBean data = gson.fromJson(result, CourseTurnoverBean.class);
                // The outer adapter binds ObjBean rows, so obj is passed as it is. Each month's
                // purchases are set later, when that row binds.
                adapter.setList(data.getObj());
            }

            // A failure shows only a short toast, and the list keeps whatever it already held.
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For type 12. Asks only for page 1 with 10 rows, and no later page is requested from this
     * class.
     */
    private void toCalcList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId",id);
        map.put("pageNum",1);
        map.put("pageSize",10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/toCalcList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CoursePaybackBean data = gson.fromJson(result, CoursePaybackBean.class);
                // Rows come from obj.list, one level deeper than in saleList.
                adapter.setList(data.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For type 13. Same body as saleList, but the response is parsed as CourseCalcBean to match
     * the type 13 adapter.
     */
    private void brandCalcList(){
        HashMap<String, Integer> map = new HashMap<>();
        map.put("factoryId",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/calcList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CourseCalcBean data = gson.fromJson(result, CourseCalcBean.class);
                adapter.setList(data.getObj());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For types 31 and 32, using status 4 and 3 as chosen in lazyLoad. Same paging and response
     * shape as toCalcList.
     */
    private void courseRefundList(int status){
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId",id);
        map.put("status",status);
        map.put("pageNum",1);
        map.put("pageSize",10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/courseRefundList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CoursePaybackBean data = gson.fromJson(result, CoursePaybackBean.class);
                adapter.setList(data.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For type 21. Same body as saleList, sent to the danceroom endpoint. Only the error path
     * acts, showing the message as a toast.
     */
    private void danceroomSaleList(){
        HashMap<String, Integer> map = new HashMap<>();
        map.put("factoryId",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/danceroomSaleList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For type 22. Same body as toCalcList: factoryId, page 1 and 10 rows.
     */
    private void danceroomToCalcList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId",id);
        map.put("pageNum",1);
        map.put("pageSize",10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/danceroomToCalcList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For type 23. Posts only factoryId, like brandCalcList.
     */
    private void danceroomCalcList(){
        HashMap<String, Integer> map = new HashMap<>();
        map.put("factoryId",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/danceroomCalcList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }

    /**
     * For types 41 and 42, using status 5 and 4. Same body as courseRefundList, sent to the
     * danceroom refund endpoint.
     */
    private void danceroomRefundList(int status){
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId",id);
        map.put("status",status);
        map.put("pageNum",1);
        map.put("pageSize",10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/danceroomRefundList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext,msg);
            }
        });
    }
}
