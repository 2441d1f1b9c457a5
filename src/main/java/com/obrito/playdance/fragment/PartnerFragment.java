/*
 * Shows a paged, pull-to-refresh list in one of seven modes chosen by the integer type. Modes 1,
 * 2, 5 and 6 load member lists from the partner or adviser endpoints, show PartnerListBean rows
 * and open PartnerDetailActivity on a tap. Modes 3, 4 and 7 load from front/order/list, show
 * OrderListBean rows and open RefundActivity on a tap. initView reads the arguments and builds the
 * adapter for the mode, lazyLoad loads page 1, and every successful response advances page so the
 * next load-more asks for the following page. A bottom dialog changes sortType or selectType, and
 * a new request is sent only when the dialog is confirmed.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.PartnerDetailActivity;
import com.obrito.playdance.activity.RefundActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandWorkNumBean;
import com.obrito.playdance.bean.OrderListBean;
import com.obrito.playdance.bean.PartnerListBean;
import com.obrito.playdance.bean.StudentAgeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PartnerFragment extends BaseFragment {


    @BindView(R.id.ll_partner_search)
    LinearLayout llPartnerSearch;
    @BindView(R.id.tv_partner_rank)
    TextView tvPartnerRank;
    @BindView(R.id.tv_partner_select)
    TextView tvPartnerSelect;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;
    @BindView(R.id.srl_partner)
    SmartRefreshLayout srlPartner;
    /**
     * Page number sent as pageNum. Refresh, lazyLoad and dialog confirm set it to 1. A successful
     * response that carries a list increments it, so it names the next page to request.
     */
    private int page;
    /**
     * Fragment mode (1 to 7). initData uses it to pick the request and initRecycler uses it to
     * pick the row binding. It also hides the search bar for modes 3, 4 and 7 and is passed as an
     * extra to both detail screens.
     */
    private int type;
    /**
     * Sort option as position + 1 of the chosen row in the sort dialog, so 1 to 3. Only the four
     * member-list requests send it.
     */
    private int sortType;
    /**
     * Filter option as position + 1 of the chosen row in the filter dialog. Like sortType, only
     * the member-list requests send it.
     */
    private int selectType;
    /**
     * Built once in initRecycler. Its item class depends on type, and the response class parsed in
     * each fetch method must match it: PartnerListBean for modes 1, 2, 5 and 6, OrderListBean
     * otherwise.
     */
    private CanRVAdapter adapter;

    /**
     * Replaced each time showPop builds a dialog. Row clicks and reset call notifyDataSetChanged
     * through this field, so they refresh the adapter of the dialog built most recently.
     */
    private CanRVAdapter ageAdapter;
    /**
     * Rows of the sort dialog. They live in the fragment, so their isChoose flags stay set between
     * dialog openings.
     */
    private List<StudentAgeBean> rankBeans = new ArrayList<>();
    private List<StudentAgeBean> selectBeans = new ArrayList<>();
    /**
     * Sent as the "type" parameter by every order request and passed to RefundActivity. In mode 4
     * it chooses between the purchase and the refund request and the matching remark. In mode 7 it
     * is copied into the count event.
     */
    private int status;
    /**
     * Sent as danceroomId in mode 3 and as productId in modes 4 and 7.
     */
    private int id;
    /**
     * Sent only by the two adviser requests (modes 5 and 6).
     */
    private int userId;
    /**
     * Sent only by courseOrderList. Modes 3 and 4 send the fixed product types 3 and 2 instead.
     */
    private int productType;

    /**
     * Sets the field directly and also stores it in the arguments. The field serves the current
     * instance, and the arguments restore it in initView if the system recreates the fragment with
     * default field values.
     */
    public static PartnerFragment newInstance(int type) {
        PartnerFragment fragment = new PartnerFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds userId, which the adviser list requests need.
     */
    public static PartnerFragment newInstance(int type, int userId) {
        PartnerFragment fragment = new PartnerFragment();
        fragment.type = type;
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds status and id for the order modes. productType stays 0 unless the four-argument factory
     * is used.
     */
    public static PartnerFragment newInstance(int type, int status, int id) {
        PartnerFragment fragment = new PartnerFragment();
        fragment.type = type;
        fragment.status = status;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Four-argument variant, needed by mode 7, whose request sends productType from this field.
     */
    public static PartnerFragment newInstance(int type, int status,int productType, int id) {
        PartnerFragment fragment = new PartnerFragment();
        fragment.type = type;
        fragment.status = status;
        fragment.productType = productType;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("productType", productType);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_partner;
    }

    @Override
    protected void initView(View views) {
        // Each getInt uses the current field as its default, so a key that the chosen factory did
        // not store keeps its field value. For example, newInstance(3, 2, 15) stores no userId, so
        // userId stays 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            userId = getArguments().getInt("userId", userId);
            status = getArguments().getInt("status", status);
            id = getArguments().getInt("id", id);
            productType = getArguments().getInt("productType", productType);
        }
        srlPartner.setRefreshHeader(new ClassicsHeader(mContext));
        srlPartner.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more does not touch page; it relies on the previous successful response having
        // already advanced it. Refresh sets page to 1 so the response replaces the list through
        // setList instead of appending.
        srlPartner.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // Has to run after type is read from the arguments, because the adapter's row type is
        // chosen from type.
        initRecycler();
        // The order modes (3, 4, 7) hide the search bar that sits above the sort and filter
        // headers.
        if (type == 3 || type == 4 || type == 7) {
            llPartnerSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Restores the defaults, which match the first row of each option list, before the first
        // request is sent.
        page = 1;
        sortType = 1;
        selectType = 1;
        initData();
        // Appends the three sort rows and three filter rows that showPop displays.
        initRank();
    }

    /**
     * Routes the shared page, sort and filter state to the request for the current mode. A type
     * outside 1 to 7 matches no case and sends nothing.
     */
    private void initData() {
        switch (type) {
            case 1:
                partnerSubList();
                break;
            case 2:
                partnerTeamList();
                break;
            case 3:
                roomOrderList();
                break;
            case 4:
                // status 1 takes the request that also sends status=2. Any other value takes the
                // refund request, which sends no status key.
                if (status == 1) {
                    hourOrderList();
                } else {
                    hourRefundOrderList();
                }
                break;
            case 5:
                adviserSubList();
                break;
            case 6:
                adviserTeamList();
                break;
            case 7:
                courseOrderList();
                break;
        }
    }

    /**
     * Only the titles are set. The order of rows matters because the dialog turns a tapped
     * position into sortType or selectType as position + 1; for example, the third sort row gives
     * sortType 3.
     */
    private void initRank() {
        StudentAgeBean rankOne = new StudentAgeBean();
        rankOne.title = "默认排序";

        StudentAgeBean rankTwo = new StudentAgeBean();
        rankTwo.title = "收益优先";

        StudentAgeBean rankThree = new StudentAgeBean();
        rankThree.title = "注册时间从远到近";

        rankBeans.add(rankOne);
        rankBeans.add(rankTwo);
        rankBeans.add(rankThree);

        StudentAgeBean all = new StudentAgeBean();
        all.title = "全部";

        StudentAgeBean partner = new StudentAgeBean();
        partner.title = "合伙人";

        StudentAgeBean user = new StudentAgeBean();
        user.title = "普通会员";

        selectBeans.add(all);
        selectBeans.add(partner);
        selectBeans.add(user);
    }

    /**
     * Opens the matching dialog. The tapped header gets the colour the dialog uses for a chosen
     * row, and the other header gets the unchosen-row colour.
     */
    @OnClick({R.id.tv_partner_rank, R.id.tv_partner_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_partner_rank:
                showPop(1);
                tvPartnerRank.setTextColor(Color.parseColor("#ff2b2c30"));
                tvPartnerSelect.setTextColor(Color.parseColor("#ff7b7d86"));
                break;
            case R.id.tv_partner_select:
                showPop(2);
                tvPartnerRank.setTextColor(Color.parseColor("#ff7b7d86"));
                tvPartnerSelect.setTextColor(Color.parseColor("#ff2b2c30"));
                break;
        }
    }

    private void initRecycler() {
        rvPartner.setLayoutManager(new LinearLayoutManager(mContext));
        // Member modes bind PartnerListBean rows into the shared item_students layout.
        if (type == 1 || type == 2 || type == 5 || type == 6) {
            adapter = new CanRVAdapter<PartnerListBean.ObjBean.ListBean>(rvPartner, R.layout.item_students) {

                @Override
                protected void setView(CanHolderHelper helper, final int position, final PartnerListBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_item_student_name, bean.getNickname());
                    helper.setText(R.id.tv_item_student_remark, bean.getCreateTime() + "  注册");
                    // Same layout for all four member modes; only the amount caption differs
                    // between modes 1 and 2 and modes 5 and 6.
                    if (type == 1 || type == 2) {
                        helper.setText(R.id.tv_item_student_title, "收益(元)");
                    } else {
                        helper.setText(R.id.tv_item_student_title, "业绩(元)");
                    }
                    // Concatenating with an empty string turns the reward into the String that
                    // setText takes.
                    helper.setText(R.id.tv_item_student_course, bean.getReward() + "");
                    LinearLayout itemLayout = helper.getView(R.id.ll_item_student);
                    CircleImageView avatar = helper.getView(R.id.civ_item_student);
                    Glide.with(mContext).load(bean.getPicUrl()).into(avatar);
                    // Opens the member detail screen with the row's id as the userId extra and the
                    // current mode as the type extra.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            it = new Intent(mContext, PartnerDetailActivity.class);
                            it.putExtra("userId", bean.getId());
                            it.putExtra("type", type);
                            startActivity(it);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        } else {
            // Covers modes 3, 4 and 7, and any other type, with OrderListBean rows in the same
            // layout.
            adapter = new CanRVAdapter<OrderListBean.ObjBean.ListBean>(rvPartner, R.layout.item_students) {

                @Override
                protected void setView(CanHolderHelper helper, final int position, final OrderListBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_item_student_name, bean.getBuyNickName());
                    // Mode 4 labels the time as a purchase or as a refund submission depending on
                    // status. Mode 7 shows the time alone.
                    if (type == 4) {
                        if (status == 1) {
                            helper.setText(R.id.tv_item_student_remark, bean.getCreateTime() + "  购买");
                        } else {
                            helper.setText(R.id.tv_item_student_remark, bean.getCreateTime() + "  提交退款");
                        }
                    } else if (type == 7) {
                        helper.setText(R.id.tv_item_student_remark, bean.getCreateTime());
                    }
                    helper.setText(R.id.tv_item_student_title, "金额（元）");
                    // Shows the order's actual price under the fixed amount caption.
                    helper.setText(R.id.tv_item_student_course, bean.getActualPrice() + "");
                    LinearLayout itemLayout = helper.getView(R.id.ll_item_student);
                    CircleImageView avatar = helper.getView(R.id.civ_item_student);
                    Glide.with(mContext).load(bean.getBuyPicUrl()).into(avatar);
                    // Every order row opens RefundActivity with the order id plus the current type
                    // and status, so that screen receives the same context this list was built
                    // with.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            it = new Intent(mContext, RefundActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", type);
                            it.putExtra("status", status);
                            startActivity(it);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        }
        rvPartner.setAdapter(adapter);
    }

    /**
     * The parameter type shadows the fragment field. Inside this dialog, 1 means the sort list and
     * any other value means the filter list; it is not the fragment mode.
     */
    private void showPop(final int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_student_age)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView popTitle = holder.getView(R.id.tv_pop_age_title);
                        TextView tvReset = holder.getView(R.id.tv_pop_age_reset);
                        TextView tvCancel = holder.getView(R.id.tv_pop_age_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_pop_age_confirm);
                        RecyclerView rvPop = holder.getView(R.id.rv_pop_age);
                        if (type == 1) {
                            popTitle.setText("排序");
                        } else {
                            popTitle.setText("筛选");
                        }
                        rvPop.setLayoutManager(new LinearLayoutManager(mContext));
                        // A new adapter is built for each dialog. Its rows are backed by rankBeans
                        // or selectBeans, so choices made in an earlier dialog show up again.
                        ageAdapter = new CanRVAdapter<StudentAgeBean>(rvPop, R.layout.item_pop_student_age) {

                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final StudentAgeBean bean) {
                                LinearLayout itemLayout = helper.getView(R.id.ll_item_pop_age);
                                TextView tvAge = helper.getView(R.id.tv_item_pop_age);
                                ImageView ivAge = helper.getView(R.id.iv_item_pop_age);
                                tvAge.setText(bean.title);
                                // isChoose controls the check icon and the text colour. INVISIBLE
                                // keeps the icon's space, so rows keep the same layout whether
                                // they are chosen or not.
                                if (bean.isChoose) {
                                    ivAge.setVisibility(View.VISIBLE);
                                    tvAge.setTextColor(Color.parseColor("#2B2C30"));
                                } else {
                                    ivAge.setVisibility(View.INVISIBLE);
                                    tvAge.setTextColor(Color.parseColor("#ff7b7d86"));
                                }
                                // Single choice: only the tapped position is marked. The value
                                // becomes position + 1 and the header shows the row's title. For
                                // example, tapping the second filter row gives selectType 2. No
                                // request is sent until confirm.
                                itemLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 1) {
                                            for (int i = 0; i < rankBeans.size(); i++) {
                                                rankBeans.get(i).isChoose = i == position;
                                            }
                                            sortType = position + 1;
                                            tvPartnerRank.setText(bean.title);
                                        } else {
                                            for (int i = 0; i < selectBeans.size(); i++) {
                                                selectBeans.get(i).isChoose = i == position;
                                            }
                                            selectType = position + 1;
                                            tvPartnerSelect.setText(bean.title);
                                        }
                                        // Redraws the dialog rows so the check mark moves to the
                                        // tapped row.
                                        ageAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvPop.setAdapter(ageAdapter);
                        // Both option lists use the same adapter class; the dialog mode decides
                        // which list fills it.
                        if (type == 1) {
                            ageAdapter.setList(rankBeans);
                        } else {
                            ageAdapter.setList(selectBeans);
                        }
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears the check marks of the list currently shown and
                                // puts both header labels and both option values back to their
                                // defaults.
                                if (type == 1) {
                                    for (int i = 0; i < rankBeans.size(); i++) {
                                        rankBeans.get(i).isChoose = false;
                                    }
                                } else {
                                    for (int i = 0; i < selectBeans.size(); i++) {
                                        selectBeans.get(i).isChoose = false;
                                    }
                                }
                                ageAdapter.notifyDataSetChanged();
                                tvPartnerRank.setText("默认排序");
                                tvPartnerSelect.setText("筛选");
                                // The reset values match the first row of each list, so a confirm
                                // after a reset asks for the default order and filter. Reset
                                // itself sends no request.
                                sortType = 1;
                                selectType = 1;
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing does not undo the taps made in the dialog. sortType and
                                // selectType already hold the new values and are used by the next
                                // refresh or load-more.
                                dialog.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Page 1 makes the response replace the list. Clearing the
                                // no-more-data state turns load-more back on after an earlier
                                // short page turned it off.
                                page = 1;
                                srlPartner.setNoMoreData(false);
                                // initData runs before dismiss, so the request uses the sortType
                                // and selectType chosen in this dialog.
                                initData();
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
     * Member-list request for mode 1. The pageSize below must stay equal to the 10 used in the
     * end-of-data check in onSuccess.
     */
    private void partnerSubList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("sortType", sortType);
        params.put("selectType", selectType);
        params.put("searchName", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/subList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                // Both indicators are finished because the same callback serves refresh and
                // load-more, and the callback does not know which one started the request.
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                PartnerListBean bean = new Gson().fromJson(object, PartnerListBean.class);
                // If the list is null, the adapter and page are left as they are, so the next
                // load-more asks for the same page again.
                if (bean.getObj().getList() != null) {
                    // A page shorter than 10 marks the end. For example, 7 rows end paging at
                    // once. A last page with exactly 10 rows leaves load-more on, and the next
                    // response with 0 rows then marks the end.
                    if (bean.getObj().getList().size() < 10) {
                        srlPartner.setNoMoreData(true);
                    }
                    // Page 1 replaces the rows, so a refresh or a new filter does not append to
                    // stale data. Later pages are appended.
                    if (page == 1) {
                        adapter.setList(bean.getObj().getList());
                    } else {
                        adapter.addMoreList(bean.getObj().getList());
                    }
                    page++;
                }
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same paging and parameters as partnerSubList, sent to the team endpoint for mode 2.
     */
    private void partnerTeamList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("sortType", sortType);
        params.put("selectType", selectType);
        params.put("searchName", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/teamList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                PartnerListBean bean = new Gson().fromJson(object, PartnerListBean.class);
                if (bean.getObj().getList() != null) {
                    if (bean.getObj().getList().size() < 10) {
                        srlPartner.setNoMoreData(true);
                    }
                    if (page == 1) {
                        adapter.setList(bean.getObj().getList());
                    } else {
                        adapter.addMoreList(bean.getObj().getList());
                    }
                    page++;
                }
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Adviser member list for mode 5. It uses the same paging as the partner lists and adds
     * userId.
     */
    private void adviserSubList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("sortType", sortType);
        params.put("selectType", selectType);
        params.put("searchName", "");
        params.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/subList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                PartnerListBean bean = new Gson().fromJson(object, PartnerListBean.class);
                // The 10-row end check and the replace-or-append step work as in partnerSubList.
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Adviser team list for mode 6, with the same parameters as adviserSubList.
     */
    private void adviserTeamList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("sortType", sortType);
        params.put("selectType", selectType);
        params.put("searchName", "");
        params.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/teamList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                PartnerListBean bean = new Gson().fromJson(object, PartnerListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Mode 3 order list. status is sent as type, id as danceroomId, and the product type is fixed
     * at 3.
     */
    private void roomOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("type", status);
        params.put("danceroomId", id);
        params.put("productType", 3);
        HttpBusiness.getInstance().postMap(mContext, "front/order/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                OrderListBean bean = new Gson().fromJson(object, OrderListBean.class);
                // Paging follows the same rule as the member lists: fewer than 10 rows ends
                // load-more.
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Mode 4 with status 1. It sends product type 2 and an extra status of 2, and id becomes
     * productId.
     */
    private void hourOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("type", status);
        params.put("productType", 2);
        params.put("status", 2);
        params.put("productId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                OrderListBean bean = new Gson().fromJson(object, OrderListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Mode 4 refund view. The request is the same as hourOrderList except that it sends no status
     * key.
     */
    private void hourRefundOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("type", status);
        params.put("productType", 2);
        params.put("productId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                OrderListBean bean = new Gson().fromJson(object, OrderListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Mode 7 order list. Unlike modes 3 and 4, it takes the product type from the factory argument
     * instead of a fixed value.
     */
    private void courseOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("type", status);
        params.put("productType", productType);
        params.put("productId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                OrderListBean bean = new Gson().fromJson(object, OrderListBean.class);
                // After every successful page, load-more pages included, the server total and the
                // current status are posted on the default EventBus. This happens before the list
                // is updated.
                BrandWorkNumBean numBean = new BrandWorkNumBean();
                numBean.num = bean.getObj().getTotal();
                numBean.type = status;
                EventBus.getDefault().post(numBean);
                // The 10-row end check and page advance work the same as in the other order
                // requests.
                if (bean.getObj().getList().size() < 10) {
                    srlPartner.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                srlPartner.finishRefresh();
                srlPartner.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
