/*
 * Drives a teacher's screen for one lesson: it shows the lesson's details, a main button that
 * starts or ends the lesson, and three tabs with counts for students, homework and leave. Setup
 * comes first from the launching Intent, then from a detail request whose response overwrites the
 * shared fields (status, times, taskFlag) and redraws the button. Type 20 lessons use the
 * experCourse endpoints keyed by "id"; all other types use the classinfo endpoints keyed by
 * "classesInfoId". Pull-to-refresh reloads only the details, and the tab counts are fetched once,
 * from initData. Start and end requests show a toast and leave the screen as it is until the next
 * detail load.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ExperienceCourseBean;
import com.obrito.playdance.bean.TeacherCourseBean;
import com.obrito.playdance.bean.TimetableDetailBean;
import com.obrito.playdance.fragment.CourseStudentFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherStartClassActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_startclass_arrange)
    TextView tvStartclassArrange;
    @BindView(R.id.tv_startclass_begin)
    TextView tvStartclassBegin;
    @BindView(R.id.tv_startclass_title)
    TextView tvStartclassTitle;
    @BindView(R.id.tv_startclass_time)
    TextView tvStartclassTime;
    @BindView(R.id.tv_startclass_sign)
    TextView tvStartclassSign;
    @BindView(R.id.tv_startclass_timetitle)
    TextView tvStartclassTimetitle;
    /**
     * The three view lists share one index order: 0 for students, 1 for homework and 2 for leave.
     * showIndicator and the count callbacks depend on that order.
     */
    @BindViews({R.id.tv_startclass_studentnum, R.id.tv_startclass_worknum, R.id.tv_startclass_leavenum})
    List<TextView> nums;
    @BindViews({R.id.tv_startclass_studenttitle, R.id.tv_startclass_worktitle, R.id.tv_startclass_leavetitle})
    List<TextView> titles;
    @BindViews({R.id.iv_startclass_indicator1, R.id.iv_startclass_indicator2, R.id.iv_startclass_indicator3})
    List<ImageView> indicators;
    @BindView(R.id.vp_startclass)
    ViewPager vpStartclass;

    private MyFragmentPagerAdapter mAdapter;
    @BindView(R.id.srl_startclass)
    SmartRefreshLayout srlStartclass;
    @BindView(R.id.iv_startclass_img)
    ImageView ivStartclassImg;
    @BindView(R.id.ll_startclass_begin)
    LinearLayout llStartclassBegin;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Sent as "classesInfoId" to the classinfo endpoints and as "id" to the experCourse endpoints.
     * It is also passed to every fragment and to the activities this screen opens.
     */
    private int id;
    /**
     * Lesson state that picks the button branch. The branches handle 1 (not started), 2 (running),
     * 3 or 10 (ended, homework may be pending) and 4 (closed). Other values change nothing in the
     * detail views.
     */
    private int status;
    private String title, content, startTime, endTime, showTime, pic;
    private boolean taskFlag;
    /**
     * 20 marks an experience lesson and sends every request to the experCourse endpoints. 21 and
     * 22 keep the begin row shown and the arrange button visible while homework is still pending.
     */
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_start_class);
    }

    @Override
    public void initView() {
        // A missing extra leaves id at 0, and that 0 is sent to every request unchanged.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // For type 20 only id and type come from the Intent. status stays 0 until
        // experCourseDetail answers, so the fragments are built with status 0 and taps on the
        // begin button do nothing before that response.
        if (type == 20) {
            tvStartclassArrange.setVisibility(View.GONE);
            tvStartclassSign.setVisibility(View.GONE);
            ivStartclassImg.setImageResource(R.mipmap.experience_icon);
        } else {
            // Hides the begin row first, then shows it again only for types 21 and 22. Any other
            // non-20 type runs with the row gone.
            llStartclassBegin.setVisibility(View.GONE);
            if (type == 21 || type == 22) {
                llStartclassBegin.setVisibility(View.VISIBLE);
            }
            status = getIntent().getIntExtra("status", 0);
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            showTime = getIntent().getStringExtra("showTime");
            pic = getIntent().getStringExtra("pic");
            taskFlag = getIntent().getBooleanExtra("taskFlag", false);

            tvTitle.setText(title);
            tvStartclassTitle.setText(content);
            // Keeps only the part after the first space, so a value shaped yyyy-MM-dd HH:mm gives,
            // for example, 09:30. If there is no space, indexOf returns -1 and substring(0) keeps
            // the whole string.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                String stime = startTime.substring(startTime.indexOf(" ") + 1);
                String etime = endTime.substring(endTime.indexOf(" ") + 1);
                tvStartclassTime.setText(showTime + " " + stime + " - " + etime);
            }
            Glide.with(mContext).load(pic).into(ivStartclassImg);

            // Parses with the same pattern as the server times. Each Date starts as "now", so if
            // parsing fails the start and end both count as the current time.
            long systemTime = System.currentTimeMillis();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parsedStart = new Date();
            Date parsedEnd = new Date();
            try {
                parsedStart = sf.parse(startTime);
                parsedEnd = sf.parse(endTime);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            long startctime = parsedStart.getTime();
            long endctime = parsedEnd.getTime();
            if (status == 1) {
                tvStartclassArrange.setVisibility(View.GONE);
                // The button is enabled once the start is less than 300000 ms (5 minutes) away, or
                // has already passed. For example, 4 minutes ahead gives 240000 < 300000, so it is
                // enabled. 10 minutes ahead gives 600000, so it stays grey and not clickable.
                if ((startctime - systemTime) < 60 * 1000 * 5) {
                    tvStartclassTimetitle.setText("请开始上课");
                    tvStartclassBegin.setText("开始上课");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                    tvStartclassBegin.setClickable(true);
                } else {
                    tvStartclassTimetitle.setText("未到上课时间");
                    tvStartclassBegin.setText("开始上课");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                    tvStartclassBegin.setClickable(false);
                }
            } else if (status == 2) {
                tvStartclassArrange.setVisibility(View.VISIBLE);
                // A running lesson can be ended only after its end time has passed. Before that
                // the button shows the in-progress text and is disabled.
                if ((systemTime > endctime)) {
                    tvStartclassTimetitle.setText("本节课程已教完");
                    tvStartclassBegin.setText("结束当前节课");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                    tvStartclassBegin.setClickable(true);
                } else {
                    tvStartclassTimetitle.setText("上课中");
                    tvStartclassBegin.setText("上课中");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                    tvStartclassBegin.setClickable(false);
                }
            } else if (status == 3 || status == 10) {
                tvStartclassArrange.setVisibility(View.VISIBLE);
                if (taskFlag) {
                    tvStartclassArrange.setText("查看");
                } else {
                    // Without homework, the arrange button stays visible only for types 21 and 22.
                    // Other types hide it, although the popup from the begin button still leads to
                    // ArrangeWorkActivity.
                    if (type == 21 || type == 22) {
                        tvStartclassArrange.setVisibility(View.VISIBLE);
                    } else {
                        tvStartclassArrange.setVisibility(View.GONE);
                    }
                    tvStartclassArrange.setText("布置作业");
                }

                tvStartclassTimetitle.setText("本节课程已教完");
                tvStartclassBegin.setText("结束当前节课");
                tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                tvStartclassBegin.setClickable(true);
            } else if (status == 4) {
                tvStartclassArrange.setVisibility(View.VISIBLE);
                tvStartclassArrange.setText("查看");
                tvStartclassTimetitle.setText("本节课程已教完，已布置作业");
                tvStartclassBegin.setText("已结课");
                tvStartclassSign.setVisibility(View.GONE);
                tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                tvStartclassBegin.setClickable(false);
            }
        }

        // Load-more is off because the screen has no paging. Only the pull-down header is used.
        srlStartclass.setRefreshHeader(new ClassicsHeader(this));
        srlStartclass.setEnableLoadMore(false);
        srlStartclass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 20) {
                    experCourseDetail();
                } else {
                    classinfoDetail();
                }
                // Posts the plain string "StartClass" on the default EventBus each time the user
                // pulls to refresh, whatever the outcome of the request.
                EventBus.getDefault().post("StartClass");
            }
        });
        // Must run after the status branches above, because each fragment gets a copy of the
        // status known at this moment. Later changes to status do not reach the fragments.
        initViewPager();
    }

    @Override
    public void initData() {
        // Fetches the details, then the counts for all three tabs. The four requests run
        // independently, and each callback updates only its own views.
        if (type == 20) {
            experCourseDetail();
        } else {
            classinfoDetail();
        }
        // 2 fills the student count in nums[0] and 3 fills the leave count in nums[2]. The
        // homework count in nums[1] comes from workList.
        classinfoStudentList(2);
        classinfoStudentList(3);
        // An empty status string asks for homework with no status filter in the request map.
        workList("");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_startclass_studenttitle, R.id.tv_startclass_leavetitle, R.id.tv_startclass_worktitle, R.id.tv_startclass_sign, R.id.tv_startclass_arrange, R.id.tv_startclass_begin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // Opens homework arranging for this lesson. Type 1 is the same value the popup's
            // confirm button sends.
            case R.id.tv_startclass_arrange:
                it = new Intent(mContext, ArrangeWorkActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", 1);
                startActivity(it);
                break;
            case R.id.tv_startclass_sign:
                it = new Intent(mContext, StudentSigninActivity.class);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.tv_startclass_begin:
                // For type 20 only the not-started state (1) and the running state (2) send a
                // request. Every other status does nothing on tap.
                if (type == 20) {
                    if (status == 1) {
                        experCourseStart();
                    } else if (status == 2) {
                        experCourseEnd();
                    }
                } else {
                    if (status == 1) {
                        classBegin();
                    } else if (status == 2) {
                        classEnd();
                    } else if (status == 3 || status == 10) {
                        // With homework already set, ending goes straight to classEnd. Otherwise
                        // the popup asks the teacher to arrange homework first and sends no end
                        // request.
                        if (taskFlag) {
                            classEnd();
                        } else {
                            showPop();
                        }
                    }
                }

                break;

            // Each tab title moves the pager and the indicator to the same index. The index
            // follows the BindViews order, not the order these cases are written in.
            case R.id.tv_startclass_studenttitle:
                showIndicator(0);
                vpStartclass.setCurrentItem(0);
                break;
            case R.id.tv_startclass_leavetitle:
                showIndicator(2);
                vpStartclass.setCurrentItem(2);
                break;
            case R.id.tv_startclass_worktitle:
                showIndicator(1);
                vpStartclass.setCurrentItem(1);
                break;

        }
    }

    private void initViewPager() {
        // Page modes 1, 2 and 3 match the tab order for students, homework and leave. All three
        // fragments get the same id and status.
        mFragments.add(CourseStudentFragment.newInstance(id, status, 1));
        mFragments.add(CourseStudentFragment.newInstance(id, status, 2));
        mFragments.add(CourseStudentFragment.newInstance(id, status, 3));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpStartclass.setAdapter(mAdapter);
        vpStartclass.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step when the user swipes instead of tapping a title. The
                // tap path calls showIndicator itself before setCurrentItem.
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showIndicator(int position) {
        // Loops over a fixed 3, so nums, titles and indicators must each hold at least three
        // views. The selected index gets the dark color and a visible indicator. The others are
        // greyed, with the indicator kept INVISIBLE so the layout space stays.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                titles.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                nums.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                indicators.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(Color.parseColor("#7B7D86"));
                nums.get(i).setTextColor(Color.parseColor("#7B7D86"));
                indicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shown when a lesson at status 3 or 10 has no homework. Cancel only closes the dialog;
     * confirm opens ArrangeWorkActivity and then closes it. Tapping outside also closes it, since
     * setOutCancel is true.
     */
    private void showPop() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_accunt)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_pop_account_title = holder.getView(R.id.tv_pop_account_title);
                        TextView tv_pop_account_desc = holder.getView(R.id.tv_pop_account_desc);
                        TextView tv_pop_account_cancel = holder.getView(R.id.tv_pop_account_cancel);
                        TextView tv_pop_account_confirm = holder.getView(R.id.tv_pop_account_confirm);
                        tv_pop_account_title.setText("结束当节课");
                        tv_pop_account_confirm.setText("去布置");
                        tv_pop_account_desc.setText("需先布置作业才能结束");
                        tv_pop_account_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_pop_account_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                it = new Intent(mContext, ArrangeWorkActivity.class);
                                it.putExtra("id", id);
                                it.putExtra("type", 1);
                                startActivity(it);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    private void classinfoDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Stops the refresh spinner before parsing, so it also stops when the response has
                // no obj.
                srlStartclass.finishRefresh();
                TimetableDetailBean timetableDetailBean = new Gson().fromJson(result, TimetableDetailBean.class);
                // A null obj leaves every field and view as it was.
                if (timetableDetailBean.getObj() == null)
                    return;
                // Replaces the Intent values, so later taps on the begin button and on the arrange
                // button use the server's status and taskFlag.
                status = timetableDetailBean.getObj().getStatus();
                title = timetableDetailBean.getObj().getTitle();
                content = timetableDetailBean.getObj().getContent();
                startTime = timetableDetailBean.getObj().getStartTime();
                endTime = timetableDetailBean.getObj().getEndTime();
                showTime = timetableDetailBean.getObj().getClassDate();
                pic = timetableDetailBean.getObj().getPicFullUrl();
                taskFlag = timetableDetailBean.getObj().isTaskFlag();
                tvTitle.setText(title);
                tvStartclassTitle.setText(content);
                // Same time trimming as initView, but without the empty check. Here startTime and
                // endTime are taken straight from the response.
                String stime = startTime.substring(startTime.indexOf(" ") + 1);
                String etime = endTime.substring(endTime.indexOf(" ") + 1);
                tvStartclassTime.setText(showTime + " " + stime + " - " + etime);
                Glide.with(mContext).load(pic).into(ivStartclassImg);

                long systemTime = System.currentTimeMillis();
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date parsedStart = new Date();
                Date parsedEnd = new Date();
                try {
                    parsedStart = sf.parse(startTime);
                    parsedEnd = sf.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long startctime = parsedStart.getTime();
                long endctime = parsedEnd.getTime();
                // Same status branches and 5-minute window as initView, so a refresh redraws the
                // button exactly as the first screen would.
                if (status == 1) {
                    tvStartclassArrange.setVisibility(View.GONE);
                    if ((startctime - systemTime) < 60 * 1000 * 5) {
                        tvStartclassTimetitle.setText("请开始上课");
                        tvStartclassBegin.setText("开始上课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                        tvStartclassBegin.setClickable(true);
                    } else {
                        tvStartclassTimetitle.setText("未到上课时间");
                        tvStartclassBegin.setText("开始上课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                        tvStartclassBegin.setClickable(false);
                    }
                } else if (status == 2) {
                    tvStartclassArrange.setVisibility(View.VISIBLE);
                    if ((systemTime > endctime)) {
                        tvStartclassTimetitle.setText("本节课程已教完");
                        tvStartclassBegin.setText("结束当前节课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                        tvStartclassBegin.setClickable(true);
                    } else {
                        tvStartclassTimetitle.setText("上课中");
                        tvStartclassBegin.setText("上课中");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                        tvStartclassBegin.setClickable(false);
                    }
                } else if (status == 3 || status == 10) {
                    tvStartclassArrange.setVisibility(View.VISIBLE);
                    if (taskFlag) {
                        tvStartclassArrange.setText("查看");
                    } else {
                        if (type == 21 || type == 22) {
                            tvStartclassArrange.setVisibility(View.VISIBLE);
                        } else {
                            tvStartclassArrange.setVisibility(View.GONE);
                        }
                        tvStartclassArrange.setText("布置作业");
                    }
                    tvStartclassTimetitle.setText("本节课程已教完");
                    tvStartclassBegin.setText("结束当前节课");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                    tvStartclassBegin.setClickable(true);

                } else if (status == 4) {
                    tvStartclassArrange.setVisibility(View.VISIBLE);
                    tvStartclassArrange.setText("查看");
                    tvStartclassTimetitle.setText("本节课程已教完，已布置作业");
                    tvStartclassBegin.setText("已结课");
                    tvStartclassSign.setVisibility(View.GONE);
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                    tvStartclassBegin.setClickable(false);
                }
            }

            @Override
            public void onError(String error_msg) {
                srlStartclass.finishRefresh();
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    /**
     * On success it shows a toast and nothing more. status stays at its old value until a refresh,
     * so the button keeps its previous state.
     */
    private void classBegin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/classBegin", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "开始上课");
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    /**
     * Used for status 2, and for status 3 or 10 when homework exists. Like classBegin, it does not
     * reload the details after success.
     */
    private void classEnd() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/classEnd", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "结束上课");
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    /**
     * 体验课详情
     */
    private void experCourseDetail() {
        // The experience endpoint takes the id under the key "id", not "classesInfoId".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlStartclass.finishRefresh();
                ExperienceCourseBean experienceCourseBean = new Gson().fromJson(result, ExperienceCourseBean.class);
                if (experienceCourseBean.getObj() == null)
                    return;
                // The experience lesson's name fills both the header title and the lesson title.
                // This response does not set an image or a time range.
                tvTitle.setText(experienceCourseBean.getObj().getName());
                tvStartclassTitle.setText(experienceCourseBean.getObj().getName());
                // For type 20 this is the first place status is set. The begin button's click
                // handling depends on it.
                status = experienceCourseBean.getObj().getStatus();

                long systemTime = System.currentTimeMillis();
                String startDate = experienceCourseBean.getObj().getClassDate();
                // classTime is split on "-": the first piece is the start and the second the end.
                // For example, 09:00-10:00 gives 09:00 and 10:00. Each piece is appended straight
                // to classDate and parsed with the yyyy-MM-dd HH:mm pattern.
                startTime = startDate + experienceCourseBean.getObj().getClassTime().split("-")[0];
                endTime = startDate + experienceCourseBean.getObj().getClassTime().split("-")[1];
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date parsedStart = new Date();
                Date parsedEnd = new Date();
                try {
                    parsedStart = sf.parse(startTime);
                    parsedEnd = sf.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long startctime = parsedStart.getTime();
                long endctime = parsedEnd.getTime();
                // Uses the same 5-minute window as the classinfo path. Unlike that path, the
                // arrange and sign views are never touched here.
                if (experienceCourseBean.getObj().getStatus() == 1) {
                    if ((startctime - systemTime) < 60 * 1000 * 5) {
                        tvStartclassTimetitle.setText("请开始上课");
                        tvStartclassBegin.setText("开始上课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                        tvStartclassBegin.setClickable(true);
                    } else {
                        tvStartclassTimetitle.setText("未到上课时间");
                        tvStartclassBegin.setText("开始上课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                        tvStartclassBegin.setClickable(false);
                    }
                } else if (experienceCourseBean.getObj().getStatus() == 2) {
                    if ((systemTime > endctime)) {
                        tvStartclassTimetitle.setText("本节课程已教完");
                        tvStartclassBegin.setText("结束当前节课");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffffff"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_red_30);
                        tvStartclassBegin.setClickable(true);
                    } else {
                        tvStartclassTimetitle.setText("上课中");
                        tvStartclassBegin.setText("上课中");
                        tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                        tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                        tvStartclassBegin.setClickable(false);
                    }
                } else {
                    tvStartclassTimetitle.setText("已结课");
                    tvStartclassBegin.setText("已结课");
                    tvStartclassBegin.setTextColor(Color.parseColor("#ffbbbdc3"));
                    tvStartclassBegin.setBackgroundResource(R.drawable.solid_gray_40);
                    tvStartclassBegin.setClickable(false);
                }
            }

            @Override
            public void onError(String error_msg) {
                srlStartclass.finishRefresh();
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    /**
     * Called only for type 20 at status 1. Like classBegin, it leaves the view state unchanged
     * after success.
     */
    private void experCourseStart() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/start", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "开始上课");
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });

    }

    /**
     * Called only for type 20 at status 2, after the end time has passed.
     */
    private void experCourseEnd() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/end", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "结束上课");
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    /**
     * @param status 2正常学生 3请假学生
     */
    private void classinfoStudentList(int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        map.put("status", status);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/studentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TeacherCourseBean teacherCourseBean = new Gson().fromJson(result, TeacherCourseBean.class);
                if (status == 2) {
                    // The count shown is the size of the returned list.
                    nums.get(0).setText(teacherCourseBean.getObj().getList().size() + "");
                } else if (status == 3) {
                    nums.get(2).setText(teacherCourseBean.getObj().getList().size() + "");
                }
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    private void workList(String status) {
        HashMap<String, Object> map = new HashMap<>();
        // The request always asks for page 1 with a page size of 100. The homework count shown is
        // the size of that single page.
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TeacherCourseBean teacherCourseBean = new Gson().fromJson(result, TeacherCourseBean.class);
                // Written to nums[1], the middle homework tab.
                nums.get(1).setText(teacherCourseBean.getObj().getList().size() + "");
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }
}
