/*
 * Lets the user pick class time slots for one dance room on one weekday and group them into
 * numbered course entries. initByWeek loads the slots into timeBeans, which show in a two-column
 * grid. Tapping a free slot marks it, calls lockByWeek or unlockByWeek on the server and posts a
 * TimeScopeBean on the default EventBus. The lesson length in minutes (time) sets timeScope, the
 * number of adjacent slots that make one course; selectNum and scopeBeans track the course being
 * filled, and a full course replaces the last entry of courseList in the lower list. initRecycler
 * must have built adapter before an initByWeek response arrives, because the callback hands the
 * loaded list to it, and the lower list's add and delete buttons reset the selection state.
 */
package com.obrito.playdance.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.ClassTimeUploadBean;
import com.obrito.playdance.bean.TimeInitBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeekTimeFragment extends BaseFragment {
    @BindView(R.id.rv_weektime)
    RecyclerView rv_weektime;
    @BindView(R.id.rv_weektimemain_course)
    MaxHeightRecyclerView rv_weektimemain_course;
    @BindView(R.id.iv_weektimemain_hide)
    ImageView ivWeektimemainHide;
    @BindView(R.id.ll_weektimemain_course)
    LinearLayout llWeektimemainCourse;
    @BindView(R.id.tv_weektimemain_coursesort)
    TextView tvWeektimemainCoursesort;
    @BindView(R.id.tv_weektimemain_coursedesc)
    TextView tvWeektimemainCoursedesc;

    private int week;
    private String time;
    private int danceRoomId;
    /**
     * Slots shown in the grid; refilled on each successful initByWeek, and each slot's isChoose
     * flag carries the on-screen selection.
     */
    private List<TimeInitBean.ObjBean> timeBeans = new ArrayList<>();
    private CanRVAdapter adapter;
    //timeScope 时间范围
    private int timeScope;
    private CanRVAdapter courseAdapter;
    /**
     * Course entries in the lower list; the last entry is the one a new selection fills or
     * replaces.
     */
    private List<ClassTimeUploadBean.TimeListBean> courseList = new ArrayList<>();
    //selectNum 点选次数
    private int selectNum = 0;
    /**
     * Slots picked so far for the course being filled when timeScope is above one; the add and
     * delete buttons reassign it to a fresh empty list.
     */
    List<ClassTimeUploadBean.TimeListBean.TimeScopeBean> scopeBeans;
    /**
     * Set by the course delete button and cleared by the add button; while it is set, each
     * successful unlockByWeek reloads the slots.
     */
    private boolean isDelete;

    /**
     * Stores the values in fields and in the argument Bundle, so a fragment the system recreates
     * from its arguments still finds them in initView.
     */
    public static WeekTimeFragment newInstance(String time, int danceRoomId, int week) {
        WeekTimeFragment weekTimeFragment = new WeekTimeFragment();
        weekTimeFragment.week = week;
        weekTimeFragment.time = time;
        weekTimeFragment.danceRoomId = danceRoomId;
        Bundle args = new Bundle();
        args.putString("time", time);
        args.putInt("danceRoomId", danceRoomId);
        args.putInt("week", week);
        weekTimeFragment.setArguments(args);
        return weekTimeFragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_week_time;
    }

    @Override
    protected void initView(View view) {
        // Arguments win over the fields; the field values serve only as defaults when a key is
        // absent.
        if (getArguments() != null) {
            time = getArguments().getString("time", time);
            danceRoomId = getArguments().getInt("danceRoomId", danceRoomId);
            week = getArguments().getInt("week", week);
        }
        // time must be a whole number of minutes, or parseInt throws NumberFormatException.
        // timeScope is the number of hour slots, rounded up: 90 gives 1 with remainder 30, so 2;
        // 120 gives exactly 2.
        int minutes = Integer.parseInt(time);
        if (minutes % 60 == 0) {
            timeScope = minutes / 60;
        } else {
            timeScope = minutes / 60 + 1;
        }
        tvWeektimemainCoursedesc.setText("单节课时为" + time + "分钟，请选择" + timeScope + "个连续时间段");
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // The slots are loaded here rather than in initView; the response goes to adapter, which
        // initRecycler builds.
        initByWeek();
    }

    @OnClick({R.id.iv_weektimemain_hide, R.id.ll_weektimemain_course})
    public void onViewClicked(View view) {
        // The arrow toggles the course panel and swaps its icon to match, while tapping the panel
        // itself only collapses it.
        switch (view.getId()) {
            case R.id.iv_weektimemain_hide:
                if (llWeektimemainCourse.getVisibility() == View.VISIBLE) {
                    llWeektimemainCourse.setVisibility(View.GONE);
                    ivWeektimemainHide.setImageResource(R.mipmap.arrow_down_storke);
                } else {
                    llWeektimemainCourse.setVisibility(View.VISIBLE);
                    ivWeektimemainHide.setImageResource(R.mipmap.arrow_up_stroke);
                }
                break;
            case R.id.ll_weektimemain_course:
                llWeektimemainCourse.setVisibility(View.GONE);
                ivWeektimemainHide.setImageResource(R.mipmap.arrow_down_storke);
                break;
        }
    }

    private void initRecycler() {
        scopeBeans = new ArrayList<>();
        // Two columns of slot cells; the selection starts with an empty scope list.
        rv_weektime.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new CanRVAdapter<TimeInitBean.ObjBean>(rv_weektime, R.layout.item_weektime) {
            @Override
            protected void setView(CanHolderHelper helper, int position, TimeInitBean.ObjBean bean) {
                TextView tv_itemweektime = helper.getTextView(R.id.tv_itemweektime);
                TextView tv_itemweektime_able = helper.getTextView(R.id.tv_itemweektime_able);
                LinearLayout ll_itemweektime = helper.getView(R.id.ll_itemweektime);
                tv_itemweektime.setText(bean.getClassTime());
                // Status 0 is free, 1 is booked, and any other value is shown as not bookable.
                if (bean.getStatus() == 0) {
                    tv_itemweektime_able.setText("可选择");
                } else if (bean.getStatus() == 1) {
                    tv_itemweektime_able.setText("已被预定");
                } else {
                    tv_itemweektime_able.setText("不可预定");
                }
                // Chosen slots get the red background with white text; all others get the gray
                // background with dark text.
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
                        // A slot that is not free only echoes its status text as a toast and
                        // changes nothing.
                        if (bean.getStatus() != 0) {
                            ToastUtils.showShort(mContext, tv_itemweektime_able.getText().toString());
                            return;
                        } else {
                            if (timeScope > 1) {
                                // Adjacency check: the tap is refused if any other chosen slot
                                // lies timeScope or more grid positions away. With timeScope 2 and
                                // slot 3 chosen, tapping 4 passes, but tapping 5 gives 5 - 3 = 2
                                // and is refused. So all chosen slots stay within a span shorter
                                // than timeScope.
                                for (int i = 0; i < timeBeans.size(); i++) {
                                    if (i != position && timeBeans.get(i).isChoose()) {
                                        if (i - position >= timeScope || position - i >= timeScope) {
                                            ToastUtils.showShort(mContext, "请选择相邻时间段");
                                            return;
                                        }
                                    }
                                }
                                // Deselect path: marks the slot free in the grid, announces it
                                // with choose false, releases the server lock and drops the first
                                // scope entry with the same class time.
                                if (bean.isChoose()) {
                                    timeBeans.get(position).setChoose(false);
                                    ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean = new ClassTimeUploadBean.TimeListBean.TimeScopeBean();
                                    timeScopeBean.setClassTime(bean.getClassTime());
                                    timeScopeBean.setChoose(false);
                                    EventBus.getDefault().post(timeScopeBean);
                                    unlockByWeek(bean.getClassTime());
                                    for (int i = 0; i < scopeBeans.size(); i++) {
                                        if (TextUtils.equals(scopeBeans.get(i).getClassTime(), bean.getClassTime())) {
                                            scopeBeans.remove(i);
                                            break;
                                        }
                                    }
                                    // The last course entry is emptied only if this deselect
                                    // breaks a course that had just been completed.
                                    if (selectNum == timeScope) {
                                        courseList.get(courseList.size() - 1).setTimeScope(null);
                                        courseAdapter.setList(courseList);
                                    }
                                    // The decrement comes after the comparison above, so that
                                    // check sees the count from before this tap.
                                    selectNum--;

                                } else {
                                    // Select path: marks the slot, asks the server to lock it,
                                    // records it in scopeBeans and announces it with choose true.
                                    timeBeans.get(position).setChoose(true);
                                    lockByWeek(bean.getClassTime());
                                    ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean = new ClassTimeUploadBean.TimeListBean.TimeScopeBean();
                                    timeScopeBean.setClassTime(bean.getClassTime());
                                    timeScopeBean.setChoose(true);
                                    scopeBeans.add(timeScopeBean);
                                    EventBus.getDefault().post(timeScopeBean);
                                    selectNum++;
                                    // Once timeScope slots are picked, the course is complete and
                                    // a new chosen entry holding scopeBeans replaces the last
                                    // course entry. The name uses the size after the removal, so
                                    // with two entries the replacement is again numbered 2.
                                    if (selectNum == timeScope) {
                                        if (courseList.size() > 0) {
                                            courseList.remove(courseList.size() - 1);
                                        }
                                        ClassTimeUploadBean.TimeListBean bean = new ClassTimeUploadBean.TimeListBean();
                                        bean.setChoose(true);
                                        bean.setName("第" + (courseList.size() + 1) + "节课  ");
                                        bean.setTimeScope(scopeBeans);
                                        courseList.add(bean);
                                        courseAdapter.setList(courseList);
                                    }
                                }
                            } else {
                                // Single-slot courses allow only one chosen slot at a time, so
                                // tapping while another slot is chosen asks the user to cancel the
                                // earlier pick first.
                                for (int i = 0; i < timeBeans.size(); i++) {
                                    if (i != position && timeBeans.get(i).isChoose()) {
                                        ToastUtils.showShort(mContext, "请点击取消上次选择");
                                        return;
                                    }
                                }

                                // Deselect empties the time scope of the last course entry,
                                // refreshes the lower list and releases the server lock.
                                if (bean.isChoose()) {
                                    timeBeans.get(position).setChoose(false);
                                    ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean = new ClassTimeUploadBean.TimeListBean.TimeScopeBean();
                                    timeScopeBean.setClassTime(bean.getClassTime());
                                    timeScopeBean.setChoose(false);
                                    EventBus.getDefault().post(timeScopeBean);
                                    courseList.get(courseList.size() - 1).setTimeScope(null);
                                    courseAdapter.setList(courseList);
                                    unlockByWeek(bean.getClassTime());
                                } else {
                                    // Select unmarks every course entry and locks the slot on the
                                    // server. It then replaces the last entry with a new chosen
                                    // one whose scope is only this slot.
                                    timeBeans.get(position).setChoose(true);
                                    for (int i = 0; i < courseList.size(); i++) {
                                        courseList.get(i).setChoose(false);
                                    }
                                    lockByWeek(bean.getClassTime());
                                    if (courseList.size() > 0) {
                                        courseList.remove(courseList.size() - 1);
                                    }
                                    List<ClassTimeUploadBean.TimeListBean.TimeScopeBean> scopeList = new ArrayList<>();
                                    ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean = new ClassTimeUploadBean.TimeListBean.TimeScopeBean();
                                    timeScopeBean.setClassTime(bean.getClassTime());
                                    timeScopeBean.setChoose(true);
                                    scopeList.add(timeScopeBean);
                                    ClassTimeUploadBean.TimeListBean bean = new ClassTimeUploadBean.TimeListBean();
                                    bean.setChoose(true);
                                    bean.setName("第" + (courseList.size() + 1) + "节课  ");
                                    bean.setTimeScope(scopeList);
                                    courseList.add(bean);
                                    courseAdapter.setList(courseList);
                                    EventBus.getDefault().post(timeScopeBean);
                                }
                            }
                        }
                        // Redraws the grid after any accepted tap; the early returns above skip
                        // this because nothing changed.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_weektime.setAdapter(adapter);
        rv_weektimemain_course.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new CanRVAdapter<ClassTimeUploadBean.TimeListBean>(rv_weektimemain_course, R.layout.item_weektime_course) {
            @Override
            protected void setView(CanHolderHelper helper, int position, ClassTimeUploadBean.TimeListBean bean) {
                helper.setText(R.id.tv_weektime_course, bean.getName());
                // Shows the entry's class times joined by commas, for example two slots as "a,b",
                // or an empty text when the entry has no scope yet.
                StringBuilder str = new StringBuilder();
                if (bean.getTimeScope() != null && bean.getTimeScope().size() > 0) {
                    for (int i = 0; i < bean.getTimeScope().size(); i++) {
                        if (i == 0) {
                            str.append(bean.getTimeScope().get(i).getClassTime());
                        } else {
                            str.append(",");
                            str.append(bean.getTimeScope().get(i).getClassTime());
                        }
                    }
                    helper.setText(R.id.tv_weektime_course_time, String.valueOf(str));
                } else {
                    helper.setText(R.id.tv_weektime_course_time, "");
                }
                helper.getTextView(R.id.tv_weektime_course);
                helper.getTextView(R.id.tv_weektime_course_time);
                ImageView iv_weektime_course_delete = helper.getImageView(R.id.iv_weektime_course_delete);
                ImageView iv_weektime_course_choose = helper.getImageView(R.id.iv_weektime_course_choose);
                LinearLayout ll_weektimemain_add = helper.getView(R.id.ll_weektimemain_add);
                if (bean.isChoose()) {
                    iv_weektime_course_choose.setVisibility(View.VISIBLE);
                } else {
                    iv_weektime_course_choose.setVisibility(View.INVISIBLE);
                }
                // Only the last row shows the add button, so new entries are always appended after
                // the final one.
                if (position == courseList.size() - 1) {
                    ll_weektimemain_add.setVisibility(View.VISIBLE);
                } else {
                    ll_weektimemain_add.setVisibility(View.GONE);
                }
                iv_weektime_course_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting a course that has times unlocks each one on the server and
                        // announces it as unchosen. Because isDelete is set, every successful
                        // unlock reloads the grid, so a course of three slots causes three
                        // reloads.
                        if (courseList.get(position).getTimeScope() != null) {
                            isDelete = true;
                            for (int i = 0; i < courseList.get(position).getTimeScope().size(); i++) {
                                unlockByWeek(courseList.get(position).getTimeScope().get(i).getClassTime());
                                ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean = new ClassTimeUploadBean.TimeListBean.TimeScopeBean();
                                timeScopeBean.setClassTime(courseList.get(position).getTimeScope().get(i).getClassTime());
                                timeScopeBean.setChoose(false);
                                EventBus.getDefault().post(timeScopeBean);
                            }
                        }
                        // The selection in progress is discarded, and the remaining entries are
                        // renumbered from 1 by position.
                        scopeBeans = new ArrayList<>();
                        selectNum = 0;
                        courseList.remove(position);
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).setName("第" + (i + 1) + "节课");
                        }
                        courseAdapter.setList(courseList);
                    }
                });
                ll_weektimemain_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isDelete = false;
                        // Adding is refused until every entry has a time scope whose first class
                        // time is not empty; each entry that passes is unmarked as the loop runs.
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseList.get(i).getTimeScope() == null || TextUtils.isEmpty(courseList.get(i).getTimeScope().get(0).getClassTime())) {
                                ToastUtils.showShort(mContext, "请选择时间");
                                return;
                            }
                            courseList.get(i).setChoose(false);
                        }
                        // Resets the counter and reloads the grid from the server, which drops the
                        // slot highlights, then appends a new chosen entry. The row is the last
                        // one, so position + 2 equals the new size: with one entry at position 0,
                        // the new one is numbered 2.
                        selectNum = 0;
                        initByWeek();
                        scopeBeans = new ArrayList<>();
                        ClassTimeUploadBean.TimeListBean bean = new ClassTimeUploadBean.TimeListBean();
                        bean.setChoose(true);
                        bean.setName("第" + (position + 2) + "节课");
                        courseList.add(bean);
                        courseAdapter.setList(courseList);
                        // Scrolls so the newly appended entry is visible in the height-limited
                        // list.
                        rv_weektimemain_course.scrollToPosition(courseAdapter.getItemCount() - 1);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_weektimemain_course.setAdapter(courseAdapter);
    }

    //日期相关时间段初始化
    private void initByWeek() {
        // Empties the slot list before the request; the success callback clears it again before
        // refilling it, and a failure only shows the message as a toast.
        timeBeans.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("week", week);
        HttpBusiness.getInstance().postMap(mContext, "front/time/initByWeek", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // Parses the response data with Gson; the obj list of the result becomes the new
                // grid content.
                TimeInitBean timeInitBean = new Gson().fromJson(data, TimeInitBean.class);
                timeBeans.clear();
                timeBeans.addAll(timeInitBean.getObj());
                adapter.setList(timeBeans);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * Asks the server to hold one class time for this room and weekday. Success is ignored and a
     * failure only shows a toast, so the grid mark set by the caller stays either way.
     */
    private void lockByWeek(String classTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("week", week);
        map.put("classTime", classTime);
        HttpBusiness.getInstance().postMap(mContext, "front/time/lockByWeek", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * Releases a class time held through lockByWeek. Success reloads the grid only while isDelete
     * is set; an ordinary deselect has already updated timeBeans locally.
     */
    private void unlockByWeek(String classTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("week", week);
        map.put("classTime", classTime);
        HttpBusiness.getInstance().postMap(mContext, "front/time/unlockByWeek", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                if (isDelete) {
                    initByWeek();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }
}
