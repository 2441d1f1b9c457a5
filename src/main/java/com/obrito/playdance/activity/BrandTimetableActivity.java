/*
 * Shows a month calendar above a list of timetable rows, and picks its data source from the
 * integer "type" extra in the launching Intent. For types 1 to 3, each time a month page becomes
 * current, one of gradesTimetable, totalTimetable or userTimetable posts the year and month. It
 * turns the reply into a day-to-flag map that the calendar adapter uses for marks. Tapping a day
 * goes through refreshClickDate, which formats the date and asks toPublishList, getTimetableByDate
 * or getTimetableListByStudent for that day's rows. Those replies fill the one shared CanRVAdapter
 * and toggle the no-data layout.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.obrito.playdance.bean.StudentTimeBean;
import com.obrito.playdance.bean.TimetableListBean;
import com.obrito.playdance.bean.TimetableMarkBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomDayView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BrandTimetableActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_timetable_year)
    TextView tv_timetable_year;//年月
    @BindView(R.id.calendar_view)
    MonthPager monthPager;//日历
    //日历变量
    private OnSelectDateListener onSelectDateListener;
    /**
     * Refilled from calendarAdapter.getPagers() on every page selection and indexed by pager
     * position modulo its size, so any pager position maps onto one of the Calendar pages the
     * adapter holds.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    /**
     * The date whose year and month the header shows; it is replaced at start-up, on each month
     * page change and on each day tap.
     */
    private CalendarDate currentDate;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    @BindView(R.id.rv_timetable)
    RecyclerView rv_timetable;
    /**
     * Created in initRecycler and shared by all three day-list requests, so every row type must
     * fit TimetableListBean.ObjBean's getters used in setView.
     */
    private CanRVAdapter adapter;//课表列表适配器
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private int id;//班级id=班级课表id=机构课表id
    /**
     * Read with a default of 0, so a missing extra matches none of the loading branches: the title
     * falls to the total-timetable text and no marks or rows are requested; type 4 likewise only
     * changes the title.
     */
    private int type;//1班级课表，2为总课表是已发布列表，3总课表是已报名列表，4时间管理
    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_timetable);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must be read before initCalendarView, because initCurrentDate immediately sends the
        // first month request using type and id.
        id=getIntent().getIntExtra("id",0);
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            tv_title.setText("班级课表");
        }else if (type==4){
            tv_title.setText("时间管理");
        }else {
            tv_title.setText("总课表");
        }
        // The month-mark replies touch only calendarAdapter; the list adapter built by
        // initRecycler is first used by the day-list replies, which only start after a day is
        // tapped.
        initCalendarView();
        initRecycler();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_timetable_last, R.id.iv_timetable_next})
    public void onClick(View view) {
        switch (view.getId()) {
            ///标题返回键
            case R.id.iv_title_back:
                onBackPressed();
                break;
            //上个月点击
            case R.id.iv_timetable_last:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;
            //下个月点击
            case R.id.iv_timetable_next:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;
        }
    }


    private void initRecycler() {
        rv_timetable.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<TimetableListBean.ObjBean>(rv_timetable, R.layout.item_timetable) {
            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }

            @Override
            protected void setView(CanHolderHelper helper, int i, TimetableListBean.ObjBean bean) {
                if (type == 1) {
                    helper.setText(R.id.tv_item_timetable_time, bean.getClassTime());
                } else {
                    helper.setText(R.id.tv_item_timetable_time, bean.getStartTime().split(" ")[1].substring(0, 5) + "-" + bean.getEndTime().split(" ")[1].substring(0, 5));
                }
                helper.setText(R.id.tv_item_timetable_day, bean.getClassDate());
                LinearLayout llItem = helper.getView(R.id.ll_item_timetable);
                ImageView ivItem = helper.getView(R.id.iv_item_timetable);
                CircleImageView civItem = helper.getView(R.id.civ_item_timetable);
                // For class timetables, status 0 marks an unpublished lesson: the row shows a
                // prompt in place of the name and hides the teacher avatar with INVISIBLE, which
                // keeps its space in the layout. Both branches set the visibility because rows are
                // recycled.
                if (type == 1) {
                    Glide.with(mContext).load(bean.getGradesPic()).apply(new RequestOptions().placeholder(R.mipmap.image_default)).into(ivItem);
                    if (bean.getStatus() != 0) {
                        helper.setText(R.id.tv_item_timetable_title, bean.getName());
                        civItem.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(bean.getTeacherPic()).apply(new RequestOptions().placeholder(R.mipmap.head_defalt1)).into(civItem);
                    } else {
                        helper.setText(R.id.tv_item_timetable_title, "点击发布上课信息");
                        civItem.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Rows of the other types use title and picFullUrl in place of name and
                    // gradesPic, and always show the teacher avatar.
                    civItem.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_timetable_title, bean.getTitle());
                    Glide.with(mContext).load(bean.getPicFullUrl()).apply(new RequestOptions().placeholder(R.mipmap.image_default)).into(ivItem);
                    Glide.with(mContext).load(bean.getTeacherPic()).apply(new RequestOptions().placeholder(R.mipmap.head_defalt1)).into(civItem);
                }
                // Status drives the target for every type. A nonzero status opens
                // TeacherStartClassActivity with the row's name, time, date and picture, empty
                // start and end times, and taskFlag false. Type 1 passes classesInfoId with type
                // 1, and other types pass the row id with type 11. Status 0 opens SetClassActivity
                // with factoryId, the row id as timetableId, and the row's date and time.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入课堂详情
                        if (bean.getStatus() != 0) {
                            it = new Intent(mContext, TeacherStartClassActivity.class);
                            it.putExtra("title", bean.getName());
                            it.putExtra("content", bean.getName());
                            it.putExtra("time", bean.getClassTime());
                            it.putExtra("status", bean.getStatus());
                            it.putExtra("startTime", "");
                            it.putExtra("endTime", "");
                            it.putExtra("showTime", bean.getClassDate());
                            it.putExtra("pic", bean.getGradesPic());
                            it.putExtra("taskFlag", false);
                            if (type == 1) {
                                it.putExtra("id", bean.getClassesInfoId());
                                it.putExtra("type", 1);
                            } else {
                                it.putExtra("id", bean.getId());
                                it.putExtra("type", 11);
                            }
                            startActivity(it);
                        } else {
                            //未发布，进入发布上课信息
                            it = new Intent(mContext, SetClassActivity.class);
                            it.putExtra("id", bean.getFactoryId());
                            it.putExtra("timetableId", bean.getId());
                            it.putExtra("day", bean.getClassDate());
                            it.putExtra("time", bean.getClassTime());
                            startActivity(it);
                        }
                    }
                });
            }
        };
        rv_timetable.setAdapter(adapter);
    }

    private void initCurrentDate() {
        // Sets up the state for the first month shown: the header gets year, then the year
        // character, then month, then the month character, and the marks are emptied before the
        // month request. The request matches the one in onPageSelected for the same type.
        currentDate = new CalendarDate();
        tv_timetable_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        // 初始化日期数据
        initMarkData();
        if (type == 1)//班级课表的时间
            gradesTimetable(currentDate.getYear(), currentDate.getMonth());
        else if (type == 2)//品牌机构已发布总课表日期
            totalTimetable(currentDate.getYear(), currentDate.getMonth());
        else if (type == 3)//品牌机构已报名总课表日期
            userTimetable(currentDate.getYear(), currentDate.getMonth());
    }

    //下面初始化日历
    private void initCalendarView() {
        // Has to run first: the CalendarViewAdapter constructor below receives
        // onSelectDateListener, which would still be null otherwise.
        initListener();
        // 初始化日历适配器
        // 自定义日期布局
        CustomDayView customDayView = new CustomDayView(mContext,
                R.layout.item_customday);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);

        // 设置周视图切换监听器
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        // Both remaining steps need calendarAdapter: the pager is given it as its adapter, and
        // initCurrentDate reaches calendarAdapter.setMarkData through initMarkData.
        initMonthPager();
        // 初始化当前日期
        initCurrentDate();
    }

    private void initListener() {
        // A tap on a day of the shown month goes to refreshClickDate. A tap on a day of a
        // neighbouring month passes its offset to monthPager.selectOtherMonth, which turns the
        // page instead of loading a day list.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月，1表示下个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    // 刷新日历数据
    private void refreshClickDate(CalendarDate date) {
        // Rebuilds the date as year-month-day without padding, then parses and reformats it with
        // "yyyy-MM-dd" to get zero-padded text. For example, month 3 and day 7 come out as "03"
        // and "07". On a ParseException the trace is printed and no request is sent, though the
        // header has already changed.
        currentDate = date;
        tv_timetable_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String day = simpleDateFormat.format(simpleDateFormat.parse(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay()));
            if (type == 1)
                //根据班级id发布时间查询班级课表
                toPublishList(day);
            else if (type == 2)
                //根据品牌id查询总课表列表
                getTimetableByDate(day);
            else if (type == 3)
                //用户已报名品牌课表时间
                getTimetableListByStudent(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // 更新标记日期
    private void initMarkData() {
        // Replaces every mark with an empty map. Callers do this before a month request, so the
        // previous month's marks disappear even if that request fails.
        HashMap<String, String> markData = new HashMap<>();
        calendarAdapter.setMarkData(markData);
    }

    // 初始化月视图
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts on MonthPager.CURRENT_DAY_INDEX, the same value mCurrentPage begins with.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position ranges from -1 to 1
                page.setAlpha((float) (Math.sqrt(1 - Math.abs(position))));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                //获取月份日期
                initMarkData();
                // If the Calendar at that slot is null, the header, currentDate and marks stay as
                // they were, apart from the marks already cleared above.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    tv_timetable_year.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
                    if (type == 1)//班级课表的时间
                        gradesTimetable(currentDate.getYear(), currentDate.getMonth());
                    else if (type == 2)//品牌机构已发布总课表日期
                        totalTimetable(currentDate.getYear(), currentDate.getMonth());
                    else if (type == 3)//品牌机构已报名总课表日期
                        userTimetable(currentDate.getYear(), currentDate.getMonth());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 根据班级id查询课程列表
     *
     * @param year  年份
     * @param month 月份
     */
    private void gradesTimetable(int year, int month) {
        Map<String, Object> map = new HashMap<>();
        map.put("gradesId", id);
        map.put("year", year);
        map.put("month", month);
        // The reply lists dates for the month. Each date is parsed and reformatted with
        // "yyyy-M-d", which drops leading zeros, so "05" and "09" become "5" and "9". Days with
        // classes get "1" when published and "2" when not yet published. Days without classes get
        // no entry, and an unparseable date is logged and skipped. The finished map replaces all
        // marks in one call.
        HttpBusiness.getInstance().postMap(mContext, "front/time/gradesTimetable", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TimetableMarkBean bean = new Gson().fromJson(response, TimetableMarkBean.class);
                //获取月份日期
                HashMap<String, String> markData = new HashMap<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
                for (int i = 0; i < bean.getObj().getTimetableList().size(); i++) {
                    try {
                        String day = simpleDateFormat.format(simpleDateFormat.parse(bean.getObj().getTimetableList().get(i).getDate()));
                        if (bean.getObj().getTimetableList().get(i).getHasClasses() == 1) {//0没班1有班
                            if (bean.getObj().getTimetableList().get(i).getHasPublsh() == 1) {
                                //排课，并发布
                                markData.put(day, "1");
                            } else {
                                markData.put(day, "2");
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                calendarAdapter.setMarkData(markData);
            }

            @Override
            public void onError(String error) {
                // On failure the error text is shown as a toast; the marks cleared before the
                // request stay empty.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 品牌机构已发布总课表
     *
     * @param year
     * @param month
     */
    private void totalTimetable(int year, int month) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", 0);
        map.put("year", year);
        map.put("month", month);
        // Uses the shared totalTimetable endpoint with flag 0; userTimetable uses the same
        // endpoint with flag 1. Unlike the class version, every day with classes is marked "1"
        // whatever its publish state.
        HttpBusiness.getInstance().postMap(mContext, "front/time/totalTimetable", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TimetableMarkBean bean = new Gson().fromJson(response, TimetableMarkBean.class);
                //获取月份日期
                HashMap<String, String> markData = new HashMap<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
                for (int i = 0; i < bean.getObj().getTimetableList().size(); i++) {
                    try {
                        String day = simpleDateFormat.format(simpleDateFormat.parse(bean.getObj().getTimetableList().get(i).getDate()));
                        if (bean.getObj().getTimetableList().get(i).getHasClasses() == 1) {//0没班1有班
                            markData.put(day, "1");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                calendarAdapter.setMarkData(markData);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 品牌机构已报名总课表
     *
     * @param year
     * @param month
     */
    private void userTimetable(int year, int month) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", 1);
        map.put("year", year);
        map.put("month", month);
        // Same request and mark building as totalTimetable, differing only in flag 1.
        HttpBusiness.getInstance().postMap(mContext, "front/time/totalTimetable", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TimetableMarkBean bean = new Gson().fromJson(response, TimetableMarkBean.class);
                //获取月份日期
                HashMap<String, String> markData = new HashMap<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
                for (int i = 0; i < bean.getObj().getTimetableList().size(); i++) {
                    try {
                        String day = simpleDateFormat.format(simpleDateFormat.parse(bean.getObj().getTimetableList().get(i).getDate()));
                        if (bean.getObj().getTimetableList().get(i).getHasClasses() == 1) {//0没班1有班
                            markData.put(day, "1");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                calendarAdapter.setMarkData(markData);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 根据班级id发布时间查询班级课表
     */
    private void toPublishList(String day) {
        Map<String, Object> map = new HashMap<>();
        map.put("gradesId", id);
        map.put("classDate", day);
        // Sends the class id together with the zero-padded date. The list is set in both branches,
        // so an empty reply also clears the rows of the previously tapped day; the no-data layout
        // is shown only when the reply list is empty.
        HttpBusiness.getInstance().postMap(mContext, "front/time/toPublishList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TimetableListBean toPublishListBean = new Gson().fromJson(response, TimetableListBean.class);
                if (toPublishListBean.getObj().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    adapter.setList(toPublishListBean.getObj());
                } else {
                    adapter.setList(toPublishListBean.getObj());
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                // A failed day request leaves the list and no-data layout as they were for the
                // previous day.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 根据品牌id查询总课表列表
     */
    private void getTimetableByDate(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("classDate", date);
        // Sends only the date, with no id, and handles the reply like toPublishList.
        HttpBusiness.getInstance().postMap(mContext, "front/time/getTimetableByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TimetableListBean timetableListBean = new Gson().fromJson(response, TimetableListBean.class);
                if (timetableListBean.getObj().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    adapter.setList(timetableListBean.getObj());
                } else {
                    adapter.setList(timetableListBean.getObj());
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 用户已报名品牌课表时间
     */
    private void getTimetableListByStudent(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("classDate", date);
        HttpBusiness.getInstance().postMap(mContext, "front/time/getTimetableListByStudent", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // This reply nests its rows one level deeper, under obj.list, and parses into
                // StudentTimeBean; the rows are otherwise handled like the other day lists.
                StudentTimeBean listBean = new Gson().fromJson(response, StudentTimeBean.class);
                if (listBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    adapter.setList(listBean.getObj().getList());
                } else {
                    adapter.setList(listBean.getObj().getList());
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
