/*
 * Drives a form that adds a trial dance class (type 1) or edits an existing one (any other type),
 * then posts it to the server. initData starts requests for the factory's dance rooms, the
 * duration options and the teachers, plus the course details when type is 2; their callbacks fill
 * the lists that the bottom-sheet pickers in showPop bind when opened. Picking a time takes two
 * popups: showPopTime(1) shows a month calendar that sets priceDay, then showPopTime(2) loads that
 * day's slots through initByDate and lets the user toggle slots, each toggle locking or unlocking
 * the slot on the server and updating timeDays. The confirm button joins timeDays into classTime,
 * checks the teacher, duration, room, time and student list, and calls experCourseCreate or
 * experCourseModify.
 */
package com.obrito.playdance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandTeacherListBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.DanceroomListBean;
import com.obrito.playdance.bean.ExperienceCourseBean;
import com.obrito.playdance.bean.StudentAddBean;
import com.obrito.playdance.bean.TimeInitBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomDayView;
import com.obrito.playdance.view.MaxHeightRecyclerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Form state lives in plain fields shared by the click handlers, the popups and the network
 * callbacks; a 0 id or an empty string means "not chosen yet", which is what the confirm checks
 * test for.
 */
public class CreateExperienceActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_createexperience_teacher)
    TextView tvCreateexperienceTeacher;
    @BindView(R.id.tv_createexperience_costtime)
    TextView tvCreateexperienceCosttime;
    @BindView(R.id.tv_createexperience_room)
    TextView tvCreateexperienceRoom;
    @BindView(R.id.tv_createexperience_time)
    TextView tvCreateexperienceTime;
    @BindView(R.id.rv_createexperience)
    RecyclerView rvCreateexperience;
    @BindView(R.id.tv_createexperience_confirm)
    TextView tvCreateexperienceConfirm;
    /**
     * Sent as factoryId when loading both the dance room list and the teacher list, so both lists
     * are scoped to this factory.
     */
    private int id;//工厂id
    private int courseId;//体验课id
    /**
     * Holds the key of the picked duration option, not its label; it must parse as an integer
     * because timeScope is derived from it.
     */
    private String perCourseTime;//课程时长（分钟）
    /**
     * Number of one-hour slots the class needs, rounded up from perCourseTime; it decides how many
     * slots the slot grid lets the user pick.
     */
    private int timeScope;//时间段
    /**
     * 0 means no room picked yet; the time picker refuses to open until this is set because slot
     * data is fetched per room.
     */
    private int danceRoomId;//舞蹈室id
    private int teacherId;//导师id
    /**
     * Built on confirm by joining timeDays with commas; in edit mode it starts as the server
     * value, which is what gets sent back if no new slot was picked.
     */
    private String classTime;//上课时间
    /**
     * The selected day as a "year-month-day" string without zero padding (e.g. month 3, day 5
     * gives "Y-3-5"); every slot request uses it, and it is reformatted to yyyy-MM-dd only when
     * the course is submitted.
     */
    private String priceDay;//具体时间
    /**
     * Comes from the intent; 0 (missing extra) takes the edit titles and, on confirm, the modify
     * request.
     */
    private int type;//1：新增，2：编辑

    /**
     * Replaced on every showPopTime call, so the cancel/confirm listeners always dismiss whichever
     * popup is current when they run.
     */
    private PopupWindow mPopWindow;
    private CalendarDate currentDate;
    /**
     * Refreshed from the calendar adapter on each month swipe and indexed modulo its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private MonthPager calendarView;
    private TextView tv_coursetime_year;
    /**
     * Labels of the slots currently chosen, in the order they were tapped; the confirm button
     * shows only the first one but submits all of them.
     */
    private List<String> timeDays = new ArrayList<>();
    /**
     * adapter drives the slot grid in the time popup, danceAdapter the list in the current picker
     * dialog, studentAdapter the student list on the main screen.
     */
    private CanRVAdapter adapter, danceAdapter, studentAdapter;
    /**
     * Slots returned for the current room and priceDay; each bean's choose flag is what the grid
     * draws and what the selection rules count.
     */
    private List<TimeInitBean.ObjBean> timeScopeBeans = new ArrayList<>();
    /**
     * Filled once by danceRoomList and bound to the room picker on each open; if the dialog opens
     * before the response arrives it shows no rows.
     */
    private List<DanceroomListBean.ObjBean.ListBean> danceRoomList = new ArrayList<>();
    private List<DanceTypeBean.ObjBean> timeList = new ArrayList<>();
    private List<BrandTeacherListBean.ObjBean.ListBean> teacherList = new ArrayList<>();
    /**
     * Grows as students are added in the picker or loaded from the course details; it is sent as
     * studentInfo and must not be empty to submit.
     */
    private List<StudentAddBean> studentList = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_experience);
    }

    @Override
    public void initView() {
        // All three extras default to 0 when absent, which leaves the factory and course ids unset
        // in the requests below.
        id = getIntent().getIntExtra("id", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 0);
        ivTitleBack.setVisibility(View.GONE);
        // Only type 1 gets the add labels; every other value, including the 0 default, gets the
        // edit labels.
        if (type == 1) {
            tvTitle.setText("新增体验课");
            tvCreateexperienceConfirm.setText("确定新增");
        } else {
            tvTitle.setText("编辑体验课");
            tvCreateexperienceConfirm.setText("确定修改");
        }
        tvTitleLeft.setText("取消");
        // The student list adapter must exist before initData runs, since experCourseDetail's
        // callback calls setList on it.
        initRecycler();
    }

    @Override
    public void initData() {
        // These three loads fill the picker lists; nothing waits for them, so a picker opened
        // early simply shows an empty list.
        danceRoomList();
        gradesClassTime();
        teacherList();
        // Only edit mode (type 2) prefills the form from the server.
        if (type == 2)
            experCourseDetail();
    }

    @OnClick({R.id.tv_title_left, R.id.tv_createexperience_costtime, R.id.tv_createexperience_room,
            R.id.tv_createexperience_time, R.id.tv_createexperience_confirm,R.id.ll_createexperience_addStudent,
            R.id.tv_createexperience_teacher})
    public void onViewClicked(View view) {
        // The teacher, duration, room and student entries share one dialog layout; showPop's
        // argument (1 to 4) picks which list or input it shows.
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.tv_createexperience_teacher:
                showPop(1);
                break;
            case R.id.tv_createexperience_costtime:
                showPop(2);
                break;
            case R.id.tv_createexperience_room:
                showPop(3);
                break;
            case R.id.tv_createexperience_time:
                // The slot popup needs a duration (to know how many slots to take) and a room (to
                // fetch its slots), so it is blocked until both are set.
                if (TextUtils.isEmpty(perCourseTime)) {
                    ToastUtils.showShort(mContext, "请选择课程时长");
                    return;
                } else if (danceRoomId == 0) {
                    ToastUtils.showShort(mContext, "请选择舞蹈室");
                    return;
                }
                showPopTime(1);
                break;
            case R.id.ll_createexperience_addStudent:
                showPop(4);
                break;
            case R.id.tv_createexperience_confirm:
                // Joins the chosen slots into one comma-separated string, e.g. ["A", "B"] becomes
                // "A,B"; with no slots chosen the loop does nothing and classTime keeps its
                // earlier value.
                for (int i = 0; i < timeDays.size(); i++) {
                    if (i == 0)
                        classTime = timeDays.get(i);
                    else
                        classTime = classTime + "," + timeDays.get(i);
                }
                // Checks run in a fixed order and stop at the first missing item, so only one
                // toast is shown per tap.
                if (teacherId == 0) {
                    ToastUtils.showShort(mContext, "请选择导师");
                    return;
                } else if (TextUtils.isEmpty(perCourseTime)) {
                    ToastUtils.showShort(mContext, "请选择课程时长");
                    return;
                } else if (danceRoomId == 0) {
                    ToastUtils.showShort(mContext, "请选择舞蹈室");
                    return;
                } else if (TextUtils.isEmpty(classTime)) {
                    ToastUtils.showShort(mContext, "请选择上课时间");
                    return;
                } else if (studentList.size() == 0) {
                    ToastUtils.showShort(mContext, "请添加学员");
                    return;
                }
                // Add mode calls create; any other type sends a modify request carrying courseId.
                if(type==1)
                    experCourseCreate();
                else
                    experCourseModify();
                break;
        }
    }

    private void initRecycler() {

        rvCreateexperience.setLayoutManager(new LinearLayoutManager(mContext));

        // Rows show the name and phone; the per-student course section of the shared row layout is
        // hidden because it has no data here.
        studentAdapter = new CanRVAdapter<StudentAddBean>(rvCreateexperience, R.layout.item_students) {
            @Override
            protected void setView(CanHolderHelper helper, final int i, final StudentAddBean bean) {
                LinearLayout llItemStudentCourse = helper.getView(R.id.ll_item_student_course);
                helper.setText(R.id.tv_item_student_name, bean.getName());
                helper.setText(R.id.tv_item_student_remark, bean.getPhone());
                llItemStudentCourse.setVisibility(View.GONE);
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvCreateexperience.setAdapter(studentAdapter);
    }

    /**
     * The parameter type shadows the activity's add/edit type field inside this method, so every
     * type test below refers to the picker mode 1 to 4.
     */
    private void showPop(final int type) {
        // NiceDialog inflates the layout and calls convertView with the views; the dialog is shown
        // as a bottom sheet that closes on an outside tap.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_create_experience)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_pop_experience_title = holder.getView(R.id.tv_pop_experience_title);
                        TextView tv_pop_experience_cancel = holder.getView(R.id.tv_pop_experience_cancel);
                        TextView tv_pop_experience_confirm = holder.getView(R.id.tv_pop_experience_confirm);
                        RecyclerView rv_pop_experience = holder.getView(R.id.rv_pop_experience);
                        // The student name and phone inputs live in this container, hidden by
                        // default and shown only in mode 4.
                        LinearLayout ll_pop_experience_student = holder.getView(R.id.ll_pop_experience_student);
                        final EditText et_pop_experience_studentname = holder.getView(R.id.et_pop_experience_studentname);
                        final EditText et_pop_experience_studentphone = holder.getView(R.id.et_pop_experience_studentphone);
                        rv_pop_experience.setLayoutManager(new LinearLayoutManager(mContext));
                        // Modes 1 to 3 fill rv_pop_experience from a preloaded list and commit on
                        // row tap; mode 4 uses the text inputs and commits on the confirm button.
                        switch (type) {
                            case 1:
                                tv_pop_experience_title.setText("厂牌导师");
                                // Teacher rows reuse the sign-in row layout, hiding its icon and
                                // leave label so only the nickname shows.
                                danceAdapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(rv_pop_experience, R.layout.item_student_signin) {
                                    @Override
                                    protected void setView(CanHolderHelper helper, int i, final BrandTeacherListBean.ObjBean.ListBean bean) {
                                        helper.setText(R.id.tv_item_studentsignin_name, bean.getNickName());
                                        LinearLayout llItemStudentsignin = helper.getView(R.id.ll_item_studentsignin);
                                        ImageView ivItemStudentsignin = helper.getView(R.id.iv_item_studentsignin);
                                        TextView tvItemStudentsigninLeave = helper.getView(R.id.tv_item_studentsignin_leave);
                                        ivItemStudentsignin.setVisibility(View.GONE);
                                        tvItemStudentsigninLeave.setVisibility(View.GONE);
                                        llItemStudentsignin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tvCreateexperienceTeacher.setText(bean.getNickName());
                                                // The teacher's userId is what gets submitted as
                                                // teacherId; a 0 here would fail the confirm check.
                                                teacherId = bean.getUserId();
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {

                                    }
                                };
                                rv_pop_experience.setAdapter(danceAdapter);
                                // Binds the list filled by teacherList, which requested status 1
                                // and only the first 20 entries.
                                danceAdapter.setList(teacherList);
                                break;
                            // The duration options come from gradesClassTime; name is shown with a
                            // minutes suffix while key is stored and parsed.
                            case 2:
                                tv_pop_experience_title.setText("体验课时长");
                                danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rv_pop_experience, R.layout.item_popsex) {
                                    @Override
                                    protected void setView(CanHolderHelper helper, int i, final DanceTypeBean.ObjBean bean) {
                                        TextView tv_item_popsex = helper.getTextView(R.id.tv_item_popsex);
                                        tv_item_popsex.setText(bean.getName() + "分钟");
                                        tv_item_popsex.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tvCreateexperienceCosttime.setText(bean.getName() + "分钟");
                                                perCourseTime = bean.getKey();
                                                // For example a key of 90 gives 90 % 60 = 30, so
                                                // timeScope = 1 + 1 = 2; 120 gives 2 and 45 gives 1.
                                                // A key that is not a number makes parseInt throw
                                                // NumberFormatException.
                                                int minutes = Integer.parseInt(perCourseTime);
                                                // 每个时间段为一小时，不足一小时按一段计
                                                if (minutes % 60 == 0)
                                                    timeScope = minutes / 60;
                                                else
                                                    timeScope = minutes / 60 + 1;
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {

                                    }
                                };
                                rv_pop_experience.setAdapter(danceAdapter);
                                danceAdapter.setList(timeList);
                                break;
                            case 3:
                                tv_pop_experience_title.setText("舞蹈室");
                                // Room rows show area and capacity and load the picture with Glide
                                // into the row's image view.
                                danceAdapter = new CanRVAdapter<DanceroomListBean.ObjBean.ListBean>(rv_pop_experience, R.layout.item_danceroom_createclass) {
                                    @Override
                                    protected void setView(CanHolderHelper helper, int i, final DanceroomListBean.ObjBean.ListBean bean) {
                                        helper.setText(R.id.tv_item_danceroom_title, bean.getName());
                                        helper.setText(R.id.tv_item_danceroom_desc, "面积" + bean.getArea() + "m²" + "   " + "可容纳" + bean.getCapacity() + "人");
                                        LinearLayout ll_item_danceroom = helper.getView(R.id.ll_item_danceroom);
                                        ImageView iv_item_danceroom = helper.getImageView(R.id.iv_item_danceroom);
                                        Glide.with(mContext)
                                                .load(bean.getPicFullUrl())
                                                .into(iv_item_danceroom);
                                        ll_item_danceroom.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Only a room with status 2 can be picked; any other
                                                // status leaves the dialog open and shows a toast
                                                // instead.
                                                if (bean.getStatus() == 2) {
                                                    tvCreateexperienceRoom.setText(bean.getName());
                                                    danceRoomId = bean.getId();
                                                    dialog.dismiss();
                                                } else {
                                                    ToastUtils.showShort(mContext, "舞蹈室正在审核中");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {
                                    }
                                };
                                rv_pop_experience.setAdapter(danceAdapter);
                                danceAdapter.setList(danceRoomList);
                                break;
                            // Mode 4 has no list; it only reveals the name and phone inputs, and
                            // the student is created on confirm.
                            case 4:
                                tv_pop_experience_title.setText("学员信息");
                                ll_pop_experience_student.setVisibility(View.VISIBLE);
                                break;
                        }
                        tv_pop_experience_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The keyboard is hidden through the name field's window token,
                                // which works for both inputs since they share the dialog window.
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et_pop_experience_studentname.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏输入法
                            }
                        });
                        tv_pop_experience_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only mode 4 does work on confirm; in modes 1 to 3 the choice was
                                // already applied on row tap, so confirm just closes the dialog.
                                if (type == 4) {//添加学生
                                    if(TextUtils.isEmpty(et_pop_experience_studentname.getText().toString())){
                                        ToastUtils.showShort(mContext,"请输入学生姓名");
                                        return;
                                    }else if(TextUtils.isEmpty(et_pop_experience_studentphone.getText().toString())){
                                        ToastUtils.showShort(mContext,"请输入学生手机号");
                                        return;
                                    }
                                    StudentAddBean studentAddBean = new StudentAddBean();
                                    studentAddBean.setName(et_pop_experience_studentname.getText().toString());
                                    studentAddBean.setPhone(et_pop_experience_studentphone.getText().toString());
                                    // Both fields are required but not checked for duplicates, so
                                    // the same name and phone entered twice become two students.
                                    studentList.add(studentAddBean);
                                    studentAdapter.setList(studentList);
                                }
                                // The keyboard is hidden before dismissing in every mode, reached
                                // only when the mode-4 checks pass.
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et_pop_experience_studentname.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏输入法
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
     * Mode 1 shows the calendar part of the layout, mode 2 the slot grid; each call builds a new
     * PopupWindow and a new slot adapter, so the flow is: calendar popup, then on confirm or day
     * tap a fresh slot popup.
     */
    private void showPopTime(final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_coursetime, null);
        // The last argument makes the popup focusable, so it takes touches and key events until
        // dismissed.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setAnimationStyle(R.style.pop_anim);
        mPopWindow.setContentView(contentView);
        calendarView = contentView.findViewById(R.id.calendar_view);
        tv_coursetime_year = contentView.findViewById(R.id.tv_coursetime_year);
        LinearLayout ll_pop_coursetime_one = contentView.findViewById(R.id.ll_pop_coursetime_one);
        LinearLayout ll_pop_coursetime_two = contentView.findViewById(R.id.ll_pop_coursetime_two);
        TextView tv_coursetime_title = contentView.findViewById(R.id.tv_coursetime_title);
        TextView tv_coursetime_course = contentView.findViewById(R.id.tv_coursetime_course);
        TextView tv_coursetime_day = contentView.findViewById(R.id.tv_coursetime_day);
        TextView tv_coursetime_desc = contentView.findViewById(R.id.tv_coursetime_desc);
        MaxHeightRecyclerView mrv_coursetime = contentView.findViewById(R.id.mrv_coursetime);
        TextView tv_coursetime_cancel = contentView.findViewById(R.id.tv_coursetime_cancel);
        TextView tv_coursetime_confirm = contentView.findViewById(R.id.tv_coursetime_confirm);
        tv_coursetime_title.setText("选择上课日期");
        tv_coursetime_course.setText("选择时间");
        tv_coursetime_day.setText(priceDay);
        tv_coursetime_desc.setText("单节课时为" + perCourseTime + "分钟，请选择" + timeScope + "个时间段");
        // Opening the calendar restarts the time choice: earlier slots are unlocked on the server
        // and forgotten locally.
        if (type == 1) {
            ll_pop_coursetime_one.setVisibility(View.VISIBLE);
            ll_pop_coursetime_two.setVisibility(View.GONE);
            // Slots picked before are released on their own day while priceDay still holds it.
            for (int i = 0; i < timeDays.size(); i++)
                unlockByDate(timeDays.get(i));
            // Clearing only after the loop lets each unlock call read its slot from timeDays
            // first.
            timeDays.clear();
            // Sets priceDay to the fresh date before the calendar is built, so a confirm without
            // tapping a day still has a date.
            initCurrentDate();
            initCalendarView();
        } else {
            ll_pop_coursetime_one.setVisibility(View.GONE);
            ll_pop_coursetime_two.setVisibility(View.VISIBLE);
        }
        // Slots are laid out two per row; the grid's rows stay empty until initByDate's callback
        // calls setList on this adapter.
        mrv_coursetime.setLayoutManager(new GridLayoutManager(mContext, 2));
        mrv_coursetime.setAdapter(adapter = new CanRVAdapter<TimeInitBean.ObjBean>(mrv_coursetime, R.layout.item_weektime) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final TimeInitBean.ObjBean bean) {
                final TextView tv_itemweektime = helper.getTextView(R.id.tv_itemweektime);
                final TextView tv_itemweektime_able = helper.getTextView(R.id.tv_itemweektime_able);
                final LinearLayout ll_itemweektime = helper.getView(R.id.ll_itemweektime);
                tv_itemweektime.setText(bean.getClassTime());
                //0：可选择，1：已被预定，其他：不可预定
                if (bean.getStatus() == 0)
                    tv_itemweektime_able.setText("可选择");
                else if (bean.getStatus() == 1)
                    tv_itemweektime_able.setText("已被预定");
                else
                    tv_itemweektime_able.setText("不可预定");
                // A chosen slot is drawn with the red background and white text, others with the
                // gray background; notifyDataSetChanged after each tap redraws every row from its
                // choose flag.
                if (bean.isChoose()) {
                    ll_itemweektime.setBackgroundResource(R.drawable.solid_red_5);
                    tv_itemweektime.setTextColor(Color.parseColor("#ffffff"));
                    tv_itemweektime_able.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ll_itemweektime.setBackgroundResource(R.drawable.solid_gray_5);
                    tv_itemweektime.setTextColor(Color.parseColor("#ff2b2c30"));
                    tv_itemweektime_able.setTextColor(Color.parseColor("#ff7b7d86"));
                }
                ll_itemweektime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any status other than 0 blocks the tap and repeats the row's own status
                        // label as the toast.
                        if (bean.getStatus() != 0) {
                            ToastUtils.showShort(mContext, tv_itemweektime_able.getText().toString());
                            return;
                        }
                        // When more than one slot is needed, only the two-slot case is handled
                        // here.
                        if (timeScope > 1) {
                            if (timeScope == 2) {
                                // Counts chosen slots other than the tapped one: a second such
                                // slot blocks the tap, and one that is not next to the tapped
                                // index blocks it too. E.g. with slot 4 chosen, tapping 5 or 3 is
                                // allowed, tapping 6 is refused.
                                int otherChosen = 0;
                                for (int i = 0; i < timeScopeBeans.size(); i++) {
                                    if (i != position && timeScopeBeans.get(i).isChoose()) {
                                        otherChosen++;
                                        if (otherChosen > 1) {
                                            ToastUtils.showShort(mContext, "请点击取消上次选择");
                                            return;
                                        } else if (i - position > 1 || position - i > 1) {
                                            ToastUtils.showShort(mContext, "请选择相邻时间段");
                                            return;
                                        }
                                    }
                                }
                                // Tapping a chosen slot releases it; tapping a free one claims it.
                                // The local flag and timeDays change at once, whatever the server
                                // later answers.
                                if (bean.isChoose()) {
                                    timeScopeBeans.get(position).setChoose(false);
                                    unlockByDate(bean.getClassTime());
                                    timeDays.remove(bean.getClassTime());
                                } else {
                                    timeScopeBeans.get(position).setChoose(true);
                                    lockByDate(bean.getClassTime());
                                    timeDays.add(bean.getClassTime());
                                }
                            }
                        } else {
                            // With one slot needed, any other chosen slot blocks the tap, so at
                            // most one slot can be chosen at a time.
                            for (int i = 0; i < timeScopeBeans.size(); i++) {
                                if (i != position) {
                                    if (timeScopeBeans.get(i).isChoose()) {
                                        ToastUtils.showShort(mContext, "请点击取消上次选择");
                                        return;
                                    }
                                }
                            }
                            // Same toggle as the two-slot case: release and forget, or claim and
                            // record the slot label.
                            if (bean.isChoose()) {
                                timeScopeBeans.get(position).setChoose(false);
                                unlockByDate(bean.getClassTime());
                                timeDays.remove(bean.getClassTime());
                            } else {
                                timeScopeBeans.get(position).setChoose(true);
                                lockByDate(bean.getClassTime());
                                timeDays.add(bean.getClassTime());
                            }
                        }
                        // Redraws the whole grid so colors match the updated choose flags.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        });
        // Cancel only closes the popup; slots already locked stay locked and stay in timeDays.
        tv_coursetime_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        tv_coursetime_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm in mode 1 moves on to the slot grid for priceDay as it stands, i.e.
                // today, a tapped day, or the seed date of a swiped-to month.
                if (type == 1) {
                    mPopWindow.dismiss();
                    // The new popup must exist first, because initByDate's callback fills
                    // whichever grid the adapter field points to.
                    showPopTime(2);
                    initByDate();
                } else {
                    // Mode 2 requires at least one chosen slot before closing.
                    if (timeDays.isEmpty()) {
                        ToastUtils.showShort(mContext, "请选择上课时间");
                        return;
                    }
                    // Only the first chosen slot is shown on the form, while all of timeDays are
                    // joined into classTime on submit.
                    tvCreateexperienceTime.setText(priceDay+" : "+timeDays.get(0));
                    mPopWindow.dismiss();
                }
            }
        });

        // The popup is shown at the bottom of the screen, full width and as tall as its content.
        View roomView = LayoutInflater.from(mContext).inflate(R.layout.activity_course_time_room, null);
        mPopWindow.showAtLocation(roomView, Gravity.BOTTOM, 0, 0);
    }

    //初始化当前的日期
    private void initCurrentDate() {
        // Also resets the month label, so the calendar step always starts from a fresh
        // CalendarDate.
        currentDate = new CalendarDate();
        tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        // Month and day are not padded here; experCourseCreate and experCourseModify rely on
        // SimpleDateFormat parsing single digits to produce a padded classDate.
        priceDay = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
    }

    // 初始化日历视图
    private void initCalendarView() {
        // The listener must be built first, since the calendar adapter takes it in its
        // constructor.
        initListener();
        // 自定义日历布局
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.item_customday);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        // Attaches the adapter to the pager and wires month swipes to priceDay.
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Tapping a day skips the calendar confirm button and goes straight to that day's
                // slots.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //点击其他月份日期
                calendarView.selectOtherMonth(offset);
            }
        };
    }

    //刷新界面
    private void refreshClickDate(CalendarDate date) {
        // Updates the same three pieces of state as a month swipe: the current date, the month
        // label and priceDay.
        currentDate = date;
        tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        priceDay = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        // The calendar popup is replaced by a slot popup; initByDate then loads slots for the
        // tapped day.
        mPopWindow.dismiss();
        showPopTime(2);
        initByDate();
    }

    private void initMonthPager() {
        calendarView.setAdapter(calendarAdapter);
        // Starts the pager on the library's current-day page index.
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from center: position 0 gives alpha 1, ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are reused, so the page list is read again on every selection and the
                // position is taken modulo its size.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    // Swiping to a month moves priceDay to that page's seed date, so confirming
                    // without a tap loads slots for that date.
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
                    priceDay = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Edit-mode prefill: copies the course's teacher, room, duration, date, time and students into
     * the same fields the pickers set, so confirm works without touching any picker.
     */
    private void experCourseDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", courseId);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ExperienceCourseBean bean = new Gson().fromJson(data, ExperienceCourseBean.class);
                // These ids satisfy the confirm checks even though the picker lists may not have
                // loaded yet.
                teacherId = bean.getObj().getTeacherId();
                danceRoomId = bean.getObj().getDanceroomId();
                perCourseTime = bean.getObj().getCostTime();
                // Recomputes timeScope with the same rounding as the duration picker, so reopening
                // the time picker asks for the right number of slots.
                int minutes = Integer.parseInt(perCourseTime);
                // 每个时间段为一小时，不足一小时按一段计
                if (minutes % 60 == 0)
                    timeScope = minutes / 60;
                else
                    timeScope = minutes / 60 + 1;
                // The server's class date replaces priceDay, so slot lookups and the submitted
                // date use it until the calendar is reopened.
                priceDay = bean.getObj().getClassDate();
                // If no new slot is picked, the confirm loop leaves classTime at this value and it
                // is sent back unchanged.
                classTime = bean.getObj().getClassTime();
                tvCreateexperienceTeacher.setText(bean.getObj().getTeacherName());
                tvCreateexperienceCosttime.setText(bean.getObj().getCostTime() + "分钟");
                tvCreateexperienceRoom.setText(bean.getObj().getDanceroomName());
                tvCreateexperienceTime.setText(bean.getObj().getClassDate()+" "+bean.getObj().getClassTime());
                // Students are appended, not replaced, so they are added to anything already in
                // studentList.
                for (int i = 0; i < bean.getObj().getStudentList().size(); i++) {
                    StudentAddBean studentAddBean=new StudentAddBean();
                    studentAddBean.setName(bean.getObj().getStudentList().get(i).getName());
                    studentAddBean.setPhone(bean.getObj().getStudentList().get(i).getContactPhone());
                    studentList.add(studentAddBean);
                }
                // The main list adapter must already exist, which initView guarantees by calling
                // initRecycler before initData runs.
                studentAdapter.setList(studentList);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    //创建体验课
    private void experCourseCreate() {
        // Parses priceDay and formats it back with the same pattern to get a zero-padded date,
        // e.g. "Y-3-5" becomes "Y-03-05".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String classDate = "";
        try {
            Date date = df.parse(priceDay);
            // If parsing fails the exception is only printed, classDate stays the empty string and
            // the request is still sent.
            classDate = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        JsonObject json = new JsonObject();
        JsonArray jsonArr = new JsonArray();
        for (int i = 0; i < studentList.size(); i++) {
            JsonObject j = new JsonObject();
            j.addProperty("contactPhone", studentList.get(i).getPhone());
            j.addProperty("name", studentList.get(i).getName());
            jsonArr.add(j);
        }
        // The course name is built from the unpadded priceDay, while classDate carries the padded
        // form.
        json.addProperty("name", priceDay+"体验课");
        json.addProperty("danceroomId", danceRoomId);
        json.addProperty("costTime", perCourseTime);
        json.addProperty("classDate", classDate);
        // classTime is the comma-joined slot string built on confirm, one entry per chosen slot.
        json.addProperty("classTime", classTime);
        json.addProperty("teacherId", teacherId);
        json.add("studentInfo", jsonArr);
        // On success the toast is shown and the screen closes through onBackPressed; on error the
        // server message is toasted and the form stays open.
        HttpBusiness.getInstance().postJson(mContext, "front/experCourse/create", json, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "创建成功");
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
    //修改体验课
    private void experCourseModify() {
        // Same payload as experCourseCreate plus id, so the server knows which course to
        // overwrite.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String classDate = "";
        try {
            Date date = df.parse(priceDay);
            classDate = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        JsonObject json = new JsonObject();
        JsonArray jsonArr = new JsonArray();
        for (int i = 0; i < studentList.size(); i++) {
            JsonObject j = new JsonObject();
            j.addProperty("contactPhone", studentList.get(i).getPhone());
            j.addProperty("name", studentList.get(i).getName());
            jsonArr.add(j);
        }
        json.addProperty("name", priceDay+"体验课");
        // courseId comes from the intent; with the extra missing it is 0.
        json.addProperty("id", courseId);
        json.addProperty("danceroomId", danceRoomId);
        json.addProperty("costTime", perCourseTime);
        json.addProperty("classDate", classDate);
        json.addProperty("classTime", classTime);
        json.addProperty("teacherId", teacherId);
        json.add("studentInfo", jsonArr);
        // Same result handling as create: success closes the screen, an error keeps the form and
        // shows the message.
        HttpBusiness.getInstance().postJson(mContext, "front/experCourse/modify", json, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "创建成功");
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    //根据时间获取时间段
    private void initByDate() {
        // Requests every slot for the current room and priceDay; the response replaces the grid's
        // contents.
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        // Sent as the raw, unpadded priceDay, unlike the padded classDate used on submit.
        map.put("classDate", priceDay);
        HttpBusiness.getInstance().postMap(mContext, "front/time/initByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                TimeInitBean bean = new Gson().fromJson(data, TimeInitBean.class);
                // Clearing before adding keeps slots from a previous day out of the grid, and the
                // new beans start with whatever choose flag the response carries.
                timeScopeBeans.clear();
                timeScopeBeans.addAll(bean.getObj());
                // Binds to the adapter field as it is when the response arrives, which is the grid
                // of the most recently opened slot popup.
                adapter.setList(timeScopeBeans);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    //锁定时间段
    private void lockByDate(String classTime) {
        // Claims one slot on the server for the current room and priceDay; the success body is
        // ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("classDate", priceDay);
        map.put("classTime", classTime);
        // Only failures are surfaced, as a toast; the local selection made before this call is not
        // rolled back.
        HttpBusiness.getInstance().postMap(mContext, "front/time/lockByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    //解锁时间段
    private void unlockByDate(String classTime) {
        // Releases one slot using the current room and priceDay, so it must run while priceDay
        // still names the slot's day.
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("classDate", priceDay);
        map.put("classTime", classTime);
        // As with locking, success is ignored and a failure only shows a toast.
        HttpBusiness.getInstance().postMap(mContext, "front/time/unlockByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    //舞蹈室列表
    private void danceRoomList() {
        // Loads rooms for this factory into danceRoomList, which the room picker binds when
        // opened.
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        // Only page 1 with 10 entries is requested, so rooms beyond the first 10 never appear in
        // the picker.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/factory/danceroom/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceroomListBean bean = new Gson().fromJson(data, DanceroomListBean.class);
                // Appends to the list, so it relies on this request running once per screen.
                danceRoomList.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 获取课程时长
     */
    private void gradesClassTime() {
        // The duration options need no parameters, so the map is empty.
        HashMap<String, String> map = new HashMap<>();
        // Uses GET, unlike the other loads, which use POST.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/gradesClassTime", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceTypeBean bean = new Gson().fromJson(data, DanceTypeBean.class);
                // Appends the duration options that the picker in mode 2 binds.
                timeList.addAll(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 厂牌导师列表
     */
    private void teacherList() {
        // Loads teachers for this factory, filtered by status 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        // Only page 1 with 20 entries is requested, so only those teachers can be picked.
        map.put("status", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                BrandTeacherListBean bean = new Gson().fromJson(data, BrandTeacherListBean.class);
                // Appends to teacherList, which the mode-1 picker binds when it opens.
                teacherList.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
