/*
 * Shows a paged list of work tasks, one row per task with a nested grid of per-student entries,
 * loaded from front/classinfo/workTotalList when type is 1 and from front/classinfo/workSubmitList
 * otherwise. The identity value decides which query parameter carries id. For identity 1, the two
 * header labels open bottom dialogs. There the user picks a charge or a teacher from lists that
 * lazyLoad fetches, and the picked ids filter the type 1 request. The field page is shared by
 * refresh, load-more and the dialog's confirm button: each one sets or keeps page and calls
 * loadData. The success handlers then replace the list on page 1 or append to it, and advance
 * page. Each successful load posts a BrandWorkNumBean on EventBus with the server total and this
 * fragment's type.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandWorkDetailActivity;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandTeacherListBean;
import com.obrito.playdance.bean.BrandWorkBean;
import com.obrito.playdance.bean.BrandWorkNumBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DateUtil;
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

import org.greenrobot.eventbus.EventBus;

public class BrandWorkFragment extends BaseFragment {
    /**
     * A value of 1 selects the assigned-work endpoint and the 5-column student grid. Any other
     * value selects the submitted-work endpoint and the 3-column picture grid.
     */
    private int type;
    /**
     * Sent as factoryId, chargeId or teacherId, depending on identity.
     */
    private int id;
    private int identity;//1 工厂  2 班主任  3 老师
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_brand_work)
    RecyclerView rvBrandWork;
    @BindView(R.id.srl_brand_work)
    SmartRefreshLayout srlBrandWork;
    @BindView(R.id.tv_brand_work_charge)
    TextView tvBrandWorkCharge;
    @BindView(R.id.tv_brand_work_teacher)
    TextView tvBrandWorkTeacher;
    @BindView(R.id.tv_brand_worknum)
    TextView tvBrandWorknum;
    private CanRVAdapter adapter;
    private CanRVAdapter teacherAdapter;
    /**
     * Filled by chargeList and teacherList on success and shown by the picker dialog; responses
     * are appended, not replaced.
     */
    private List<BrandTeacherListBean.ObjBean.ListBean> chargeList = new ArrayList<>();
    private List<BrandTeacherListBean.ObjBean.ListBean> teacherList = new ArrayList<>();
    /**
     * Selected user ids as strings, written by the picker dialog; an empty string means no filter
     * is chosen. Only workTotalList sends these values.
     */
    private String chargeId = "";
    private String teacherId = "";
    /**
     * The 1-based number of the next page to request. It advances only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private int page;

    /**
     * The arguments are assigned to fields and also stored in the Bundle so they survive
     * recreation.
     */
    public static BrandWorkFragment newInstance(int type, int id, int identity) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        args.putInt("identity", identity);
        BrandWorkFragment fragment = new BrandWorkFragment();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.id = id;
        fragment.identity = identity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the Bundle restores the values after the system recreates the fragment, when the
        // direct field writes made in newInstance are gone.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getInt("id");
            identity = getArguments().getInt("identity");
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_brand_work;
    }

    @Override
    protected void initView(View view) {
        // INVISIBLE, not GONE, so the labels keep their space in the header layout for other
        // identities.
        if (identity == 1) {
            tvBrandWorkCharge.setVisibility(View.VISIBLE);
            tvBrandWorkTeacher.setVisibility(View.VISIBLE);
        } else {
            tvBrandWorkCharge.setVisibility(View.INVISIBLE);
            tvBrandWorkTeacher.setVisibility(View.INVISIBLE);
        }

        srlBrandWork.setRefreshHeader(new ClassicsHeader(mContext));
        srlBrandWork.setRefreshFooter(new ClassicsFooter(mContext));
        srlBrandWork.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so the success handler replaces the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
        // This is the first load. The success handlers use adapter, which initRecycler assigns
        // right after this call.
        page = 1;
        loadData();
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // Only identity 1 shows the pickers, so only then are the charge and teacher lists
        // requested; each request asks for the first 20 entries.
        if (identity == 1) {
            teacherList();
            chargeList();
        }
    }

    /**
     * Picks the endpoint by type. Both endpoints read page and the filter fields at the moment of
     * the call.
     */
    private void loadData() {
        if (type == 1) {
            workTotalList();
        } else {
            workSubmitList();
        }
    }

    /**
     * Dialog type 1 lists charges and type 2 lists teachers; the choice is passed as
     * showPopTeacher's own type argument.
     */
    @OnClick({R.id.tv_brand_work_charge, R.id.tv_brand_work_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_brand_work_charge:
                showPopTeacher(1);
                break;
            case R.id.tv_brand_work_teacher:
                showPopTeacher(2);
                break;
        }
    }

    private void initRecycler() {
        rvBrandWork.setLayoutManager(new LinearLayoutManager(mContext));
        // Outer adapter with one row per task. The layout of each row depends on the fragment's
        // type.
        adapter = new CanRVAdapter<BrandWorkBean.ObjBean.PageBean.ListBean>(rvBrandWork, R.layout.item_brandwork) {
            @Override
            protected void setView(CanHolderHelper helper, final int i, final BrandWorkBean.ObjBean.PageBean.ListBean listBean) {
                helper.setText(R.id.tv_brandwork_name, listBean.getTeacherNickName());
                // For type 1 the description shows the hours left until createTime plus 16 hours,
                // with the parsed time treated as milliseconds. For example, a row created 10.5 h
                // ago gives 16 − 10.5 = 5.5 h, and integer division prints 5. Past the deadline
                // the value is negative, and Math.max shows 0.
                if (type == 1) {
                    //布置
                    helper.setText(R.id.tv_brandwork_desc, "剩余" + Math.max(0, (DateUtil.getTimeStrToSecond(listBean.getCreateTime()) + 16 * 60 * 60 * 1000 - System.currentTimeMillis()) / (60 * 60 * 1000)) + "小时  " + listBean.getToSubmit() + "人待提交");
                } else {
                    // For submitted work, the text shows the size of the row's work list and its
                    // count of items waiting for comment.
                    helper.setText(R.id.tv_brandwork_desc, listBean.getWorkList().size() + "个作业  " + listBean.getToComment() + "个待点评");
                }
                helper.setText(R.id.tv_brandwork_class, listBean.getCourseName());
                helper.setText(R.id.tv_brandwork_charge, listBean.getChargeNickName());
                // Row type 1 labels the name field as a course; any other type labels it as a
                // class.
                if (listBean.getType() == 1) {
                    helper.setText(R.id.tv_brandwork_classtitle, "课程");
                } else {
                    helper.setText(R.id.tv_brandwork_classtitle, "班级");
                }
                LinearLayout llBrandwork = helper.getView(R.id.ll_brandwork);
                RecyclerView rvBrandwork = helper.getView(R.id.rv_brandwork);
                ImageView ivBrandwork = helper.getView(R.id.iv_brandwork);
                CircleImageView civBrandwork = helper.getView(R.id.civ_brandwork);

                Glide.with(mContext).load(listBean.getTeacherPic()).into(civBrandwork);


                // Each bind builds a new nested adapter and layout manager for the row's work
                // list.
                if (type == 1) {
                    rvBrandwork.setLayoutManager(new GridLayoutManager(mContext, 5));
                    CanRVAdapter<BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean> adapter = new CanRVAdapter<BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean>(rvBrandwork, R.layout.item_brandwork_child) {
                        @Override
                        protected void setView(CanHolderHelper helper, int i, final BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean workListBean) {
                            helper.setText(R.id.tv_brandwork_child, workListBean.getStudentNickname());
                            LinearLayout llChild = helper.getView(R.id.ll_brandwork_child);
                            CircleImageView civChild = helper.getView(R.id.civ_brandwork_child);
                            ImageView ivChild = helper.getView(R.id.iv_brandwork_child);

                            Glide.with(mContext).load(workListBean.getStudentPicUrl()).into(civChild);
                            // Status 1 or 2 counts as not submitted. Such an entry shows the
                            // overdue icon once the same 16-hour deadline has passed, or the
                            // waiting icon before it, and its avatar is drawn at half opacity.
                            // Every other status shows the submitted icon at full opacity.
                            if (workListBean.getStatus() == 1 || workListBean.getStatus() == 2) {
                                if (DateUtil.getTimeStrToSecond(listBean.getCreateTime()) + 16 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                                    ivChild.setImageResource(R.mipmap.brandwork_not);
                                } else {
                                    ivChild.setImageResource(R.mipmap.brandwork_wait);
                                }
                                civChild.setAlpha(0.5f);
                            } else {
                                ivChild.setImageResource(R.mipmap.brandwork_submit);
                                civChild.setAlpha(1f);
                            }

                            llChild.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The detail screen receives the work id and its current
                                    // status.
                                    it = new Intent(mContext, BrandWorkDetailActivity.class);
                                    it.putExtra("id", workListBean.getId());
                                    it.putExtra("status", workListBean.getStatus());
                                    startActivity(it);
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }

                    };
                    rvBrandwork.setAdapter(adapter);
                    adapter.setList(listBean.getWorkList());

                } else {
                    rvBrandwork.setLayoutManager(new GridLayoutManager(mContext, 3));
                    CanRVAdapter<BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean> adapter = new CanRVAdapter<BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean>(rvBrandwork, R.layout.item_brandwork_subchild) {
                        @Override
                        protected void setView(CanHolderHelper helper, int i, final BrandWorkBean.ObjBean.PageBean.ListBean.WorkListBean workListBean) {
                            ImageView ivSubchild = helper.getView(R.id.iv_brandwork_subchild);
                            ImageView ivSubchildStatus = helper.getView(R.id.iv_brandwork_subchild_status);

                            Glide.with(mContext).load(workListBean.getWorkPic()).into(ivSubchild);
                            // Status 3 shows the waiting-for-comment badge; every other status
                            // shows the commented badge.
                            if (workListBean.getStatus() == 3) {
                                ivSubchildStatus.setImageResource(R.mipmap.brandwork_tocomment);
                            } else {
                                ivSubchildStatus.setImageResource(R.mipmap.brandwork_commented);
                            }
                            ivSubchild.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    it = new Intent(mContext, CommentWorkActivity.class);
                                    // Status 4 opens the comment screen in mode 3 with the work
                                    // id. Any other status opens mode 2 without an id. Both pass
                                    // the work's videoId.
                                    if (workListBean.getStatus() == 4) {
                                        it.putExtra("type", 3);
                                        it.putExtra("id", workListBean.getId());
                                    } else {
                                        it.putExtra("type", 2);
                                    }
                                    it.putExtra("videoId", workListBean.getVideoId());
                                    startActivity(it);
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }

                    };
                    rvBrandwork.setAdapter(adapter);
                    adapter.setList(listBean.getWorkList());
                }


                // Setting a listener makes the container clickable, so taps on it are taken and do
                // nothing.
                llBrandwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                ivBrandwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the comment screen in mode 2, passing the row's taskId under the
                        // videoId key.
                        it = new Intent(mContext, CommentWorkActivity.class);
                        it.putExtra("type", 2);
                        it.putExtra("videoId", listBean.getTaskId());
                        startActivity(it);
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }

        };
        rvBrandWork.setAdapter(adapter);
    }

    /**
     * The type parameter hides the field of the same name: inside this dialog, 1 means the charge
     * list and 2 the teacher list.
     */
    private void showPopTeacher(final int type) {
        NiceDialog.init().setLayoutId(R.layout.pop_create_experience)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvTitle = holder.getView(R.id.tv_pop_experience_title);
                        TextView tvCancel = holder.getView(R.id.tv_pop_experience_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_pop_experience_confirm);
                        RecyclerView rvList = holder.getView(R.id.rv_pop_experience);
                        rvList.setLayoutManager(new LinearLayoutManager(mContext));
                        if (type == 1) {
                            tvTitle.setText("厂牌班主任");
                        } else {
                            tvTitle.setText("厂牌导师");
                        }
                        // Stored in a field so that the row click listeners can refresh the
                        // checkmarks after a pick.
                        teacherAdapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(rvList, R.layout.item_student_signin) {
                            @Override
                            protected void setView(CanHolderHelper helper, int i, final BrandTeacherListBean.ObjBean.ListBean listBean) {
                                helper.setText(R.id.tv_item_studentsignin_name, listBean.getNickName());
                                LinearLayout llItem = helper.getView(R.id.ll_item_studentsignin);
                                CircleImageView civItem = helper.getView(R.id.civ_item_studentsignin);
                                ImageView ivItem = helper.getView(R.id.iv_item_studentsignin);
                                ImageView ivChoose = helper.getView(R.id.iv_item_studentsignin_choose);
                                TextView tvLeave = helper.getView(R.id.tv_item_studentsignin_leave);
                                ivItem.setVisibility(View.GONE);
                                tvLeave.setVisibility(View.GONE);

                                Glide.with(mContext).load(listBean.getUserPicUrl()).into(civItem);

                                // The checkmark shows when the bean is flagged isChoose or when
                                // its userId as a string equals the current selection for this
                                // dialog. For example, userId 42 matches chargeId "42".
                                if (listBean.isChoose() || (listBean.getUserId() + "").equals(type == 1 ? chargeId : teacherId)) {
                                    ivChoose.setVisibility(View.VISIBLE);
                                } else {
                                    ivChoose.setVisibility(View.GONE);
                                }

                                llItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A pick updates the header label and the id at once.
                                        // Cancel only dismisses the dialog, so a pick stays in
                                        // force even without confirm and is used by the next load.
                                        if (type == 1) {//班主任
                                            tvBrandWorkCharge.setText(listBean.getNickName());
                                            chargeId = listBean.getUserId() + "";
                                        } else {//老师
                                            tvBrandWorkTeacher.setText(listBean.getNickName());
                                            teacherId = listBean.getUserId() + "";
                                        }
                                        teacherAdapter.notifyDataSetChanged();
                                    }
                                });

                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }

                        };
                        rvList.setAdapter(teacherAdapter);
                        // If lazyLoad's requests have not yet succeeded, these lists are still
                        // empty and the dialog shows no rows.
                        if (type == 1) {//班主任
                            teacherAdapter.setList(chargeList);

                        } else {//老师
                            teacherAdapter.setList(teacherList);
                        }

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm reloads from page 1 with the ids just picked, replacing
                                // the current list.
                                page = 1;
                                loadData();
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

    //老师列表
    private void teacherList() {
        HashMap map = new HashMap<>();
        map.put("factoryId", id);//工厂id
        map.put("status", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                // Appends to the list the teacher dialog shows, so each call adds to whatever is
                // already there.
                teacherList.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //班主任列表
    private void chargeList() {
        HashMap map = new HashMap<>();
        map.put("factoryId", id);//工厂id
        map.put("status", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                // Appends to the list the charge dialog shows, in the same way as teacherList.
                chargeList.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 已布置作业
     */
    private void workTotalList() {
        HashMap map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 5);

        // A factory sends its own id plus the picked filter ids, which are empty strings if
        // nothing was picked. A charge or a teacher sends only its own id under the matching key.
        if (identity == 1) {//工厂
            map.put("factoryId", id);
            map.put("chargeId", chargeId);
            map.put("teacherId", teacherId);
        } else if (identity == 2) {//班主任
            map.put("chargeId", id);
        } else if (identity == 3) {//老师
            map.put("teacherId", id);
        }


        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workTotalList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are finished, whether a refresh or a load-more started the
                // request.
                srlBrandWork.finishRefresh();
                srlBrandWork.finishLoadMore();
                BrandWorkBean bean = new Gson().fromJson(result, BrandWorkBean.class);
                // The header shows the server's count of overdue, unsubmitted work, not the size
                // of this page.
                tvBrandWorknum.setText(bean.getObj().getToSubmitTotal() + "个作业超时未提交");
                // The event carries the overall total and this fragment's type, so a listener can
                // tell the two lists apart.
                BrandWorkNumBean brandWorkNumBean = new BrandWorkNumBean();
                brandWorkNumBean.num = bean.getObj().getTotal();
                brandWorkNumBean.type = type;
                EventBus.getDefault().post(brandWorkNumBean);

                // The empty-data view is hidden when rows arrive and shown for an empty first page.
                if (bean.getObj().getPage().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                // A page shorter than the page size of 5 is taken as the last one. For example, 3
                // rows turn load-more off.
                if (bean.getObj().getPage().getList().size() < 5) {
                    srlBrandWork.setNoMoreData(true);
                }

                // Page 1 replaces the rows and later pages append. Only then is page advanced, so
                // the next load-more asks for the following page.
                if (page == 1) {
                    adapter.setList(bean.getObj().getPage().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getPage().getList());
                }
                page++;

            }

            @Override
            public void onError(String error) {
                // On failure the indicators stop and the error is shown; page is left as it was.
                srlBrandWork.finishRefresh();
                srlBrandWork.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 已提交作业
     */
    private void workSubmitList() {
        HashMap map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 5);

        // For a factory, the submitted list always sends empty filter ids and ignores the dialog
        // picks.
        if (identity == 1) {//工厂
            map.put("factoryId", id);
            map.put("chargeId", "");
            map.put("teacherId", "");
        } else if (identity == 2) {//班主任
            map.put("chargeId", id);
        } else if (identity == 3) {//老师
            map.put("teacherId", id);
        }


        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workSubmitList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlBrandWork.finishRefresh();
                srlBrandWork.finishLoadMore();
                BrandWorkBean bean = new Gson().fromJson(result, BrandWorkBean.class);
                // The header shows the server's total count waiting for comment.
                tvBrandWorknum.setText(bean.getObj().getToCommentTotal() + "个作业待点评");
                BrandWorkNumBean brandWorkNumBean = new BrandWorkNumBean();
                brandWorkNumBean.num = bean.getObj().getTotal();
                brandWorkNumBean.type = type;
                EventBus.getDefault().post(brandWorkNumBean);

                // The empty view, end-of-data and replace-or-append handling follow the same rules
                // as in workTotalList.
                if (bean.getObj().getPage().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getPage().getList().size() < 5) {
                    srlBrandWork.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(bean.getObj().getPage().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getPage().getList());
                }
                page++;
            }

            @Override
            public void onError(String error) {
                // On failure the indicators stop and the error is shown; page is left as it was.
                srlBrandWork.finishRefresh();
                srlBrandWork.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
