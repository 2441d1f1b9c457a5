/*
 * Shows a paged, filterable list of students in a pull-to-refresh layout, loading pages of ten
 * from one of two server endpoints chosen by the type argument. lazyLoad requests the first page
 * and builds the sort and age option lists. Pull-to-refresh restarts at page 1, while load-more
 * reuses the page counter that each successful response advances. A bottom dialog shared by the
 * sort and age buttons edits the rank, minAge and maxAge fields, which every later request reads,
 * and its confirm and reset buttons reload from page 1. Tapping a student opens its detail screen,
 * and the search button opens a separate search screen.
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
import com.obrito.playdance.activity.ClassStudentSearchActivity;
import com.obrito.playdance.activity.StudentDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.StudentAgeBean;
import com.obrito.playdance.bean.StudentListBean;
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

public class StudentsFragment extends BaseFragment {


    @BindView(R.id.ll_students_serach)
    LinearLayout llStudentsSerach;
    @BindView(R.id.tv_students_rank)
    TextView tvStudentsRank;
    @BindView(R.id.tv_students_age)
    TextView tvStudentsAge;
    @BindView(R.id.rv_students)
    RecyclerView rv_students;
    @BindView(R.id.srl_students)
    SmartRefreshLayout srlStudents;

    /**
     * Next page to request. It is set to 1 before a fresh load and incremented only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private int page;
    private CanRVAdapter adapter;

    /**
     * Picks the data source in initData: 1 or 2 use the factory list and are also sent as its
     * status value, 3 uses the search list, and any other value loads nothing.
     */
    private int type;
    /**
     * Sent as factoryId by the factory list and as userId by the search list, and passed as the id
     * extra to the search screen.
     */
    private int id;

    /**
     * Sent only by the search list request; the two-argument factory never sets it, so it stays 0
     * there.
     */
    private int status;
    /**
     * Sort options shown by the dialog. Their isChoose flags live on the fragment, so a selection
     * is still checked the next time the dialog opens.
     */
    private List<StudentAgeBean> rankBeans = new ArrayList<>();

    private CanRVAdapter ageAdapter;
    private List<StudentAgeBean> ageBeans = new ArrayList<>();

    /**
     * Age filter bounds, where -1 means no filter; both are sent only when minAge is at least 0.
     */
    private int minAge = -1;
    private int maxAge = -1;

    /**
     * Sort code sent as "sort" only when above 0. It is the chosen option's position plus one, so
     * -1 leaves sorting out of the request.
     */
    private int rank = -1;


    /**
     * Both factories store the values in fields and in the arguments bundle, so initView can
     * restore them when the fragment is recreated from its arguments alone.
     */
    public static StudentsFragment newInstance(int type, int id) {
        StudentsFragment fragment = new StudentsFragment();
        fragment.type = type;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static StudentsFragment newInstance(int type,int status,int id) {
        StudentsFragment fragment = new StudentsFragment();
        fragment.type = type;
        fragment.id = id;
        fragment.status = status;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Each field's current value is the default, so a key the factory did not write, such as
        // status from the two-argument version, keeps the field as it is.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            id = getArguments().getInt("id", id);
            status = getArguments().getInt("status", status);
        }

        srlStudents.setRefreshHeader(new ClassicsHeader(mContext));
        srlStudents.setRefreshFooter(new ClassicsFooter(mContext));
        srlStudents.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page alone, so it requests the page after the last one that
                // loaded successfully.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback replace the list rather than
                // append to it.
                page = 1;
                initData();
            }
        });

        initRecycler();

    }

    @Override
    protected void lazyLoad() {
        // initAge appends to rankBeans and ageBeans rather than replacing their contents.
        page = 1;
        initData();
        initAge();
    }

    private void initData() {
        if (type == 1 || type ==2) {
            factoryStudentList();
        }else if (type ==3){
            searchStudentList();
        }
    }


    @OnClick({R.id.tv_students_rank, R.id.tv_students_age, R.id.tv_students_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_students_rank:
                // The argument 1 selects the sort list inside showPop and 2 the age list.
                showPop(1);
                break;
            case R.id.tv_students_age:
                showPop(2);
                break;
            case R.id.tv_students_serach:
                // The search screen always receives type 2, whatever this fragment's own type is.
                it = new Intent(mContext, ClassStudentSearchActivity.class);
                it.putExtra("id",id);
                it.putExtra("type",2);
                startActivity(it);
                break;
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_students;
    }


    private void initRecycler() {
        rv_students.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<StudentListBean.ObjBean.ListBean>(rv_students, R.layout.item_students) {
            @Override
            protected void setView(CanHolderHelper helper, int i, StudentListBean.ObjBean.ListBean bean) {

                helper.setText(R.id.tv_item_student_name, bean.getName());
                helper.setText(R.id.tv_item_student_remark, bean.getProductName());

                // Consumed classes are total minus remaining, floored at 0. Because consumed is a
                // double, the part after the slash prints with a decimal, e.g. 15.0 for 20 total
                // and 5 remaining.
                double consumed = bean.getTotalClasses() - bean.getReaminClasses();
                if (consumed < 0) {
                    consumed = 0;
                }
                helper.setText(R.id.tv_item_student_course, bean.getTotalClasses() + "/" + consumed);

                CircleImageView civ = helper.getView(R.id.civ_item_student);

                Glide.with(mContext).load(bean.getPicUrl()).into(civ);

                LinearLayout ll = helper.getView(R.id.ll_item_student);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A student id of 0 or less opens nothing and shows a toast saying the
                        // student has not yet joined a class.
                        if (bean.getStudentId() > 0) {
                            it = new Intent(mContext, StudentDetailActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("studentId", bean.getStudentId());
                            it.putExtra("type", bean.getType());
                            startActivity(it);
                        }else {
                            ToastUtils.showShort(mContext,"该学员暂未加入班级");
                        }

                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rv_students.setAdapter(adapter);

    }

    /**
     * The type parameter shadows the fragment's type field, so every type check in this dialog
     * means 1 for sort and anything else for age.
     */
    private void showPop(int type) {
        NiceDialog.init().setLayoutId(R.layout.pop_student_age).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                TextView tvAgeTitle = holder.getView(R.id.tv_pop_age_title);

                TextView tvAgeReset = holder.getView(R.id.tv_pop_age_reset);
                TextView tvAgeCancel = holder.getView(R.id.tv_pop_age_cancel);
                TextView tvAgeConfirm = holder.getView(R.id.tv_pop_age_confirm);

                RecyclerView rvAge = holder.getView(R.id.rv_pop_age);

                if (type == 1) {
                    tvAgeTitle.setText("排序");
                } else {
                    tvAgeTitle.setText("年龄段");
                }

                rvAge.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is built each time the dialog opens and is kept in ageAdapter so
                // that item clicks and reset can redraw it.
                ageAdapter = new CanRVAdapter<StudentAgeBean>(rvAge, R.layout.item_pop_student_age) {
                    @Override
                    protected void setView(CanHolderHelper helper, int position, StudentAgeBean bean) {
                        LinearLayout llAge = helper.getView(R.id.ll_item_pop_age);
                        TextView tvTitleAge = helper.getView(R.id.tv_item_pop_age);
                        ImageView ivAge = helper.getView(R.id.iv_item_pop_age);

                        tvTitleAge.setText(bean.title);

                        if (bean.isChoose) {
                            ivAge.setVisibility(View.VISIBLE);
                            tvTitleAge.setTextColor(Color.parseColor("#2B2C30"));
                        } else {
                            ivAge.setVisibility(View.INVISIBLE);
                            tvTitleAge.setTextColor(Color.parseColor("#ff7b7d86"));
                        }

                        llAge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing an option updates the filter fields and the button
                                // label at once, but nothing is requested until confirm. Cancel
                                // closes the dialog with the new values still stored, so they
                                // apply to the next load.
                                if (type == 1) {
                                    for (int i = 0; i < rankBeans.size(); i++) {
                                        rankBeans.get(i).isChoose = (i == position);
                                    }
                                    // For example, the third sort option (position 2) sets rank to
                                    // 3.
                                    rank = position + 1;
                                    tvStudentsRank.setText(bean.title);
                                } else {
                                    for (int i = 0; i < ageBeans.size(); i++) {
                                        ageBeans.get(i).isChoose = i == position;
                                    }
                                    // Last item means all ages, second to last is open-ended, others span 3 years
                                    if (position == ageBeans.size() - 1){
                                        minAge = -1;
                                        maxAge = -1;
                                    }else if (position == ageBeans.size() - 2){
                                        // With the six age options built in initAge, position 4
                                        // gives 12 to 90.
                                        minAge = position*3;
                                        maxAge = 90;
                                    }else {
                                        // For example, position 0 gives 0 to 3 and position 2
                                        // gives 6 to 9.
                                        minAge = position * 3;
                                        maxAge = (position + 1) * 3;
                                    }
                                    tvStudentsAge.setText(bean.title);
                                }
                                // Redraws the rows so the check icon moves to the tapped option.
                                ageAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };
                rvAge.setAdapter(ageAdapter);

                // The adapter is given the fragment's own list, so flag changes made in the click
                // handlers appear after notifyDataSetChanged.
                if (type == 1) {
                    ageAdapter.setList(rankBeans);
                } else {
                    ageAdapter.setList(ageBeans);
                }


                tvAgeReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the flags of the list on screen are cleared, but both filters and
                        // both button labels are reset below.
                        if (type == 1) {
                            for (int i = 0; i < rankBeans.size(); i++) {
                                rankBeans.get(i).isChoose = false;
                            }
                        } else {
                            for (int i = 0; i < ageBeans.size(); i++) {
                                ageBeans.get(i).isChoose = false;
                            }
                        }

                        minAge = -1;
                        maxAge = -1;
                        rank = -1;
                        tvStudentsRank.setText("默认排序");
                        tvStudentsAge.setText("年龄段");
                        ageAdapter.notifyDataSetChanged();

                        // Clearing the no-more-data state lets load-more work again after an
                        // earlier short page switched it off.
                        srlStudents.setNoMoreData(false);
                        page = 1;
                        initData();

                        dialog.dismiss();

                    }
                });

                tvAgeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tvAgeConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        srlStudents.setNoMoreData(false);
                        page = 1;
                        initData();

                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * Order matters here: click handlers turn positions into rank codes and age bounds, and the
     * last age entry means all ages.
     */
    private void initAge() {
        StudentAgeBean rankOne = new StudentAgeBean();
        rankOne.title = "默认排序";
        StudentAgeBean rankTwo = new StudentAgeBean();
        rankTwo.title = "累计购买课时优先";
        StudentAgeBean rankThree = new StudentAgeBean();
        rankThree.title = "剩余课时从高到低";
        StudentAgeBean rankFour = new StudentAgeBean();
        rankFour.title = "剩余课时从低到高";
        StudentAgeBean rankFive = new StudentAgeBean();
        rankFive.title = "消耗课时从高到低";
        StudentAgeBean rankSix = new StudentAgeBean();
        rankSix.title = "消耗课时从低到高";

        rankBeans.add(rankOne);
        rankBeans.add(rankTwo);
        rankBeans.add(rankThree);
        rankBeans.add(rankFour);
        rankBeans.add(rankFive);
        rankBeans.add(rankSix);


        StudentAgeBean studentOne = new StudentAgeBean();
        studentOne.title = "1至3岁";
        StudentAgeBean studentTwo = new StudentAgeBean();
        studentTwo.title = "3至6岁";
        StudentAgeBean studentThree = new StudentAgeBean();
        studentThree.title = "6至9岁";
        StudentAgeBean studentFour = new StudentAgeBean();
        studentFour.title = "9至12岁";
        StudentAgeBean studentFive = new StudentAgeBean();
        studentFive.title = "12岁以上";
        StudentAgeBean studentSix = new StudentAgeBean();
        studentSix.title = "全部";

        ageBeans.add(studentOne);
        ageBeans.add(studentTwo);
        ageBeans.add(studentThree);
        ageBeans.add(studentFour);
        ageBeans.add(studentFive);
        ageBeans.add(studentSix);
    }

    /**
     * Sends the factory id, the type as status, the optional age and sort filters, and paging with
     * a fixed size of 10 to the factory student endpoint.
     */
    private void factoryStudentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", type);
        // maxAge is only ever set together with minAge, so checking minAge covers both.
        if (minAge >= 0) {
            map.put("minAge", minAge);
            map.put("maxAge", maxAge);
        }
        if (rank > 0) {
            map.put("sort", rank);
        }
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/student/factoryStudentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlStudents.finishRefresh();
                srlStudents.finishLoadMore();

                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                // A page shorter than 10 marks the end and stops load-more. If the last page holds
                // exactly 10 rows, the end is only detected by one more request that returns
                // fewer.
                if (bean.getObj().getList().size() < 10) {
                    srlStudents.setNoMoreData(true);
                }

                // Page 1 replaces the list, so refresh and filter changes drop the old rows; later
                // pages append.
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                // Advancing here rather than when sending keeps the same page for a retry after an
                // error.
                page++;

            }

            @Override
            public void onError(String message) {
                // Errors still end both indicators so the layout does not keep spinning, then show
                // the message as a toast.
                srlStudents.finishRefresh();
                srlStudents.finishLoadMore();
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * Same paging and filters as factoryStudentList, but keyed by userId and the separate status
     * argument, against the search endpoint.
     */
    private void searchStudentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", id);
        map.put("status", status);
        if (minAge >= 0) {
            map.put("minAge", minAge);
            map.put("maxAge", maxAge);
        }
        if (rank > 0) {
            map.put("sort", rank);
        }
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/student/searchStudentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlStudents.finishRefresh();
                srlStudents.finishLoadMore();

                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlStudents.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;

            }

            @Override
            public void onError(String message) {
                srlStudents.finishRefresh();
                srlStudents.finishLoadMore();
                ToastUtils.showShort(mContext, message);
            }
        });

    }
}
