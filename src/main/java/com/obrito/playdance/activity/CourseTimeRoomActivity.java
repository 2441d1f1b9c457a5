/*
 * Collects the time and place of a dance course over three panels and returns them to the calling
 * screen. On panel 0 the user picks a student count, a class count and a class length from
 * server-supplied options. On panel 1 the user picks a dance room from a server list. On panel 2
 * the user sets a date and one or more hour slots for each class, and each slot tap locks or
 * unlocks that slot on the server. The field step chooses which panel is visible, and the back
 * handlers walk it downwards. The per-class lists timeBeans and uploadBeans are sized when the
 * class count is picked and filled one class at a time through the slot dialog. The confirm button
 * sends the filled uploadBeans and the picked keys back with setResult.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.DanceroomListBean;
import com.obrito.playdance.bean.TimeInfoUploadBean;
import com.obrito.playdance.bean.TimeInitBean;
import com.obrito.playdance.bean.WeekTimeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomDayView;
import com.obrito.playdance.view.MaxHeightRecyclerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程时间地点
 */
public class CourseTimeRoomActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_coursetimeroom_room)
    ImageView ivCoursetimeroomRoom;
    @BindView(R.id.tv_coursetimeroom_roomname)
    TextView tvCoursetimeroomRoomname;
    @BindView(R.id.tv_coursetimeroom_roomaddress)
    TextView tvCoursetimeroomRoomaddress;
    @BindView(R.id.tv_coursetimeroom_roomprice)
    TextView tvCoursetimeroomRoomprice;
    @BindView(R.id.tv_coursetimeroom_roomcapacity)
    TextView tvCoursetimeroomRoomcapacity;
    /**
     * Each picked option is written to three labels. The label without a suffix is on panel 0, and
     * the labels ending in show and show1 repeat it on the later panels; courseDetail fills only
     * the show1 ones.
     */
    @BindView(R.id.tv_coursetimeroom_stusentshow)
    TextView tvCoursetimeroomStusentshow;
    @BindView(R.id.tv_coursetimeroom_stusentshow1)
    TextView tvCoursetimeroomStusentshow1;
    @BindView(R.id.tv_coursetimeroom_numshow)
    TextView tvCoursetimeroomNumshow;
    @BindView(R.id.tv_coursetimeroom_numshow1)
    TextView tvCoursetimeroomNumshow1;
    @BindView(R.id.tv_coursetimeroom_timecostshow)
    TextView tvCoursetimeroomTimecostshow;
    @BindView(R.id.tv_coursetimeroom_timecostshow1)
    TextView tvCoursetimeroomTimecostshow1;
    @BindView(R.id.rv_coursetimeroom_room)
    RecyclerView rvCoursetimeroomRoom;
    @BindView(R.id.rv_coursetimeroom_course)
    RecyclerView rvCoursetimeroomCourse;
    @BindView(R.id.tv_coursetimeroom_confirm)
    TextView tvCoursetimeroomConfirm;
    /**
     * The text of these three labels, not the stored keys, is what the choose-room handler checks
     * to decide whether each option has been picked.
     */
    @BindView(R.id.tv_coursetimeroom_stusent)
    TextView tvCoursetimeroomStusent;
    @BindView(R.id.tv_coursetimeroom_num)
    TextView tvCoursetimeroomNum;
    @BindView(R.id.tv_coursetimeroom_timecost)
    TextView tvCoursetimeroomTimecost;

    /**
     * The order of the ids matters: index 0, 1 and 2 are the panels for step 0, 1 and 2, and
     * showLayout makes exactly the one at index step visible.
     */
    @BindViews({R.id.ll_coursetimeroom_one, R.id.ll_coursetimeroom_two, R.id.ll_coursetimeroom_three})
    List<LinearLayout> layouts;


    /**
     * danceRoomAdapter and courseTimeAdapter are built once in initRecycler. courseAdapter is
     * rebuilt each time an option sheet opens.
     */
    private CanRVAdapter danceRoomAdapter, courseTimeAdapter, courseAdapter;
    /**
     * Grid adapter for the hour slots of one day. It is replaced each time showPopTime builds a
     * dialog, and the initByDate callback fills whichever adapter is held here when the response
     * arrives.
     */
    private CanRVAdapter adapter;
    private PopupWindow mPopWindow;
    /**
     * Holds the slot or calendar dialog most recently created by showPopTime, which
     * refreshClickDate dismisses. Inside both convertView callbacks a parameter of the same name
     * shadows this field.
     */
    private NiceDialog dialog;
    private List<DanceTypeBean.ObjBean> studentNumList = new ArrayList<>();//学员人数列表
    private List<DanceTypeBean.ObjBean> courseNumList = new ArrayList<>();//课程节数列表
    private List<DanceTypeBean.ObjBean> courseTimeList = new ArrayList<>();//课程时间列表
    /**
     * One row per class, rebuilt when the class count is picked. A row's time stays empty until a
     * slot choice is confirmed for that class, and the final confirm refuses while any row is
     * empty.
     */
    private List<WeekTimeBean> timeBeans = new ArrayList<>();//列表时间
    /**
     * Number of one-hour slots each class needs, derived from the class length in minutes by
     * rounding up. For example, 90 minutes gives 2.
     */
    private int timeScope;//需要选择的时间段个数
    /**
     * Selection in progress inside the slot dialog. The confirm handler reads only element 0, and
     * cancel or a successful confirm clears it.
     */
    private List<TimeInfoUploadBean> timeDays = new ArrayList<>();//所有选择的时间
    /**
     * Parallel to timeBeans, with the entry for class n at index n-1. Its slot lists are what
     * unlockOldTimes compares against, and the whole list is returned under the key timeInfo.
     */
    private List<TimeInfoUploadBean> uploadBeans = new ArrayList<>();//选择的所有节课的时间
    /**
     * Slots of the currently shown day as returned by initByDate. Only their choose flags are
     * changed locally, and the index into this list equals the grid position.
     */
    private List<TimeInitBean.ObjBean> timeScopeBeans = new ArrayList<>();
    private String studentNum;//学员人数
    private String courseNum;//课程节数
    private String courseTime;//课程时间
    private int danceRoomId;//舞蹈室id
    /**
     * Year, month and day from the calendar joined with hyphens, with no zero padding added. It is
     * sent as classDate by initByDate, lockByDate and unlockByDate, and unlockOldTimes swaps it
     * briefly to release slots on other days.
     */
    private String priceDay;//选择的日期
    /**
     * One-based number of the class whose slots are being edited. It is set from the tapped row,
     * so the matching index in timeBeans and uploadBeans is courseSort - 1.
     */
    private int courseSort;//第几节课

    /**
     * 日历
     */

    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;//日期点击事件
    private MonthPager calendarView;
    private CalendarViewAdapter calendarAdapter;//月日历信息适配器
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();//月日历界面
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private TextView tv_coursetime_year;//年月
    /**
     * Count of slots currently chosen in the multi-slot case. It is raised and lowered by slot
     * taps and reset to 0 on cancel and after a confirmed multi-slot choice.
     */
    private int selectNum = 0;//选择的个数
    private int id;//工厂/课程id
    private int type;//2、4:id为课程id
    private int step;//当前步骤

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_time_room);
    }

    /**
     * Reads the intent extras and picks the first panel. Because showLayout uses layouts and
     * tvTitle, the views must already be bound when this runs.
     */
    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // For type 2 or 4 the screen opens directly on the slot panel with the confirm button
        // hidden, so it only shows the course's details loaded by courseDetail.
        if (type == 2 || type == 4) {
            step = 2;
            showLayout();
            tvCoursetimeroomConfirm.setVisibility(View.INVISIBLE);
        } else {
            step = 0;
            showLayout();
        }
        initRecycler();
    }

    /**
     * Fires the three option-list requests without waiting. An option sheet opened before its
     * response arrives shows an empty list.
     */
    @Override
    public void initData() {
        courseStudents();
        courseClasses();
        courseClassTime();
        if (type == 2 || type == 4) {
            courseDetail();
        }
    }

    /**
     * Single click handler for the three option labels, the choose-room button, the final confirm
     * and the title back arrow.
     */
    @OnClick({R.id.tv_coursetimeroom_stusent, R.id.tv_coursetimeroom_num, R.id.tv_coursetimeroom_timecost, R.id.tv_coursetimeroom_chooseroom, R.id.tv_coursetimeroom_confirm, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coursetimeroom_stusent:
                showPop(1);
                break;
            case R.id.tv_coursetimeroom_num:
                showPop(2);
                break;
            case R.id.tv_coursetimeroom_timecost:
                showPop(3);
                break;
            case R.id.tv_coursetimeroom_chooseroom:
                // The checks run in the order students, classes, duration, and the first one
                // missing stops the handler with its own toast.
                if (TextUtils.isEmpty(tvCoursetimeroomStusent.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择学员人数");
                    return;
                }
                if (TextUtils.isEmpty(tvCoursetimeroomNum.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择课程有多少节课");
                    return;
                }
                if (TextUtils.isEmpty(tvCoursetimeroomTimecost.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择每节上课时长");
                    return;
                }
                // Moves to the room panel and requests rooms filtered by the chosen student count
                // key.
                step = 1;
                showLayout();
                danceRoomList();
                break;
            case R.id.tv_coursetimeroom_confirm:
                // Every class row must have a confirmed time before the result is returned.
                for (int i = 0; i < timeBeans.size(); i++) {
                    if (TextUtils.isEmpty(timeBeans.get(i).getTime())) {
                        ToastUtils.showShort(mContext, "请完成时间设置");
                        return;
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list is passed as a Serializable extra, together with the raw option keys
                // and the room id. Result code 1 carries all of it back to the caller.
                bundle.putSerializable("timeInfo", (Serializable) uploadBeans);
                bundle.putString("totalClasses", courseNum);
                bundle.putString("costTime", courseTime);
                bundle.putString("studentAmount", studentNum);
                bundle.putInt("danceRoomId", danceRoomId);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
                break;
            // Only for type 1 does back walk the panels: from step 2 to 1 to 0, and then off the
            // screen once step drops below 0. Every other type leaves at once.
            case R.id.iv_title_back:
                if (type == 1) {
                    step--;
                    if (step >= 0) {
                        showLayout();
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Applies the same rule to the hardware back key as the title arrow does. Returning true
     * consumes the key, so the default handling in super never runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                step--;
                if (step >= 0) {
                    showLayout();
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the panel whose index equals step and hides the other two. The title reads the
     * room-picker text only on step 1.
     */
    private void showLayout() {
        for (int i = 0; i < 3; i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
        if (step == 1) {
            tvTitle.setText("选择舞蹈室");
        } else {
            tvTitle.setText("时间地点");
        }
    }

    /**
     * Sets up the room list and the per-class row list. Both start empty and are filled later
     * through setList.
     */
    private void initRecycler() {
        //舞蹈室
        rvCoursetimeroomRoom.setLayoutManager(new LinearLayoutManager(mContext));
        // A room row shows name, student total, lowest price, score and review count, and the
        // whole row is the click target.
        danceRoomAdapter = new CanRVAdapter<DanceroomListBean.ObjBean.ListBean>(rvCoursetimeroomRoom, R.layout.item_danceroom) {
            @Override
            protected void setView(CanHolderHelper helper, int position, DanceroomListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_danceroom_name, bean.getName());
                helper.setText(R.id.tv_item_danceroom_students, "累计" + bean.getStudentAmount() + "人到舞蹈室学习");
                helper.setText(R.id.tv_item_danceroom_price, "¥" + bean.getMinPrice() + "起");
                helper.setText(R.id.tv_item_danceroom_star, bean.getCommentScore() + "分");
                helper.setText(R.id.tv_item_danceroom_comment, bean.getCommentAmount() + "条评价");
                LinearLayout view = helper.getView(R.id.ll_item_danceroom);
                ImageView imageView = helper.getImageView(R.id.iv_item_danceroom_img);
                Glide.with(mContext).load(bean.getPicFullUrl()).into(imageView);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a room whose status is 2 can be picked. Picking it moves to the
                        // slot panel and copies its image, name, factory name, price and capacity
                        // into the header. Any other status only shows the under-review toast.
                        if (bean.getStatus() == 2) {
                            step = 2;
                            showLayout();
                            Glide.with(mContext).load(bean.getPicFullUrl()).into(ivCoursetimeroomRoom);
                            tvCoursetimeroomRoomname.setText(bean.getName());
                            tvCoursetimeroomRoomaddress.setText(bean.getFactoryName());
                            // This id is the room sent by the slot requests and returned to the
                            // caller.
                            danceRoomId = bean.getId();
                            tvCoursetimeroomRoomprice.setText("¥" + bean.getMinPrice() + "起");
                            tvCoursetimeroomRoomcapacity.setText("可容纳" + bean.getCapacity() + "人");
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
        rvCoursetimeroomRoom.setAdapter(danceRoomAdapter);
        //课程时间
        rvCoursetimeroomCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // One row per class showing its title and confirmed time. The icon switches to the
        // selected image once the row's choose flag is set on confirm.
        courseTimeAdapter = new CanRVAdapter<WeekTimeBean>(rvCoursetimeroomCourse, R.layout.item_coursetime) {
            @Override
            protected void setView(CanHolderHelper helper, int position, WeekTimeBean bean) {
                helper.setText(R.id.tv_item_coursetime_title, bean.getTimeTitle());
                helper.setText(R.id.tv_item_coursetime_time, bean.getTime());
                LinearLayout view = helper.getView(R.id.ll_item_coursetime);
                ImageView imageView = helper.getImageView(R.id.iv_item_coursetime);
                if (bean.isChoose()) {
                    imageView.setImageResource(R.mipmap.createcourse_timesel);
                } else {
                    imageView.setImageResource(R.mipmap.createcourse_timeunsel);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records which class is being edited, so tapping the third row sets
                        // courseSort to 3. It then opens the slot dialog in calendar mode.
                        courseSort = position + 1;
                        showPopTime(1);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvCoursetimeroomCourse.setAdapter(courseTimeAdapter);
    }

    /**
     * Opens a bottom sheet listing one option set: 1 for students, 2 for classes, 3 for minutes
     * per class. The parameter type shadows the activity's type field, and a row tap both applies
     * the choice and closes the sheet.
     */
    private void showPop(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_createclass)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout llKind = holder.getView(R.id.ll_popcreate_kind);
                        TextView tvCancel = holder.getView(R.id.tv_popcreate_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_popcreate_confirm);
                        TextView tvTitle = holder.getView(R.id.tv_popcreate_title);
                        RecyclerView rvKind = holder.getView(R.id.rv_popcreate_kind);
                        RecyclerView rvDanceRoom = holder.getView(R.id.rv_popcreate_danceroom);
                        switch (type) {
                            case 1:
                                tvTitle.setText("教多少名学员");
                                break;
                            case 2:
                                tvTitle.setText("课程有多少节课");
                                break;
                            case 3:
                                tvTitle.setText("每节上课时间");
                                break;
                        }
                        // The sheet layout is shared with other pickers, so only the plain list is
                        // left visible.
                        llKind.setVisibility(View.GONE);
                        rvDanceRoom.setVisibility(View.GONE);
                        rvKind.setVisibility(View.VISIBLE);
                        rvKind.setLayoutManager(new LinearLayoutManager(mContext));
                        // A fresh adapter is built on each open. Every row appends the unit that
                        // matches the sheet type to the option's name.
                        courseAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvKind, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, DanceTypeBean.ObjBean bean) {
                                TextView textView = helper.getTextView(R.id.tv_item_popsex);
                                switch (type) {
                                    case 1:
                                        textView.setText(bean.getName() + "人");
                                        break;
                                    case 2:
                                        textView.setText(bean.getName() + "节课");
                                        break;
                                    case 3:
                                        textView.setText(bean.getName() + "分钟");
                                        break;
                                }
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch (type) {
                                            case 1:
                                                tvCoursetimeroomStusent.setText(bean.getName() + "人");
                                                tvCoursetimeroomStusentshow.setText(bean.getName() + "人");
                                                tvCoursetimeroomStusentshow1.setText(bean.getName() + "人");
                                                // The key, not the displayed name, is what is stored
                                                // and later returned as studentAmount and sent to
                                                // the room search.
                                                studentNum = bean.getKey();
                                                break;
                                            case 2:
                                                tvCoursetimeroomNum.setText(bean.getName() + "节课");
                                                tvCoursetimeroomNumshow.setText(bean.getName() + "节课");
                                                tvCoursetimeroomNumshow1.setText(bean.getName() + "节课");
                                                courseNum = bean.getKey();
                                                // The key must be a decimal integer, or parseInt
                                                // throws NumberFormatException.
                                                int course = Integer.parseInt(courseNum);
                                                // Changing the class count rebuilds both per-class
                                                // lists from scratch, so earlier slot choices are
                                                // dropped. A key of 4 gives rows titled 第1节课 to 第4节课
                                                // and four empty upload entries.
                                                timeBeans.clear();
                                                uploadBeans.clear();
                                                for (int i = 0; i < course; i++) {
                                                    WeekTimeBean weekTimeBean = new WeekTimeBean();
                                                    weekTimeBean.setTimeTitle("第" + (i + 1) + "节课");
                                                    timeBeans.add(weekTimeBean);
                                                    TimeInfoUploadBean infoUploadBean = new TimeInfoUploadBean();
                                                    uploadBeans.add(infoUploadBean);
                                                }
                                                courseTimeAdapter.setList(timeBeans);
                                                break;
                                            case 3:
                                                tvCoursetimeroomTimecost.setText(bean.getName() + "分钟");
                                                tvCoursetimeroomTimecostshow.setText(bean.getName() + "分钟");
                                                tvCoursetimeroomTimecostshow1.setText(bean.getName() + "分钟");
                                                courseTime = bean.getKey();
                                                // The duration key must be an integer number of
                                                // minutes. It is rounded up to whole hours: 60 gives
                                                // 1, 90 gives 2, 45 gives 1 and 120 gives 2.
                                                int time = Integer.parseInt(courseTime);
                                                //每个时间段为一小时，不足一小时按一个时间段计
                                                if (time % 60 == 0) {
                                                    timeScope = time / 60;
                                                } else {
                                                    timeScope = time / 60 + 1;
                                                }
                                                break;
                                        }
                                        // dialog here is the convertView parameter, so this
                                        // dismisses the option sheet itself.
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvKind.setAdapter(courseAdapter);
                        // Fills the list from the option data collected by the three GET requests
                        // in initData.
                        switch (type) {
                            case 1:
                                courseAdapter.setList(studentNumList);
                                break;
                            case 2:
                                courseAdapter.setList(courseNumList);
                                break;
                            case 3:
                                courseAdapter.setList(courseTimeList);
                                break;
                        }
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // Confirm only closes the sheet, because the choice was already applied
                        // when a row was tapped.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Builds the slot dialog in one of two modes. Mode 1 shows the month calendar for picking a
     * day, and mode 2 shows a two-column grid of that day's hour slots. Every call creates a new
     * dialog and stores it in the field dialog, and moving from mode 1 to mode 2 closes one dialog
     * and opens another.
     */
    private void showPopTime(int type) {
        dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.pop_coursetime)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        calendarView = holder.getView(R.id.calendar_view);
                        tv_coursetime_year = holder.getView(R.id.tv_coursetime_year);
                        LinearLayout ll_pop_coursetime_one = holder.getView(R.id.ll_pop_coursetime_one);
                        LinearLayout ll_pop_coursetime_two = holder.getView(R.id.ll_pop_coursetime_two);
                        TextView tv_coursetime_title = holder.getView(R.id.tv_coursetime_title);
                        TextView tv_coursetime_course = holder.getView(R.id.tv_coursetime_course);
                        TextView tv_coursetime_day = holder.getView(R.id.tv_coursetime_day);
                        TextView tv_coursetime_desc = holder.getView(R.id.tv_coursetime_desc);
                        MaxHeightRecyclerView mrv_coursetime = holder.getView(R.id.mrv_coursetime);
                        TextView tv_coursetime_cancel = holder.getView(R.id.tv_coursetime_cancel);
                        TextView tv_coursetime_confirm = holder.getView(R.id.tv_coursetime_confirm);
                        tv_coursetime_title.setText("选择第" + (courseSort) + "节课日期");
                        tv_coursetime_course.setText("第" + (courseSort) + "节课");
                        tv_coursetime_day.setText(priceDay);
                        // Tells the user how many one-hour slots to pick, using courseTime and
                        // timeScope as set by the option sheets.
                        tv_coursetime_desc.setText("单节课时为" + courseTime + "分钟，请选择" + timeScope + "个时间段");
                        // Only the calendar mode builds the month pager and resets priceDay from a
                        // new CalendarDate.
                        if (type == 1) {
                            ll_pop_coursetime_one.setVisibility(View.VISIBLE);
                            ll_pop_coursetime_two.setVisibility(View.GONE);
                            initCalendarView();
                            initCurrentDate();
                        } else {
                            ll_pop_coursetime_one.setVisibility(View.GONE);
                            ll_pop_coursetime_two.setVisibility(View.VISIBLE);
                        }
                        // Slots picked in the multi-slot case while this dialog is open. It is
                        // handed by reference to the entry added to timeDays, so later removals
                        // from it also change that entry.
                        List<TimeInfoUploadBean.TimeListBean> listBeans = new ArrayList<>();
                        new TimeInfoUploadBean.TimeListBean();
                        mrv_coursetime.setLayoutManager(new GridLayoutManager(mContext, 2));
                        adapter = new CanRVAdapter<TimeInitBean.ObjBean>(mrv_coursetime, R.layout.item_weektime) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, TimeInitBean.ObjBean bean) {
                                TextView tv_itemweektime = helper.getTextView(R.id.tv_itemweektime);
                                TextView tv_itemweektime_able = helper.getTextView(R.id.tv_itemweektime_able);
                                LinearLayout ll_itemweektime = helper.getView(R.id.ll_itemweektime);
                                tv_itemweektime.setText(bean.getClassTime());
                                // Status 0 is selectable, status 1 is shown as booked, and any
                                // other value as not bookable.
                                if (bean.getStatus() == 0) {
                                    tv_itemweektime_able.setText("可选择");
                                } else if (bean.getStatus() == 1) {
                                    tv_itemweektime_able.setText("已被预定");
                                } else {
                                    tv_itemweektime_able.setText("不可预定");
                                }
                                // A chosen slot is drawn on the red background with white text,
                                // and every other slot on the gray background.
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
                                        // Taps on a slot with a status other than 0 only repeat
                                        // that slot's label as a toast.
                                        if (bean.getStatus() == 0) {
                                            if (timeScope > 1) {
                                                //多个时间段
                                                for (int i = 0; i < timeScopeBeans.size(); i++) {
                                                    if (timeScopeBeans.get(i).isChoose()) {
                                                        if (i - position >= timeScope || position - i >= timeScope) {
                                                            ToastUtils.showShort(mContext, "请选择相邻时间段");
                                                            return;
                                                        }
                                                    }
                                                }
                                                //选择多个时间段
                                                if (bean.isChoose()) {
                                                    timeScopeBeans.get(position).setChoose(false);
                                                    selectNum--;
                                                    unlockByDate(bean.getClassTime());
                                                    for (int j = 0; j < listBeans.size(); j++) {
                                                        if (TextUtils.equals(listBeans.get(j).getClassTime(), bean.getClassTime())) {
                                                            listBeans.remove(j);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // Selecting locks the slot on the server and records
                                                    // it against the current priceDay.
                                                    timeScopeBeans.get(position).setChoose(true);
                                                    lockByDate(bean.getClassTime());
                                                    selectNum++;
                                                    TimeInfoUploadBean.TimeListBean listBean = new TimeInfoUploadBean.TimeListBean();
                                                    listBean.setClassDate(priceDay);
                                                    listBean.setClassTime(bean.getClassTime());
                                                    listBeans.add(listBean);
                                                    // The entry for timeDays is created only when the
                                                    // count reaches exactly timeScope, so the confirm
                                                    // handler finds nothing until then.
                                                    if (selectNum == timeScope) {
                                                        TimeInfoUploadBean infoUploadBean = new TimeInfoUploadBean();
                                                        infoUploadBean.setName("第" + (courseSort) + "节课");
                                                        infoUploadBean.setSort(courseSort);
                                                        infoUploadBean.setTimeList(listBeans);
                                                        timeDays.add(infoUploadBean);
                                                    }
                                                }
                                            } else {
                                                //选择一个时间段
                                                for (int i = 0; i < timeScopeBeans.size(); i++) {
                                                    if (i != position) {
                                                        if (timeScopeBeans.get(i).isChoose()) {
                                                            ToastUtils.showShort(mContext, "请点击取消上次选择");
                                                            return;
                                                        }
                                                    }
                                                }
                                                if (bean.isChoose()) {
                                                    timeScopeBeans.get(position).setChoose(false);
                                                    unlockByDate(bean.getClassTime());
                                                    // Releasing the single slot empties the whole
                                                    // pending selection.
                                                    timeDays.clear();
                                                } else {
                                                    timeScopeBeans.get(position).setChoose(true);
                                                    lockByDate(bean.getClassTime());
                                                    TimeInfoUploadBean.TimeListBean listBean = new TimeInfoUploadBean.TimeListBean();
                                                    listBean.setClassDate(priceDay);
                                                    listBean.setClassTime(bean.getClassTime());
                                                    // This local list shadows the dialog-wide listBeans,
                                                    // so each single choice gets its own one-element
                                                    // list.
                                                    List<TimeInfoUploadBean.TimeListBean> listBeans = new ArrayList<>();
                                                    listBeans.add(listBean);
                                                    TimeInfoUploadBean infoUploadBean = new TimeInfoUploadBean();
                                                    infoUploadBean.setName("第" + (courseSort) + "节课");
                                                    infoUploadBean.setSort(courseSort);
                                                    infoUploadBean.setTimeList(listBeans);
                                                    timeDays.add(infoUploadBean);
                                                }
                                            }
                                            // Redraws the grid so the changed choose flags show.
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showShort(mContext, tv_itemweektime_able.getText().toString());
                                        }
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        mrv_coursetime.setAdapter(adapter);
                        // In slot mode, cancel releases on the server every slot still marked
                        // chosen, then resets the pending count and selection. The calendar mode
                        // has no slots to release.
                        tv_coursetime_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 2) {
                                    for (int i = 0; i < timeScopeBeans.size(); i++) {
                                        if (timeScopeBeans.get(i).isChoose()) {
                                            unlockByDate(timeScopeBeans.get(i).getClassTime());
                                        }
                                    }
                                }
                                dialog.dismiss();
                                selectNum = 0;
                                timeDays.clear();
                            }
                        });
                        // Back or a tap outside releases the slots as the cancel button does.
                        dialog.getDialog().setOnCancelListener(d -> tv_coursetime_cancel.performClick());
                        // In calendar mode, confirm opens the slot grid for priceDay, which is the
                        // day set by initCurrentDate unless a day was tapped. The slots are then
                        // requested for that day.
                        tv_coursetime_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    dialog.dismiss();
                                    showPopTime(2);
                                    initByDate();
                                } else {
                                    // Slot mode needs a completed pending selection before
                                    // anything is stored.
                                    if (timeDays.size() <= 0) {
                                        ToastUtils.showShort(mContext, "请选择时间");
                                        return;
                                    }
                                    // For a one-hour class, any slots saved earlier for this class
                                    // that are not in the new choice are released before the row
                                    // is overwritten.
                                    if (timeScope == 1) {
                                        unlockOldTimes(courseSort - 1, timeDays.get(0).getTimeList());
                                        timeBeans.get(courseSort - 1).setChoose(true);
                                        // The row text is the class date, a colon and the class
                                        // time, so a date X with time Y shows as X:Y.
                                        timeBeans.get(courseSort - 1).setTime(timeDays.get(0).getTimeList().get(0).getClassDate() + ":" + timeDays.get(0).getTimeList().get(0).getClassTime());
                                        courseTimeAdapter.setList(timeBeans);
                                        uploadBeans.get(courseSort - 1).setName(timeDays.get(0).getName());
                                        uploadBeans.get(courseSort - 1).setSort(timeDays.get(0).getSort());
                                        uploadBeans.get(courseSort - 1).setTimeList(timeDays.get(0).getTimeList());
                                    } else if (timeScope > 1) {
                                        // The full number of slots must be picked. With timeScope
                                        // 2 and one slot chosen, this shows the hint and keeps the
                                        // dialog open.
                                        if (selectNum != timeScope) {
                                            ToastUtils.showShort(mContext, "请选择" + timeScope + "个相邻时间段");
                                            return;
                                        }
                                        unlockOldTimes(courseSort - 1, timeDays.get(0).getTimeList());
                                        timeBeans.get(courseSort - 1).setChoose(true);
                                        // The date is written once, followed by the slot times
                                        // separated by commas: slots a, b and c on day d give
                                        // d:a,b,c.
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < timeDays.get(0).getTimeList().size(); i++) {
                                            if (i == 0) {
                                                builder.append(timeDays.get(0).getTimeList().get(i).getClassDate());
                                                builder.append(":");
                                                builder.append(timeDays.get(0).getTimeList().get(i).getClassTime());
                                            } else {
                                                builder.append(",");
                                                builder.append(timeDays.get(0).getTimeList().get(i).getClassTime());
                                            }
                                        }
                                        timeBeans.get(courseSort - 1).setTime(String.valueOf(builder));
                                        courseTimeAdapter.setList(timeBeans);
                                        // The upload entry takes over the slot list itself, so it
                                        // survives the timeDays.clear below.
                                        uploadBeans.get(courseSort - 1).setName(timeDays.get(0).getName());
                                        uploadBeans.get(courseSort - 1).setSort(timeDays.get(0).getSort());
                                        uploadBeans.get(courseSort - 1).setTimeList(timeDays.get(0).getTimeList());
                                        selectNum = 0;
                                    }
                                    // The pending selection is cleared after both branches, so the
                                    // next class starts empty.
                                    timeDays.clear();
                                    dialog.dismiss();
                                }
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
     * 初始化当前日期
     */

    private void initCurrentDate() {
        // Builds a new CalendarDate and derives the month header and priceDay from it.
        currentDate = new CalendarDate();
        tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        priceDay = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        initMarkData();
    }

    /**
     * 初始化日期控件
     */

    private void initCalendarView() {
        // initListener must run first, because the listener field is handed to the calendar
        // adapter when it is built and would otherwise be null.
        initListener();
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.item_customday);
        // The calendar is a month view with weeks starting on Sunday, and each day cell is drawn
        // by CustomDayView.
        calendarAdapter = new CalendarViewAdapter(mContext, onSelectDateListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        initMonthPager();
    }

    /**
     * 初始化点击监听
     */

    private void initListener() {
        // Tapping a day goes straight to the slot grid for it. Tapping a day of another month
        // flips the pager by the given offset.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                calendarView.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 刷新界面
     *
     * @param date
     */

    private void refreshClickDate(CalendarDate date) {
        // Adopts the tapped day as priceDay, closes the calendar dialog held in the field and
        // opens the slot grid for that day. This skips the calendar confirm button.
        currentDate = date;
        tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        priceDay = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        dialog.dismiss();
        showPopTime(2);
        initByDate();
    }

    /**
     * 初始化标记数据
     */

    private void initMarkData() {
        // Passes an empty map, so no day on the calendar carries a mark.
        HashMap<String, String> hashMap = new HashMap<>();
        calendarAdapter.setMarkData(hashMap);
    }

    /**
     * 初始化控件
     */

    private void initMonthPager() {
        // Starts the pager on the current day's page and fades pages as they slide.
        calendarView.setAdapter(calendarAdapter);
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Alpha is the square root of 1 - |position|: 0 gives 1, 0.75 gives 0.5, and a
                // page fully off screen at ±1 gives 0.
                view.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The page position is mapped onto the adapter's pager list by modulo, so with
                // three pagers position 7 reads pager 1. The header then follows that pager's seed
                // date.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    tv_coursetime_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
                    initMarkData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //舞蹈室
    private void danceRoomList() {
        // Asks for the first page of up to 10 rooms. factoryId is sent only for type 1 or 2, and
        // studentAmount is the chosen key.
        HashMap<String, Object> params = new HashMap<>();
        if (type == 1 || type == 2) {
            params.put("factoryId", id);
        }
        params.put("studentAmount", studentNum);
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/factory/danceroom/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceroomListBean bean = new Gson().fromJson(result, DanceroomListBean.class);
                // Replaces the room list with the returned page.
                danceRoomAdapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //学员人数
    private void courseStudents() {
        // Loads the student-count options. Results are appended to studentNumList rather than
        // replacing it.
        HashMap<String, String> params = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/courseStudents", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                studentNumList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //课程节数
    private void courseClasses() {
        // Loads the class-count options. Results are appended to courseNumList.
        HashMap<String, String> params = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/courseClasses", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                courseNumList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //课程时间
    private void courseClassTime() {
        // Loads the class-length options, whose keys are minutes and are later parsed in showPop.
        // Results are appended to courseTimeList.
        HashMap<String, String> params = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/courseClassTime", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                courseTimeList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Fetches the slots of danceRoomId on priceDay. Both values are read when the request is
     * built, so they must be set before the call.
     */
    private void initByDate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("danceroomId", danceRoomId);
        params.put("classDate", priceDay);
        HttpBusiness.getInstance().postMap(mContext, "front/time/initByDate", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TimeInitBean bean = new Gson().fromJson(result, TimeInitBean.class);
                // The old slots are replaced rather than merged, so choose flags come only from
                // the server data.
                timeScopeBeans.clear();
                timeScopeBeans.addAll(bean.getObj());
                adapter.setList(timeScopeBeans);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Locks one slot for the current room and priceDay. A success reply is ignored and a failure
     * only shows a toast, while the local choose flag stays as the tap left it.
     */
    private void lockByDate(String time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("danceroomId", danceRoomId);
        params.put("classDate", priceDay);
        params.put("classTime", time);
        HttpBusiness.getInstance().postMap(mContext, "front/time/lockByDate", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Releases one slot for the current room and priceDay. The outcome is handled the same way as
     * in lockByDate.
     */
    private void unlockByDate(String time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("danceroomId", danceRoomId);
        params.put("classDate", priceDay);
        params.put("classTime", time);
        HttpBusiness.getInstance().postMap(mContext, "front/time/unlockByDate", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Releases every slot saved for the class at index that the new choice no longer includes,
     * comparing by date and time. An old list of d:a and d:b with a new list of d:b and d:c
     * releases only d:a. A first choice, where the old list is null, or the same list object
     * returns at once.
     */
    private void unlockOldTimes(int index, List<TimeInfoUploadBean.TimeListBean> newList) {
        List<TimeInfoUploadBean.TimeListBean> oldList = uploadBeans.get(index).getTimeList();
        if (oldList == null || oldList == newList) {
            return;
        }
        // unlockByDate reads priceDay while building its request, so each old slot's own date is
        // put in place first. The current day is restored once the loop ends.
        String day = priceDay;
        for (TimeInfoUploadBean.TimeListBean old : oldList) {
            boolean kept = false;
            for (TimeInfoUploadBean.TimeListBean now : newList) {
                kept |= TextUtils.equals(old.getClassDate(), now.getClassDate()) && TextUtils.equals(old.getClassTime(), now.getClassTime());
            }
            if (!kept) {
                priceDay = old.getClassDate();
                unlockByDate(old.getClassTime());
            }
        }
        priceDay = day;
    }

    /**
     * Loads the course given by id for types 2 and 4. It fills the room header, the room id and
     * the show1 summary labels. It does not set the option keys or the per-class rows.
     */
    private void courseDetail() {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("courseId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/course/detail", objectMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = new Gson().fromJson(result, CourseDetailBean.class);
                Glide.with(mContext).load(courseDetailBean.getObj().getPicFullUrl()).into(ivCoursetimeroomRoom);
                tvCoursetimeroomRoomname.setText(courseDetailBean.getObj().getDanceroomName());
                tvCoursetimeroomRoomaddress.setText(courseDetailBean.getObj().getFactoryName());
                danceRoomId = courseDetailBean.getObj().getDanceroomId();
                tvCoursetimeroomStusentshow1.setText(courseDetailBean.getObj().getStudentShowTotal() + "人");
                tvCoursetimeroomNumshow1.setText(courseDetailBean.getObj().getTotalClasses() + "节课");
                tvCoursetimeroomTimecostshow1.setText(courseDetailBean.getObj().getCostTime() + "分钟");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
