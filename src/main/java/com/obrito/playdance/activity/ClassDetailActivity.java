/*
 * Shows one detail screen for either a class group or a course, chosen by the integer "type"
 * extra. initView reads the id, type and studentId extras, shows or hides sections for that type
 * and sets up the time list. initData then sends one of two POST requests, and its callback both
 * fills the views and caches ids, venue data and comment figures in fields. onViewClicked opens
 * other screens using those cached fields, so until a response arrives they still hold their
 * defaults (0, 0f or null). initData depends on initView having run first, because it reads type,
 * and the class-group callback writes into the adapter created there.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ClassDetailBean;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Type codes 1, 11, 21 and 31 are class groups and use the grades endpoint; every other value,
 * including a missing extra (0), is treated as a course.
 */
public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * id is a class group id or a course id depending on type; studentId is sent with both
     * requests and forwarded to the homework screen, and is 0 when the extra is absent.
     */
    private int id, type ,studentId;
    @BindView(R.id.iv_classdetail_img)
    ImageView ivClassdetailImg;
    @BindView(R.id.tv_classdetail_title)
    TextView tvClassdetailTitle;
    @BindView(R.id.tv_classdetail_kind)
    TextView tvClassdetailKind;
    @BindView(R.id.tv_classdetail_level)
    TextView tvClassdetailLevel;
    @BindView(R.id.tv_classdetail_coursenum)
    TextView tvClassdetailCoursenum;
    @BindView(R.id.tv_classdetail_status)
    TextView tvClassdetailStatus;
    @BindView(R.id.tv_classdetail_classwait)
    TextView tvClassdetailClasswait;
    @BindView(R.id.tv_classdetail_classend)
    TextView tvClassdetailClassend;
    @BindView(R.id.tv_classdetail_students)
    TextView tvClassdetailStudents;
    @BindView(R.id.tv_classdetail_classroom)
    TextView tvClassdetailClassroom;
    @BindView(R.id.tv_classdetail_comment)
    TextView tvClassdetailComment;
    @BindView(R.id.tv_classdetail_charge)
    TextView tvClassdetailCharge;
    @BindView(R.id.tv_classdetail_teacher)
    TextView tvClassdetailTeacher;
    @BindView(R.id.tv_classdetail_message)
    TextView tvClassdetailMessage;
    @BindView(R.id.tv_classdetail_setting)
    TextView tvClassdetailSetting;

    @BindView(R.id.tv_classdetail_work)
    TextView tvClassdetailWork;
    @BindView(R.id.ll_classdetail_work)
    LinearLayout llClassdetailWork;
    @BindView(R.id.tv_classdetail_timetable)
    TextView tvClassdetailTimetable;
    @BindView(R.id.rv_classdetail_course)
    RecyclerView rvClassdetailCourse;
    @BindView(R.id.tv_classdetail_schedule)
    TextView tvClassdetailSchedule;
    @BindView(R.id.ll_classdetail_course)
    LinearLayout llClassdetailCourse;
    @BindView(R.id.ll_classdetail_teacher)
    LinearLayout llClassdetailTeacher;
    @BindView(R.id.ll_classdetail_classend)
    LinearLayout llClassdetailClassend;
    @BindView(R.id.ll_classdetail_students)
    LinearLayout llClassdetailStudents;
    @BindView(R.id.ll_classdetail_comment)
    LinearLayout llClassdetailComment;
    @BindView(R.id.ll_classdetail_charge)
    LinearLayout llClassdetailCharge;







    /**
     * Holds the class time rows; only gradesDetail fills it, and courseDetail never sets a list.
     */
    private CanRVAdapter adapter;
    /**
     * Checked for emptiness before opening the group chat, so a click before any response only
     * shows a toast.
     */
    private String groupId;
    /**
     * Server status, forwarded to the class editor when type is 1.
     */
    private int status;
    private int chargeId;
    /**
     * Only courseDetail sets this, so in class-group mode the teacher button passes 0.
     */
    private int teacherId;
    private float score;
    /**
     * Gates the comment screen: while it is 0 the click shows a toast instead of navigating.
     */
    private int commentNum;
    private String brandName;
    private String brandVideo;
    private String brandAddress;
    private String phone;
    /**
     * lat is read from the venue's y value and lgt from its x value.
     */
    private double lat;
    private double lgt;
    /**
     * Chat title; only gradesDetail sets it, so in course mode jumpGroupChat gets whatever it
     * held, null on first load.
     */
    private String groupTitle;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_detail);
    }

    @Override
    public void initView() {
        // Missing extras default to 0; a type of 0 falls through to the course layout and hides
        // the setting button.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        studentId = getIntent().getIntExtra("studentId", 0);

        // The else branch relabels the screen and the message button, hides the per-class cost,
        // the schedule link and the time list section, and shows the teacher row.
        if (type == 1||type == 11||type == 21||type==31) {//线下班级老师详情 线下班级学生详情 线上邀约详情 线上班级详情
            tvTitle.setText("班级详情");
        } else {
            tvTitle.setText("课程详情");
            tvClassdetailMessage.setText("学员群");
            tvClassdetailCoursenum.setVisibility(View.GONE);
            tvClassdetailSchedule.setVisibility(View.GONE);
            llClassdetailCourse.setVisibility(View.GONE);
            llClassdetailTeacher.setVisibility(View.VISIBLE);
        }

        // The setting button stays visible only for 1, 2 and 4, which are exactly the types
        // onViewClicked handles in its setting case.
        if (type != 1 && type != 2 && type != 4) { //线下班级老师详情 课程老师详情  课程学生详情
            tvClassdetailSetting.setVisibility(View.GONE);
        }

        if (type == 21 || type == 22) {// 线上邀约详情 线上邀约详情学生版
            tvClassdetailSchedule.setVisibility(View.GONE);
        }

        // Online class codes 31 and 32 replace the ended-class, students, comment and charge rows
        // with the homework row.
        if (type == 31 || type == 32) { //线上班级详情 线上班级详情学生版
            llClassdetailClassend.setVisibility(View.GONE);
            tvClassdetailSchedule.setVisibility(View.GONE);
            llClassdetailStudents.setVisibility(View.GONE);
            llClassdetailComment.setVisibility(View.GONE);
            llClassdetailCharge.setVisibility(View.GONE);
            llClassdetailWork.setVisibility(View.VISIBLE);

        };

        // Type 4 additionally hides the ended-class and charge rows.
        if (type == 4){
            llClassdetailClassend.setVisibility(View.GONE);
            llClassdetailCharge.setVisibility(View.GONE);
        }

        // Must run before initData so the adapter exists when the class-group response calls
        // setList.
        initRecycler();
    }

    @Override
    public void initData() {
        // Uses the same code set as initView; changing one without the other would load data that
        // does not match the shown layout.
        if (type == 1||type == 11||type == 21||type == 31) {//线下班级老师详情 线下班级学生详情 线上邀约详情 线上班级详情
            gradesDetail();
        } else {
            courseDetail();
        }
    }


    @OnClick({R.id.iv_title_back, R.id.tv_classdetail_timetable, R.id.tv_classdetail_schedule, R.id.tv_classdetail_classroom, R.id.tv_classdetail_classwait, R.id.tv_classdetail_classend, R.id.tv_classdetail_students, R.id.tv_classdetail_comment, R.id.tv_classdetail_charge, R.id.tv_classdetail_teacher, R.id.tv_classdetail_message, R.id.tv_classdetail_setting, R.id.tv_classdetail_work})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // The timetable and schedule buttons open the same screen with identical extras.
            case R.id.tv_classdetail_timetable:
                intent = new Intent(mContext, BrandTimetableActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_classdetail_schedule:
                intent = new Intent(mContext, BrandTimetableActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            // Passes the cached venue data; before a response these are null strings and 0.0
            // coordinates.
            case R.id.tv_classdetail_classroom:
                intent = new Intent(mContext, BrandVideoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("brandVideo", brandVideo);
                intent.putExtra("brandName", brandName);
                intent.putExtra("brandAddress", brandAddress);
                intent.putExtra("phone", phone);
                intent.putExtra("lat", lat);
                intent.putExtra("lgt", lgt);
                startActivity(intent);
                break;
            // Waiting and ended classes open the same list screen, told apart only by status 5 or
            // 4, with the current type forwarded.
            case R.id.tv_classdetail_classwait:
                intent = new Intent(mContext, TeacherCourseActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("status", 5);
                startActivity(intent);
                break;
            case R.id.tv_classdetail_classend:
                intent = new Intent(mContext, TeacherCourseActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("status", 4);
                startActivity(intent);
                break;
            case R.id.tv_classdetail_students:
                intent = new Intent(mContext, ClassStudentListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_classdetail_comment:
                // The comment screen gets type 3 for class groups and 2 for courses, plus the
                // cached count and score.
                if (commentNum > 0) {
                    intent = new Intent(mContext, CommentActivity.class);
                    if (type == 1||type == 11||type == 21||type == 31) {//线下班级老师详情 线下班级学生详情 线上邀约详情 线上班级详情
                        intent.putExtra("type", 3);
                    } else {
                        intent.putExtra("type", 2);
                    }
                    intent.putExtra("id", id);
                    intent.putExtra("commentNum", commentNum);
                    intent.putExtra("score", score);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "暂无评论");
                }

                break;
            case R.id.tv_classdetail_charge:
                PersonalInfoActivity.startAty(mContext, 2, chargeId);
                break;
            case R.id.tv_classdetail_teacher:
                PersonalInfoActivity.startAty(mContext,2,teacherId);
                break;
            case R.id.tv_classdetail_message:
                // Uses return rather than break; both simply end the handler here.
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtils.s(mContext, "群id为空");
                    return;
                }
                jumpGroupChat(groupId, groupTitle);
                break;
            // Type 1 opens the class editor with mode 2 and the current status; types 2 and 4 open
            // the course editor passing 2 or 4; any other type does nothing.
            case R.id.tv_classdetail_setting:
                if (type == 1) {
                    intent = new Intent(mContext, CreateClassActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 2);
                    intent.putExtra("status", status);
                    startActivity(intent);
                } else if (type == 2) {
                    intent = new Intent(mContext, CreateCourseActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (type == 4) {
                    intent = new Intent(mContext, CreateCourseActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }

                break;
            // Forwards type and studentId so the homework screen can tell teacher and student
            // views apart.
            case R.id.tv_classdetail_work:
                intent = new Intent(mContext, MyWorkActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
                break;
        }
    }


    private void initRecycler() {
        rvClassdetailCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows weekStr and classTime separated by two spaces; the empty setItemListener
        // means rows have no click handling.
        adapter = new CanRVAdapter<ClassDetailBean.ObjBean.TimeListBean>(rvClassdetailCourse, R.layout.item_classdetail_time) {
            @Override
            protected void setView(CanHolderHelper helper, int position, ClassDetailBean.ObjBean.TimeListBean bean) {
                helper.setText(R.id.tv_item_classdetail_time, bean.getWeekStr() + "  " + bean.getClassTime());
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvClassdetailCourse.setAdapter(adapter);
    }

    /**
     * 线上班级详情 线下班级
     */
    private void gradesDetail() {
        // The grades endpoint takes the key "id", whereas the course endpoint takes "courseId".
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("studentId", studentId);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ClassDetailBean bean = new Gson().fromJson(result, ClassDetailBean.class);

                // These cached values drive onViewClicked, not the views themselves.
                groupId = bean.getObj().getGroupId();
                status = bean.getObj().getStatus();
                chargeId = bean.getObj().getChargeId();
                score = bean.getObj().getCommentScore();
                commentNum = bean.getObj().getCommentTotal();

                brandName = bean.getObj().getDanceroom().getName();
                brandVideo = bean.getObj().getDanceroom().getVideoFullUrl();
                // Full and detail address are joined with no separator, so "A" and "B" become
                // "AB".
                brandAddress = bean.getObj().getDanceroom().getFullAddress() + bean.getObj().getDanceroom().getDetailAddress();
                phone = bean.getObj().getDanceroom().getManagerPhone();
                lat = bean.getObj().getDanceroom().getY();
                lgt = bean.getObj().getDanceroom().getX();

                Glide.with(mContext).load(bean.getObj().getPicFullUrl()).into(ivClassdetailImg);
                // The group name is both shown as the title and kept as the chat title.
                groupTitle = bean.getObj().getName();
                tvClassdetailTitle.setText(groupTitle);
                tvClassdetailKind.setText(bean.getObj().getDanceType());
                tvClassdetailLevel.setText(bean.getObj().getDanceLevel());
                // Only class groups show the per-class cost; the course layout hides this view.
                tvClassdetailCoursenum.setText("单节课消耗" + bean.getObj().getCostClasses() + "课时");
                tvClassdetailStatus.setText(bean.getObj().getStatusStr());
                tvClassdetailClasswait.setText(bean.getObj().getRemainClass() + "节课");
                // In this mode the ended row counts attended classes.
                tvClassdetailClassend.setText(bean.getObj().getAttendClass() + "节课");
                tvClassdetailStudents.setText(bean.getObj().getStudentAmount() + "人");
                tvClassdetailWork.setText(bean.getObj().getWorkAmount() + "个作业");
                tvClassdetailClassroom.setText(bean.getObj().getDanceroom().getName());
                // A score of 4.5 with 12 comments renders as "4.5分  12条评论".
                tvClassdetailComment.setText(bean.getObj().getCommentScore() + "分  " + bean.getObj().getCommentTotal() + "条评论");
                tvClassdetailCharge.setText(bean.getObj().getCharge().getNickName());

                // Replaces the time list with this response's entries.
                adapter.setList(bean.getObj().getTimeList());
            }

            @Override
            public void onError(String error) {
                // On failure only a toast is shown, and the cached fields keep their earlier
                // values.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 课程详情
     */
    private void courseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", id);
        map.put("studentId", studentId);

        HttpBusiness.getInstance().postMap(mContext, "front/course/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean bean = new Gson().fromJson(result, CourseDetailBean.class);

                // Concatenating with "" turns the chat group id into the String that jumpGroupChat
                // and the isEmpty check expect.
                groupId = bean.getObj().getChatGroupId()+"";
                status = bean.getObj().getStatus();
                chargeId = bean.getObj().getChargeId();
                // Teacher id exists only in the course response and feeds the teacher button.
                teacherId = bean.getObj().getTeacherId();
                score = bean.getObj().getCommentScore();
                commentNum = bean.getObj().getCommentTotal();

                brandName = bean.getObj().getAddress().getName();
                brandVideo = bean.getObj().getAddress().getVideoFullUrl();
                brandAddress = bean.getObj().getAddress().getFullAddress() + bean.getObj().getAddress().getDetailAddress();
                // Unlike the class-group path, the phone comes from the course contact and not
                // from the venue manager.
                phone = bean.getObj().getContactPhone();
                lat = bean.getObj().getAddress().getY();
                lgt = bean.getObj().getAddress().getX();

                Glide.with(mContext).load(bean.getObj().getPicFullUrl()).into(ivClassdetailImg);
                tvClassdetailTitle.setText(bean.getObj().getName());
                // In course mode the kind row shows the price prefixed with ¥ and the level row
                // shows the dance type.
                tvClassdetailKind.setText("¥" + bean.getObj().getPrice());
                tvClassdetailLevel.setText(bean.getObj().getDanceType());
                tvClassdetailStatus.setText(bean.getObj().getStatusStr());
                tvClassdetailClasswait.setText(bean.getObj().getRemainClasses() + "节课");
                // Here the ended row shows costClasses, whereas gradesDetail uses attendClass.
                tvClassdetailClassend.setText(bean.getObj().getCostClasses() + "节课");
                tvClassdetailStudents.setText(bean.getObj().getStudentTotal() + "人");
                tvClassdetailWork.setText(bean.getObj().getWorkAmount() + "个作业");
                tvClassdetailClassroom.setText(bean.getObj().getDanceroomName());
                tvClassdetailComment.setText(bean.getObj().getCommentScore() + "分  " + bean.getObj().getCommentTotal() + "条评论");
                tvClassdetailCharge.setText(bean.getObj().getChargeName());
                // Only the first teacher's nickname is shown; an empty list leaves the teacher
                // text unchanged.
                if(bean.getObj().getTeacherList().size()>0){
                    tvClassdetailTeacher.setText(bean.getObj().getTeacherList().get(0).getNickName());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
