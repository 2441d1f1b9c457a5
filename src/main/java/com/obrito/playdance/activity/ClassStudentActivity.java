/*
 * Lets the user either pick several students or pick one teacher, depending on the "type" extra,
 * and hands the choice back to the calling screen. In mode 1 it loads students from the grades
 * endpoint and marks the ids already in studentList. Rows can then be toggled and the list
 * narrowed by a status tab, a sex or age bottom dialog, or a separate search screen; confirming
 * returns the id list with result code 1. Other modes list rows from the charge or teacher
 * endpoint page by page, and tapping one returns its user id and nick name with result code 2.
 * listBeans, studentList and page are shared by the click handlers and network callbacks. initView
 * must read type before initRecycler builds the matching adapter, and loadData routes refresh and
 * load-more by that same type.
 */
package com.obrito.playdance.activity;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandTeacherListBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassStudentActivity extends BaseActivity {

    @BindView(R.id.rv_classstudent)
    RecyclerView rvClassstudent;
    @BindView(R.id.tv_classstudent_search)
    TextView tvClassstudentSearch;
    @BindView(R.id.tv_classstudent_all)
    TextView tvClassstudentAll;
    @BindView(R.id.tv_classstudent_unselect)
    TextView tvClassstudentUnselect;
    @BindView(R.id.tv_classstudent_select)
    TextView tvClassstudentSelect;
    @BindView(R.id.tv_classstudent_sex)
    TextView tvClassstudentSex;
    @BindView(R.id.tv_classstudent_age)
    TextView tvClassstudentAge;
    @BindView(R.id.srl_classstudent)
    SmartRefreshLayout srlClassstudent;
    @BindView(R.id.tv_classstudent_title)
    TextView tvClassstudentTitle;
    @BindView(R.id.ll_classstudent_select)
    LinearLayout llClassstudentSelect;

    /**
     * Sent as factoryId in every request; it is 0 when the caller passes no "id" extra.
     */
    private int id;
    /**
     * Status filter for the student requests: empty for all, or "1" or "2" as set by the tabs. The
     * teacher and charge requests send 1 instead.
     */
    private String status;
    private CanRVAdapter adapter;
    /**
     * Rows of the student list currently shown, whose choose flags are the on-screen selection;
     * only filled in mode 1.
     */
    private List<StudentListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Next page to request. It is set to 1 before a fresh load and advanced by one after each
     * successful paged response, so load-more asks for the page after the last one received.
     */
    private int page;
    /**
     * Chosen student ids returned on confirm. It may hold ids of students that are not in
     * listBeans, such as those passed in by the caller or picked on the search screen.
     */
    private List<Integer> studentList = new ArrayList<>();
    /**
     * type picks the mode (1 students, 2 the charge list, anything else the teacher list) and
     * decides the adapter, the endpoint and the title.
     */
    private int type, setType;
    /**
     * Rows for the sex and age dialogs; their check flags survive between dialog openings.
     */
    private List<StudentAgeBean> sexBeans = new ArrayList<>();
    private List<StudentAgeBean> ageBeans = new ArrayList<>();
    /**
     * Index of the picked sex row, sent unchanged as the sex filter; it stays 0 until a row is
     * picked.
     */
    private int sex;
    private CanRVAdapter ageAdapter;
    /**
     * -1 in both bounds means no age filter; otherwise they hold the range of the picked age row.
     */
    private int minAge = -1;
    private int maxAge = -1;
    /**
     * Set from the tapped teacher row just before it is returned.
     */
    private String teacherName;
    private int teacherId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_student);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0, which makes type choose the teacher-list mode.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        setType = getIntent().getIntExtra("setType", 0);
        if (type == 1) {
            // Mode 1 expects the caller to pass the already chosen ids as a serializable list
            // under "students". It replaces the empty default list, and later code calls size() on
            // it.
            studentList = (List<Integer>) getIntent().getExtras().getSerializable("students");
        } else if (type == 2) {
            // Teacher-picking modes use a single row tap, so search and the status tabs are
            // hidden.
            tvClassstudentTitle.setText("设置班主任");
            tvClassstudentSearch.setVisibility(View.GONE);
            llClassstudentSelect.setVisibility(View.GONE);
        } else {
            tvClassstudentTitle.setText("设置上课导师");
            tvClassstudentSearch.setVisibility(View.GONE);
            llClassstudentSelect.setVisibility(View.GONE);
        }
        srlClassstudent.setRefreshHeader(new ClassicsHeader(mContext));
        srlClassstudent.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh restarts at page 1, while load-more keeps the page advanced by the last
        // successful load. Both go through loadData, so each mode pages its own endpoint.
        srlClassstudent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // Must run after type is read, since it builds the adapter for that mode.
        initRecycler();

    }

    @Override
    public void initData() {
        // Start unfiltered from the first page; initAge only fills the dialog rows, so it can
        // follow the request.
        status = "";
        page = 1;
        loadData();
        initAge();
    }

    /**
     * Routes every paged load, first and later pages alike, by mode; the sex and age filters
     * bypass it.
     */
    private void loadData() {
        if (type == 1) {
            gradesStudentSelect();
        } else if (type == 2) {
            chargeList();
        } else {
            teacherList();
        }
    }

    /**
     * Builds the dialog rows by appending, so it relies on being called a single time from
     * initData. The age row order matters: showPop derives minAge and maxAge from the row index,
     * and treats the last two rows as the open-ended entry and the all-ages entry.
     */
    private void initAge() {
        StudentAgeBean sexBean1 = new StudentAgeBean();
        sexBean1.title = "女";
        StudentAgeBean sexBean2 = new StudentAgeBean();
        sexBean2.title = "男";
        sexBeans.add(sexBean1);
        sexBeans.add(sexBean2);

        StudentAgeBean bean1 = new StudentAgeBean();
        bean1.title = "1至3岁";
        StudentAgeBean bean2 = new StudentAgeBean();
        bean2.title = "3至6岁";
        StudentAgeBean bean3 = new StudentAgeBean();
        bean3.title = "6至9岁";
        StudentAgeBean bean4 = new StudentAgeBean();
        bean4.title = "9至12岁";
        StudentAgeBean bean5 = new StudentAgeBean();
        bean5.title = "12岁以上";
        StudentAgeBean bean6 = new StudentAgeBean();
        bean6.title = "全部";
        ageBeans.add(bean1);
        ageBeans.add(bean2);
        ageBeans.add(bean3);
        ageBeans.add(bean4);
        ageBeans.add(bean5);
        ageBeans.add(bean6);
    }

    @OnClick({R.id.iv_classstudent_back, R.id.tv_classstudent_search, R.id.tv_classstudent_all,
            R.id.tv_classstudent_unselect, R.id.tv_classstudent_select, R.id.tv_classstudent_confirm
            , R.id.tv_classstudent_sex, R.id.tv_classstudent_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_classstudent_back:
                onBackPressed();
                break;
            case R.id.tv_classstudent_search:
                // Opens the search screen with the current ids under "student" and type 1; the ids
                // it returns are merged in onActivityResult.
                it = new Intent(mContext, ClassStudentSearchActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("student", (Serializable) studentList);
                it.putExtra("id", id);
                it.putExtra("type", 1);
                it.putExtras(bundle);
                startActivityForResult(it, 1);
                break;
            // Each status tab highlights itself, greys the other two and reloads from page 1 with
            // its status; the sex and age filters are not sent again.
            case R.id.tv_classstudent_all:
                tvClassstudentAll.setTextColor(Color.parseColor("#ff2b2c30"));
                tvClassstudentUnselect.setTextColor(Color.parseColor("#ff9a9ca6"));
                tvClassstudentSelect.setTextColor(Color.parseColor("#ff9a9ca6"));
                page = 1;
                status = "";
                gradesStudentSelect();
                break;
            case R.id.tv_classstudent_unselect:
                tvClassstudentAll.setTextColor(Color.parseColor("#ff9a9ca6"));
                tvClassstudentUnselect.setTextColor(Color.parseColor("#ff2b2c30"));
                tvClassstudentSelect.setTextColor(Color.parseColor("#ff9a9ca6"));
                page = 1;
                status = "2";
                gradesStudentSelect();
                break;
            case R.id.tv_classstudent_select:
                tvClassstudentAll.setTextColor(Color.parseColor("#ff9a9ca6"));
                tvClassstudentUnselect.setTextColor(Color.parseColor("#ff9a9ca6"));
                tvClassstudentSelect.setTextColor(Color.parseColor("#ff2b2c30"));
                page = 1;
                status = "1";
                gradesStudentSelect();
                break;
            case R.id.tv_classstudent_confirm:
                // In student mode the loaded rows update the ids: chosen rows are added, unchosen
                // ones removed, and ids of rows not in the current list are kept.
                if (type == 1) {
                    syncStudentList();
                    // An empty selection cannot be confirmed; the toast keeps the screen open.
                    if (studentList.size() > 0) {
                        it = new Intent();
                        bundle = new Bundle();
                        bundle.putSerializable("students", (Serializable) studentList);
                        it.putExtras(bundle);
                        setResult(1, it);
                        finish();
                    } else ToastUtils.showShort(mContext, "请选择学员");
                } else {
                    // Teacher modes return their result through a row tap, so confirming here
                    // closes without setting a result.
                    finish();
                }
                break;
            case R.id.tv_classstudent_sex:
                // The argument tells showPop which list to show: 1 for sex, 2 for age.
                showPop(1);
                break;
            case R.id.tv_classstudent_age:
                showPop(2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen is started with request code 1 and reports picks with result code 1.
        // It returns the whole selection; ids not yet present are added to the current ones.
        if (requestCode == 1) {
            if (resultCode == 1) {
                List<Integer> students = new ArrayList<>();
                students = (List<Integer>) data.getExtras().getSerializable("students");
                for (Integer student : students) {
                    if (!studentList.contains(student)) {
                        studentList.add(student);
                    }
                }
                // Only sets flags. Rows whose ids are not in studentList keep their current flag,
                // so nothing is unchosen here.
                for (int i = 0; i < studentList.size(); i++) {
                    for (int j = 0; j < listBeans.size(); j++) {
                        if (studentList.get(i) == listBeans.get(j).getId()) {
                            listBeans.get(j).setChoose(true);
                        }
                    }
                }
                adapter.setList(listBeans);
            }
        }
    }

    /**
     * Rebuilds the part of studentList that belongs to the loaded rows: every copy of a row's id
     * is removed, then added back once at the end if the row is chosen. Example: studentList [5,
     * 7] with rows 7 chosen, 9 chosen and 5 unchosen becomes [5, 7], then [5, 7, 9], then [7, 9].
     * Ids that match no loaded row stay where they were.
     */
    private void syncStudentList() {
        for (int i = 0; i < listBeans.size(); i++) {
            Integer studentId = listBeans.get(i).getId();
            // removeAll with a singleton list drops every occurrence, which keeps each loaded id
            // in the list at most once.
            studentList.removeAll(Collections.singletonList(studentId));
            if (listBeans.get(i).isChoose()) {
                studentList.add(studentId);
            }
        }
    }

    private void initRecycler() {
        rvClassstudent.setLayoutManager(new LinearLayoutManager(mContext));
        if (type == 1) {
            // Student rows show the name, the class count and the remaining lessons, and a check
            // icon taken from the row's choose flag.
            adapter = new CanRVAdapter<StudentListBean.ObjBean.ListBean>(rvClassstudent, R.layout.item_class_student) {

                @Override
                protected void setView(CanHolderHelper helper, int position, StudentListBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_item_classstudent_name, bean.getName());
                    helper.setText(R.id.tv_item_classstudent_class, "已加入" + bean.getGradesAmunt() + "个班级  剩余" + bean.getReaminClasses() + "课时");
                    LinearLayout llItem = helper.getView(R.id.ll_item_classstudent);
                    ImageView ivChoose = helper.getView(R.id.iv_item_classstudent);
                    CircleImageView civAvatar = helper.getView(R.id.civ_item_classstudent);
                    if (bean.isChoose()) {
                        ivChoose.setImageResource(R.mipmap.ic_chose);
                    } else {
                        ivChoose.setImageResource(R.mipmap.ic_choose);
                    }
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selection is updated from listBeans, so chosen ids whose
                            // rows are not in the current list are kept.
                            if (bean.isChoose()) {
                                listBeans.get(position).setChoose(false);
                            } else {
                                listBeans.get(position).setChoose(true);
                            }
                            // Syncing on every tap keeps studentList current, so the search screen
                            // is always sent the latest picks.
                            syncStudentList();
                            // Rebinding redraws the check icons from the updated flags.
                            adapter.setList(listBeans);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        } else {
            // Used by both teacher modes, since the charge and teacher responses both parse into
            // BrandTeacherListBean.
            adapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(rvClassstudent, R.layout.item_class_student) {

                @Override
                protected void setView(CanHolderHelper helper, int position, BrandTeacherListBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_item_classstudent_name, bean.getNickName());
                    TextView tvClass = helper.getView(R.id.tv_item_classstudent_class);
                    ImageView ivItem = helper.getView(R.id.iv_item_classstudent);
                    LinearLayout llItem = helper.getView(R.id.ll_item_classstudent);
                    CircleImageView civAvatar = helper.getView(R.id.civ_item_classstudent);
                    // The class text and the check icon are hidden because a teacher is picked
                    // with one tap rather than toggled.
                    tvClass.setVisibility(View.GONE);
                    ivItem.setVisibility(View.GONE);
                    Glide.with(mContext).load(bean.getUserPicUrl()).into(civAvatar);
                    civAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An avatar tap opens the profile screen instead of picking the
                            // teacher.
                            PersonalInfoActivity.startAty(mContext, 2, bean.getUserId());
                        }
                    });
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns the picked teacher's user id and nick name with result code
                            // 2 and closes at once.
                            teacherId = bean.getUserId();
                            teacherName = bean.getNickName();
                            it = new Intent();
                            bundle = new Bundle();
                            bundle.putInt("teacherId", teacherId);
                            bundle.putString("teacherName", teacherName);
                            it.putExtras(bundle);
                            setResult(2, it);
                            finish();
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        }
        rvClassstudent.setAdapter(adapter);
    }

    /**
     * The type parameter shadows the mode field: inside this dialog, 1 means the sex list and
     * anything else the age list. A new bottom dialog and a new ageAdapter are built on each call.
     * The check flags live in sexBeans and ageBeans, so earlier picks show again when the dialog
     * reopens.
     */
    private void showPop(final int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_student_age)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvTitle = holder.getView(R.id.tv_pop_age_title);
                        TextView tvReset = holder.getView(R.id.tv_pop_age_reset);
                        TextView tvCancel = holder.getView(R.id.tv_pop_age_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_pop_age_confirm);
                        RecyclerView rvAge = holder.getView(R.id.rv_pop_age);
                        if (type == 1) {
                            tvTitle.setText("性别");
                        } else {
                            tvTitle.setText("年龄段");
                        }
                        rvAge.setLayoutManager(new LinearLayoutManager(mContext));
                        ageAdapter = new CanRVAdapter<StudentAgeBean>(rvAge, R.layout.item_pop_student_age) {

                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final StudentAgeBean bean) {
                                LinearLayout llAge = helper.getView(R.id.ll_item_pop_age);
                                TextView tvAge = helper.getView(R.id.tv_item_pop_age);
                                ImageView ivAge = helper.getView(R.id.iv_item_pop_age);
                                tvAge.setText(bean.title);
                                if (bean.isChoose) {
                                    ivAge.setVisibility(View.VISIBLE);
                                    tvAge.setTextColor(Color.parseColor("#2B2C30"));
                                } else {
                                    ivAge.setVisibility(View.INVISIBLE);
                                    tvAge.setTextColor(Color.parseColor("#ff7b7d86"));
                                }
                                llAge.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 1) {
                                            for (int i = 0; i < sexBeans.size(); i++) {
                                                // Single choice: only the tapped row keeps its flag.
                                                sexBeans.get(i).isChoose = i == position;
                                            }
                                            // The row index is the filter value, so the first row
                                            // sends 0 and the second sends 1.
                                            sex = position;
                                            tvClassstudentSex.setText(bean.title);
                                        } else {
                                            for (int i = 0; i < ageBeans.size(); i++) {
                                                ageBeans.get(i).isChoose = i == position;
                                            }
                                            // Last entry means all ages, the one before it has no upper bound
                                            if (position == ageBeans.size() - 1) {
                                                minAge = -1;
                                                maxAge = -1;
                                            } else if (position == ageBeans.size() - 2) {
                                                // Open-ended row: position 4 gives minAge 12 and
                                                // maxAge 90.
                                                minAge = position * 3;
                                                maxAge = 90;
                                            } else {
                                                // Three-year bands: position 2 gives minAge 6 and
                                                // maxAge 9, and position 0 gives 0 and 3.
                                                minAge = position * 3;
                                                maxAge = (position + 1) * 3;
                                            }
                                            tvClassstudentAge.setText(bean.title);
                                        }
                                        // Redraws the dialog rows so the check mark moves; the
                                        // screen's header label has already been updated.
                                        ageAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvAge.setAdapter(ageAdapter);
                        // The same adapter serves both lists, chosen by the dialog's type.
                        if (type == 1) {
                            ageAdapter.setList(sexBeans);
                        } else {
                            ageAdapter.setList(ageBeans);
                        }
                        // Reset clears the check marks and both header labels, and an age reset
                        // also clears minAge and maxAge. sex keeps its last value until another
                        // row is picked.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 1) {
                                    for (int i = 0; i < sexBeans.size(); i++) {
                                        sexBeans.get(i).isChoose = false;
                                    }
                                } else {
                                    for (int i = 0; i < ageBeans.size(); i++) {
                                        ageBeans.get(i).isChoose = false;
                                    }
                                    minAge = -1;
                                    maxAge = -1;
                                }
                                tvClassstudentSex.setText("性别");
                                tvClassstudentAge.setText("年龄段");
                                ageAdapter.notifyDataSetChanged();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The sex confirm always sends the sex filter; if no row was
                                // picked, sex is still 0.
                                if (type == 1) {
                                    selectStudentSex();
                                } else {
                                    // Before any age row is picked, minAge and maxAge are both -1,
                                    // so confirming then reloads the plain list.
                                    if (maxAge == -1) {
                                        gradesStudentSelect();
                                    } else {
                                        selectStudentAge();
                                    }
                                }
                                // The request runs asynchronously, so the dialog closes before the
                                // results arrive.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Loads the plain student list for the current status and page. Rows replace listBeans on page
     * 1 and are appended otherwise. Rows whose ids are in studentList are then marked chosen
     * before the adapter is rebound.
     */
    private void gradesStudentSelect() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", page);
        // With 10000 rows per page, one request normally returns the whole list.
        map.put("pageSize", 10000);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/studentSelect", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                // A null list leaves listBeans and page untouched; the refresh indicators have
                // already been stopped.
                if (bean.getObj().getList() != null) {
                    // Fewer than 100 rows switches the refresh layout to its no-more-data state,
                    // which stops further load-more.
                    if (bean.getObj().getList().size() < 100) {
                        srlClassstudent.setNoMoreData(true);
                    }
                    if (page == 1) {
                        listBeans.clear();
                        listBeans.addAll(bean.getObj().getList());
                    } else {
                        listBeans.addAll(bean.getObj().getList());
                    }
                    for (int i = 0; i < studentList.size(); i++) {
                        for (int j = 0; j < listBeans.size(); j++) {
                            if (studentList.get(i) == listBeans.get(j).getId()) {
                                listBeans.get(j).setChoose(true);
                            }
                        }
                    }
                    adapter.setList(listBeans);
                    // Advanced only after a usable response, so a failed or empty load asks for
                    // the same page again next time.
                    page += 1;
                }
            }

            @Override
            public void onError(String error) {
                // Errors only stop the indicators and show the message; listBeans and page stay as
                // they were.
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Reloads with only the sex filter and the status, always as page 1 of up to 300 rows,
     * replacing listBeans. page and the no-more-data state are left as they were, and the age
     * bounds are not sent.
     */
    private void selectStudentSex() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("sex", sex);
        map.put("pageNum", 1);
        map.put("pageSize", 300);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/studentSelect", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList() != null) {
                    listBeans.clear();
                    listBeans.addAll(bean.getObj().getList());
                    for (int i = 0; i < studentList.size(); i++) {
                        for (int j = 0; j < listBeans.size(); j++) {
                            if (studentList.get(i) == listBeans.get(j).getId()) {
                                listBeans.get(j).setChoose(true);
                            }
                        }
                    }
                    adapter.setList(listBeans);
                }
            }

            @Override
            public void onError(String error) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same as the sex request but with the age bounds instead of sex, so the two filters never
     * apply together.
     */
    private void selectStudentAge() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("minAge", minAge);
        map.put("maxAge", maxAge);
        map.put("pageNum", 1);
        map.put("pageSize", 300);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/studentSelect", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList() != null) {
                    listBeans.clear();
                    listBeans.addAll(bean.getObj().getList());
                    for (int i = 0; i < studentList.size(); i++) {
                        for (int j = 0; j < listBeans.size(); j++) {
                            if (studentList.get(i) == listBeans.get(j).getId()) {
                                listBeans.get(j).setChoose(true);
                            }
                        }
                    }
                    adapter.setList(listBeans);
                }
            }

            @Override
            public void onError(String error) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Pages through the list for the charge mode ten rows at a time, with status fixed to 1. A
     * short page ends load-more. Page 1 replaces the adapter's rows and later pages are appended,
     * with no local copy kept.
     */
    private void chargeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", 1);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlClassstudent.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page += 1;
            }

            @Override
            public void onError(String error) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same paging as chargeList, against the teacher endpoint, for the default mode.
     */
    private void teacherList() {
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", 1);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                if (bean.getObj().getList().size() < 10) {
                    srlClassstudent.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page += 1;
            }

            @Override
            public void onError(String error) {
                srlClassstudent.finishRefresh();
                srlClassstudent.finishLoadMore();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the activity's views, so
        // setContentView must have run first.
        ButterKnife.bind(this);
    }
}
